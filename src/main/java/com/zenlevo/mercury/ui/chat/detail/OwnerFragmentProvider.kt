/*
 * Wraps a fragment as a function returning that same instance on each call.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
