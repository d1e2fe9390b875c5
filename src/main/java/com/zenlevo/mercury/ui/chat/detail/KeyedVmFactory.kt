/*
 * Builds a view model by calling a supplied one-argument function. Its saved-state factory base is
 * bound to any SavedStateRegistryOwner rather than only a fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class KeyedVmFactory(
  private val vmCtr: (Any?) -> Any?,
  savedStateOwner: SavedStateRegistryOwner
): AbstractSavedStateViewModelFactory(savedStateOwner, null) {

  /**
   * Passed unchanged to vmCtr on every create call.
   */
  val arg1: Any? = Unit

  public override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T = vmCtr.invoke(arg1) as T
}
