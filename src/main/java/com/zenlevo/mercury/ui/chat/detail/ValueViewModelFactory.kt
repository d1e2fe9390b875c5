package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.RepoDep

/**
 * Every model it creates comes from the loader, given the host, the dep and the player's args;
 * key, modelClass and the saved state handle are ignored.
 */
class ValueViewModelFactory(
    private val host: Fragment,
    private val loader: (Fragment, RepoDep, ScreeningRoomVideoPlayerFragmentArgs) -> ViewModel,
    private val repoDep: RepoDep,
    private val args: ScreeningRoomVideoPlayerFragmentArgs,
) : AbstractSavedStateViewModelFactory(host, host.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        loader(host, repoDep, args) as T
}
