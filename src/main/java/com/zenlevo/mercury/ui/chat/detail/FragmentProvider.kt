/*
 * Wraps a fragment as a zero-argument function that returns it unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

class FragmentProvider(private val host: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = host
}
