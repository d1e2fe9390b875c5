/*
 * Each invoke returns the held fragment's ViewModelStore, keeping view models scoped to that
 * fragment.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConstructVmStoreProducerWithOneArg(
    private val fragment: Fragment
):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
       return fragment.viewModelStore
    }
}
