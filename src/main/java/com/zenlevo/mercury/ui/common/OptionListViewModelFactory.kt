/*
 * Builds the option list ViewModel for the poll editor from the saved state handle and two blank
 * starting options.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.zenlevo.mercury.model.EditOption

/**
 * Scopes saved state to the fragment and uses its arguments as the default state.
 */
class OptionListViewModelFactory(fragment: EditPollFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The two cells are numbered 1 and 2, and all three of their flags start as false. The
        // unchecked cast relies on modelClass being OptionListViewModel.
        return OptionListViewModel(
            handle, listOf(
                OptionCellHolder(
                    EditOption(), 1, MutableLiveData(false), MutableLiveData(false),
                    MutableLiveData(false)
                )
                ,
                OptionCellHolder(
                    EditOption(), 2, MutableLiveData(false), MutableLiveData(false),
                    MutableLiveData(false)
                )
            )
        ) as T
    }
}
