package com.zenlevo.mercury.ui.chat.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment given at construction on every call.
     */
    override fun invoke() = fragment
}
