package com.zenlevo.mercury.ui.chat

import android.view.View
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercurystyle.prompt.MercuryMenu

// Type 1 chats start free talk directly; others offer a menu first.
private suspend fun ActivityInputFragment.handleVoiceChatClick(sender: View, chat: Chat) {
  if (chat.type == 1) {
    startToFreeTalk()
  } else {
    // Both items keep a reference to this fragment and act only when chosen from the menu.
    MercuryMenu(requireContext()).apply {
      addItem(R.string.activity_settings, ActivitySettingsMenuItem(sender, this@handleVoiceChatClick))
      addItem(R.string.start, StartFreeTalkMenuItem(this@handleVoiceChatClick))
    }.show(sender)
  }
}

/**
 * The voice chat panel's onVerified callback: handles the click with the checked chat.
 */
internal fun didClickVoiceChatBlock(fragment: ActivityInputFragment, sender: View): suspend (Chat) -> Unit = { chat ->
  fragment.handleVoiceChatClick(sender, chat)
}
