/*
 * Returns the wrapped fragment unchanged on every call, so it can serve as an owner producer.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
