/*
 * Yields the fragment's host activity as the ViewModelStoreOwner, so view models obtained through
 * it are scoped to the activity.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityValueOwner12(private val thisActivityValueViewModel: Fragment) 
        : () -> ViewModelStoreOwner {
    /**
     * requireActivity throws if the fragment is not attached when this is called.
     */
    override fun invoke() = thisActivityValueViewModel.requireActivity() as ViewModelStoreOwner
}
