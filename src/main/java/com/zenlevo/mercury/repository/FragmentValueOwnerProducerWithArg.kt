/*
 * Supplies the wrapped fragment itself as ViewModelStoreOwner, so ViewModels obtained through it
 * live in that fragment's store.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentValueOwnerProducerWithArg(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
