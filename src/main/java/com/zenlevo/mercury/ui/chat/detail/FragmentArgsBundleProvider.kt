/*
 * Returns the fragment's arguments, or a new empty Bundle when none are set.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgsBundleProvider(private val owner: Fragment) : Function0<Bundle> {
  override fun invoke() = owner.arguments ?: Bundle()
}
