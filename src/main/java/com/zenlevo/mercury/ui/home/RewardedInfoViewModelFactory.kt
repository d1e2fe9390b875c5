/*
 * Builds ValueViewModel instances that produce RewardedInfo by calling the loader with the stored
 * dependencies, with saved state seeded from the activity's intent extras.
 */
package com.zenlevo.mercury.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.zenlevo.mercury.model.RewardedInfo
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel

class RewardedInfoViewModelFactory(
        owner: FragmentActivity,
        private val refreshesOnInit: Boolean,
        private val loader: suspend (RepoDep) -> RewardedInfo,
        private val dep: RepoDep
) : AbstractSavedStateViewModelFactory(owner, owner.intent?.extras) {
    /**
     * Key, modelClass and handle are not consulted, so a ValueViewModel wrapping the loader and
     * refreshesOnInit is returned whatever class is requested.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return ValueViewModel(
                { loader(dep) },
                refreshesOnInit
        ) as T
    }
}
