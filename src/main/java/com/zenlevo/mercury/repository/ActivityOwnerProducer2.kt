/*
 * Hands out the fragment's host activity as a view model store owner.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityOwnerProducer2(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * Throws when the fragment has no activity.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
