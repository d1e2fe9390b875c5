/*
 * Returns the host fragment's arguments, or a fresh empty Bundle when it has none.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgsBundleProvider(private val host: Fragment):
	() -> @JvmSuppressWildcards Bundle
{
	override fun invoke() = host.arguments ?: Bundle()
}
