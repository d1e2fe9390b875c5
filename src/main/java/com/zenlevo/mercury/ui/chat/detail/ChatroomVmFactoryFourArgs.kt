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
   * All four are read once at construction; later changes on chatroomFragment never reach create.
   */
  val arg1: Any? = chatroomFragment.threadId
  val arg2: Any? = chatroomFragment.repoDep
  val arg3: Any? = chatroomFragment.nsfwContainer
  val arg4: Any? = chatroomFragment.chatroomLoadStateVM

  /**
   * Ignores key and handle; the cast to T is unchecked.
   */
  public override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T = vmCtr.invoke(arg1, arg2, arg3, arg4) as T
}
