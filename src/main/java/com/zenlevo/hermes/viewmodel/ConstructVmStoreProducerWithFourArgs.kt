/*
 * Hands back the stored fragment's ViewModelStore on every invoke, so stored view models belong to
 * it.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConstructVmStoreProducerWithFourArgs(
    private val fragment: Fragment
):Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
       return fragment.viewModelStore
    }


}
