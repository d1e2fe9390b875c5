/*
 * Returns the wrapped fragment's own ViewModelStore each time it is invoked, scoping view models
 * to it.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConstructVmStoreProducerWithFiveArgs(
    private val fragment: Fragment
):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
       return fragment.viewModelStore
    }


}
