package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The fragment itself is the owner, so its own ViewModelStore is used.
 */
@Suppress("UNCHECKED_CAST")
class SectionOwnerProducer3(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragment
}
