/*
 * Supplies a fragment's arguments, substituting a new empty Bundle when none are set.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class ThreadSafeArgsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: Bundle()
}
