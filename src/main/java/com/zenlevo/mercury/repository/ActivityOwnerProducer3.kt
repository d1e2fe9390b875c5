/*
 * Gives the host activity of a fragment as the view model store owner.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityOwnerProducer3(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * Throws while the fragment is not attached.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
