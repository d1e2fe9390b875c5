/*
 * Returns the same fragment, given at construction, on every call.
 */
package com.zenlevo.mercury.ui.user.detail

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
