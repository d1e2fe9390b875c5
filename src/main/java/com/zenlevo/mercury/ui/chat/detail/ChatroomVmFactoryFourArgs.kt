/*
 * Builds a view model by passing four values taken from a ChatroomFragment to a supplied
 * constructor function. It uses the saved-state factory base class, bound to a fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.repository.repoDep

class ChatroomVmFactoryFourArgs(
  fragment: Fragment,
  private val vmCtr: (Any?, Any?, Any?, Any?) -> Any?,
  chatroomFragment: ChatroomFragment
): AbstractSavedStateViewModelFactory(fragment, null) {

  /**
   * All four values are read once, when the factory is built, so later changes on chatroomFragment
   * never reach create.
   */
  val threadId: Any? = chatroomFragment.threadId
  val repoDep: Any? = chatroomFragment.repoDep
  val nsfwContainer: Any? = chatroomFragment.nsfwContainer
  val chatroomLoadStateVM: Any? = chatroomFragment.chatroomLoadStateVM

  /**
   * Each call passes the stored values to vmCtr and casts the result to T, whatever key or
   * modelClass is given.
   */
  public override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T = vmCtr.invoke(threadId, repoDep, nsfwContainer, chatroomLoadStateVM) as T
}
