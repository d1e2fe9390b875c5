/*
 * Creates the poll editor's ViewModel from a saved state handle whose defaults come from the
 * fragment's arguments.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory

class PollViewModelFactory(fragment: EditPollFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Returns a PollViewModel whatever modelClass is requested.
        return PollViewModel(handle) as T
    }
}
