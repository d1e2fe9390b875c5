/*
 * Saved-state view model factory that takes its default arguments from the activity's intent
 * extras. Each create call builds a DiceViewModel from dep.client and casts it to the requested
 * type T.
 */
package com.zenlevo.mercury.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.chat.detail.DiceViewModel

class DiceViewModelFactory(
    activity: MainActivity,
    private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(activity, activity.intent?.extras) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return DiceViewModel(dep.client) as T
    }
}
