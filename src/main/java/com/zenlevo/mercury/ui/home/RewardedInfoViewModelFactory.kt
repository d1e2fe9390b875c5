package com.zenlevo.mercury.ui.home

import androidx.fragment.app.qc9R1aB0bfOv5
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lqOac8VFaYSmPmrpDeSB39W3rbyU7
import com.zenlevo.mercury.model.RewardedInfo
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel

class RewardedInfoViewModelFactory(
        owner: qc9R1aB0bfOv5,
        private val refreshesOnInit: Boolean,
        private val loader: suspend (RepoDep) -> RewardedInfo,
        private val dep: RepoDep
) : lqOac8VFaYSmPmrpDeSB39W3rbyU7(owner) {
    /**
     * key, modelClass and handle are ignored, so every request yields a ValueViewModel that runs
     * loader with the same dep. refreshesOnInit is passed through unchanged.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return ValueViewModel(
                { loader(dep) },
                refreshesOnInit
        ) as T
    }
}
