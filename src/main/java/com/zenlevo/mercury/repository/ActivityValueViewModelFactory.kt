/*
 * Builds a KeyedValueViewModel from the stored default-value and refresh-check lambdas for every
 * create request, with the fragment as saved-state owner.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ActivityValueViewModelFactory<T>(
    fragment: Fragment,
    private val defaultValue: () -> T,
    private val needRefresh: (T) -> Boolean,
): AbstractSavedStateViewModelFactory(
    fragment, null
) {
    /**
     * Key, modelClass and handle are not consulted.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        KeyedValueViewModel(
            defaultValue,
            needRefresh
        ) as T
}
