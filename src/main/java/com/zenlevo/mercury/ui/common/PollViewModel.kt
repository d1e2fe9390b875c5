/*
 * Keeps a poll title and duration in saved-state LiveData, so values that are set survive process
 * death and recreation.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PollViewModel(
    state: SavedStateHandle,
) : ViewModel() {
    val stateTitle: MutableLiveData<String> = state.getLiveData<String>("savedTitle")
    val stateDuration: MutableLiveData<Int> = state.getLiveData<Int>("savedDuration")
}
