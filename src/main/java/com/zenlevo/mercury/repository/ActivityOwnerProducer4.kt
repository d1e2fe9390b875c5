/*
 * Returns the fragment's host activity as a view model store owner on each call.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityOwnerProducer4(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws when the fragment is detached.
        return fragment.requireActivity()
    }
}
