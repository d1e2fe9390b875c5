package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, on every call.
 */
class PooledValueFragmentProvider6(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
