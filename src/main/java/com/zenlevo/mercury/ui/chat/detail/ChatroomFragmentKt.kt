/*
 * Chatroom detail helpers: an ImePanel holder seeded with ImePanel.None, a message length cap, and
 * a read-marking event key.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.mercury.ui.common.SingleValueViewModel

fun singleValueViewModel(
  init: ImePanel.None
) = SingleValueViewModel<ImePanel>().apply {
  content.value = init
}

const val CHAT_MESSAGE_MAX_LENGTH = 5000

val MARK_CHAT_AS_READ = EventKey<Map<String, Long>>("MARK_CHAT_AS_READ")
