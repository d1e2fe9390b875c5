/*
 * Acts as a factory producer: each time it is invoked it builds a new ChatroomVmFactoryFourArgs
 * from the stored fragment, constructor function and ChatroomFragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChatroomVmFactoryProducerFourArgs(
  private val fragment: Fragment,
  private val vmCtr: (Any?, Any?, Any?, Any?) -> Any?,
  private val chatroomFragment: ChatroomFragment
): () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    return ChatroomVmFactoryFourArgs(
      fragment,
      vmCtr,
      chatroomFragment
    )
  }
}
