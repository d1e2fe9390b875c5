package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, on every call.
 */
class PooledValueFragmentProvider5(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
