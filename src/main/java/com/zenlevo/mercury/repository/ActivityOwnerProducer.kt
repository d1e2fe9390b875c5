/*
 * Supplies a fragment's host activity as a view model store owner.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityOwnerProducer(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
