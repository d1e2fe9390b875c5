/*
 * Returns the fragment's arguments, or a new empty Bundle on each call when none are set.
 */
package com.zenlevo.mercury.ui.user.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() =
        fragment.arguments ?: Bundle()
}
