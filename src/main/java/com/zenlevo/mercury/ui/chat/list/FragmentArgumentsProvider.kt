/*
 * Returns the fragment's arguments, falling back to a new empty Bundle so callers never receive
 * null.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: Bundle()
}
