/*
 * FragmentValueFactoryProducerWithArg builds a new one on each call, so dep and arg1 are read at
 * that moment, and the fragment's arguments are the defaults.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * An [AbstractSavedStateViewModelFactory] for the given [Fragment],
 * holding the [loader], [dep] and [arg1]
 */
class FragmentValueFactoryWithArg<Arg, Output : Any>(
    fragment: Fragment,
    private val loader: suspend (RepoDep, Arg) -> Output,
    private val dep: RepoDep,
    private val arg1: Arg
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Whatever key or modelClass is requested, this returns a new ValueViewModel whose loader
        // passes the captured dep and arg1 to loader. refreshOnCreate is left unset.
        return ValueViewModel<Output>(loader = { loader(dep, arg1) }) as T
    }
}
