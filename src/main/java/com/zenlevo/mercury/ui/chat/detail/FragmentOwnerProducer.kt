/*
 * A function object that always returns the fragment passed to its constructor.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
