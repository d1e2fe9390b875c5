/*
 * The fragment passed last is only the saved-state owner and the source of default arguments.
 * FragmentValueFactoryProducerWithSavedStateOwner obtains it through savedStateProducer, apart
 * from the fragment that supplies dep.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.fragment.app.Fragment

/**
 * An [AbstractSavedStateViewModelFactory] for the given [Fragment], holding the [loader], [dep] and [arg1]
 */
class FragmentValueFactoryWithSavedStateOwner<Arg : Any, Output : Any>(
    private val loader: suspend (RepoDep, Arg) -> Output,
    private val dep: RepoDep,
    private val arg1: Arg,
    owner: Fragment
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    @Suppress("UNCHECKED_CAST")
    public override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return TODO() as T
    }
}
