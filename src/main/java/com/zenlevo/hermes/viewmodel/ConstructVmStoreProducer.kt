/*
 * Hands back the fragment's own ViewModelStore, so ViewModels live in that fragment's scope.
 */
package com.zenlevo.hermes.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConstructVmStoreProducer(private val owner: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
