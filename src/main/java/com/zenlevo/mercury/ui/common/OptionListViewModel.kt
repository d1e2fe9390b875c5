/*
 * Keeps the option rows for a list screen and restores them from a SavedStateHandle snapshot
 * stored under "savedList".
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class OptionListViewModel(
    state: SavedStateHandle,
    optionList: List<OptionCellHolder>
) : ViewModel() {

    val list: MutableLiveData<MutableList<OptionCellHolder>> = MutableLiveData(optionList.toMutableList())
    val stateList = state.getLiveData<List<SnapshotOptionCellHolder>>("savedList")

    init {
        // On first creation this stores snapshots of the given options. On recreation the saved
        // snapshots replace optionList entirely.
        if (stateList.value == null) {
            stateList.value = optionList.map {
                SnapshotOptionCellHolder(it)
            }
        } else {
            list.value = stateList.value?.map {
                OptionCellHolder(it)
            }?.toMutableList()
        }
    }
}
