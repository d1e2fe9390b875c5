/*
 * Wraps a fragment as a producer function that returns the same fragment on every call.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
