/*
 * Wraps one Fragment as a function that returns that same instance on every call.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
