/*
 * Builds a view model by passing a ChatroomFragment's threadId and repoDep to a supplied
 * two-argument function, using the saved-state factory base class.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.repoDep

class ChatroomVmFactoryTwoArgs(
  fragment: Fragment,
  private val vmCtr: (Any?, Any?) -> Any?,
  chatroomFragment: ChatroomFragment
): AbstractSavedStateViewModelFactory(fragment, null) {

  /**
   * Read once at construction, so create always passes these stored values.
   */
  val threadId: Any? = chatroomFragment.threadId
  val repoDep: Any? = chatroomFragment.repoDep

  public override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T = vmCtr.invoke(threadId, repoDep) as T
}
