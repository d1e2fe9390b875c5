/*
 * Has the same producer shape as the four-argument version, but each invocation returns a new
 * ChatroomVmFactoryOneArg built from the fragment and function.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChatroomVmFactoryProducerOneArg(
  private val fragment: Fragment,
  private val vmCtr: (Any?) -> Any?,
): () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    return ChatroomVmFactoryOneArg(
      fragment,
      vmCtr
    )
  }
}
