/*
 * Binds a saved-state view model factory to an activity. The activity is the saved-state owner,
 * and its intent's extras are the default arguments, or null when there are none.
 * FragmentActivityValueFactoryProducer builds one per call.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * An [AbstractSavedStateViewModelFactory] for the given [FragmentActivity],
 * holding [refreshesOnInit], the [loader] and [dep]
 */
class FragmentActivityValueFactory<Output : Any>(
    owner: FragmentActivity,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> Output?,
    private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(owner, owner.intent?.extras) {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return TODO()
    }
}
