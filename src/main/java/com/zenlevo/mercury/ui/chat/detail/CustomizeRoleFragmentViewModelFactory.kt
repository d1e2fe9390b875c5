/*
 * Creates the EditRoleViewModel for CustomizeRoleFragment, with a SavedStateHandle seeded from the
 * fragment's arguments and the role taken from its safeArgs.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CustomizeRoleFragmentViewModelFactory(
  savedStateOwner: CustomizeRoleFragment,
  private val fragment: CustomizeRoleFragment
) : AbstractSavedStateViewModelFactory(savedStateOwner, savedStateOwner.arguments) {

  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    // The key and modelClass are ignored, so every request gets an EditRoleViewModel.
    return EditRoleViewModel(handle, fragment.safeArgs.role) as T
  }

}
