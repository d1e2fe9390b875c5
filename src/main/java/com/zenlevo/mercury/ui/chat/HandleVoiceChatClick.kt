package com.zenlevo.mercury.ui.chat

import android.view.View
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.ui.chat.detail.ChatroomActivityModeDialog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercurystyle.prompt.MercuryMenu

// Type 1 chats start free talk directly; others choose free talk or role play first, and free
// talk offers a menu.
private suspend fun ActivityInputFragment.handleVoiceChatClick(sender: View, chat: Chat) {
  if (chat.type == ChatType.DIRECT) {
    startToFreeTalk()
  } else {
    promptDialogFragment(sender, ChatroomActivityModeDialog::class, null, null, ChatroomActivityModeDialog.RESULT_TYPE) { fragment, result ->
      if (result.activityType == RtmActivityType.ROLE_PLAY) {
        fragment.didClickRolePlayView(sender)
        return@promptDialogFragment
      }
      // Both items keep a reference to this fragment and act only when chosen from the menu.
      MercuryMenu(fragment.requireContext()).apply {
        addItem(R.string.activity_settings, ActivitySettingsMenuItem(sender, fragment))
        addItem(R.string.start, StartFreeTalkMenuItem(fragment))
      }.show(sender)
    }
  }
}

/**
 * The voice chat panel's onVerified callback: handles the click with the checked chat.
 */
internal fun didClickVoiceChatBlock(fragment: ActivityInputFragment, sender: View): suspend (Chat) -> Unit = { chat ->
  fragment.handleVoiceChatClick(sender, chat)
}
