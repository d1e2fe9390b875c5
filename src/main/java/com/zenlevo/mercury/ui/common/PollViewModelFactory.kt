package com.zenlevo.mercury.ui.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lqOac8VFaYSmPmrpDeSB39W3rbyU7

class PollViewModelFactory(fragment: EditPollFragment) : lqOac8VFaYSmPmrpDeSB39W3rbyU7(fragment) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Always builds a PollViewModel; the unchecked cast hides a type mismatch until use.
        return PollViewModel(handle) as T
    }
}
