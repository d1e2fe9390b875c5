package com.zenlevo.mercury.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel

/**
 * Builds a [ValueViewModel] that loads its value through [loader] with [repoDep], whatever class
 * is requested.
 */
class ValueViewModelFactoryImpl(
    owner: FragmentActivity,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> Any?,
    private val repoDep: RepoDep,
) : AbstractSavedStateViewModelFactory(owner, owner.intent?.extras) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // key, modelClass and handle are ignored, so every request gets a ValueViewModel.
        @Suppress("UNCHECKED_CAST")
        return ValueViewModel<Any>(
            { loader(repoDep) as Any },
            refreshesOnInit
        ) as T
    }
}
