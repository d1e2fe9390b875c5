/*
 * Hands back the same fragment given at construction on every call.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment

class ObjectViewModelFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
