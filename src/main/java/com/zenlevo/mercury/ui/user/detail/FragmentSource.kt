/*
 * A function object that hands back the fragment it was built with.
 */
package com.zenlevo.mercury.ui.user.detail

import androidx.fragment.app.Fragment

private class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
