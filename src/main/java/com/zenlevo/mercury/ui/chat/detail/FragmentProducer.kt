/*
 * Hands back the fragment it was built with, unchanged, on every call.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
