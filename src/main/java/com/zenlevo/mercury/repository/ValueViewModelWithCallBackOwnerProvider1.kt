/*
 * Supplies the wrapped fragment as a ViewModelStoreOwner, a type
 * ValueViewModelWithCallBackStoreProvider2 accepts as its ownerProducer.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ValueViewModelWithCallBackOwnerProvider1(
    private val thisValueViewModelWithCallBack: Fragment
):Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = thisValueViewModelWithCallBack
}
