package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ChatroomVmFactoryOneArg2(
  fragment: Fragment,
  private val vmCtr: (Any?) -> Any?,
): AbstractSavedStateViewModelFactory(fragment, null) {

  /**
   * Always Unit; vmCtr receives no real value.
   */
  val arg1: Any? = Unit

  /**
   * Ignores key and handle; the cast to T is unchecked.
   */
  public override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T = vmCtr.invoke(arg1) as T
}
