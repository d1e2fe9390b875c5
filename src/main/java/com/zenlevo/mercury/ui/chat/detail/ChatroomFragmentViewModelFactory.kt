package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the model with vmCtr from the saved state of savedStateOwner, seeded with the chat room's
 * arguments; key and modelClass are ignored.
 */
class ChatroomFragmentViewModelFactory(
    fragment: Fragment,
    private val vmCtr: (SavedStateHandle) -> ViewModel,
    savedStateOwner: SavedStateRegistryOwner,
    argsOwner: Fragment,
) : AbstractSavedStateViewModelFactory(savedStateOwner, argsOwner.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        vmCtr(handle) as T
}
