package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the given [Fragment] as its [ViewModelStoreOwner]
 */
class FragmentValueOwnerProducer(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * The fragment's own store is used, so ViewModels are scoped to this fragment rather than its
     * activity.
     */
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
