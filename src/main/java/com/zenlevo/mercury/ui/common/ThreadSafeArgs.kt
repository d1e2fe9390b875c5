/*
 * Returns the fragment's arguments, or a new empty Bundle when none are set, so callers never
 * receive null.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import androidx.fragment.app.Fragment

class ThreadSafeArgs(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments

        return if (args != null) {
            args
        } else {
            Bundle()
        }
    }
}
