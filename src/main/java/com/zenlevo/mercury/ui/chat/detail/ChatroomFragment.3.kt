package com.zenlevo.mercury.ui.chat.detail

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction,
    DiceAction, PollPanelActionReceiver, MatchRateCardReceiver, AtMentionActionReceiver,
    SubscribeAble, ThreadWrapper, MessageEventReceiver, ChatMenuAction, AbstractChatroom,
    NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    // Asks the user to join first; on confirmation opens the fan group info page.
    private fun alertJoin() {
        // Tied to the view lifecycle so the suspended dialog is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val str = getString(R.string.party_on_you_need_to_join_first)
            if (alertYesOrCancel(str, R.string.join)) {
                openWebBridge("chat/$threadId/fan-group-info")
            }
        }
    }

    private fun bindEvent() {
        binding.editRichMessage.setOnClick { didClickRichMessageEdit(it) }
        binding.joinButtonForNotJoin.setOnClick { didClickJoinChatButton(it) }
        binding.sendButton.setOnClickListener { didClickSendButton() }
        binding.replyCancel.setOnClickListener { didClickCancelReply() }
        binding.roleSwitcher.setOnClickListener { didClickSwitchRole() }
    }

    private fun bindHelloMessageTextView(tv: TextView, str: String, shouldAppendComma: Boolean = true) {
        if (shouldAppendComma) {
            // The comma is only for display; tapping sends str without it.
            tv.text = "$str, "
        } else {
            tv.text = str
        }
        tv.setOnClick {
            // The message is sent only after the input permission check lets it through.
            checkActionInputPermission(tv, ChatAction.Message(1)) {
                sendTextMessage(str)
            }
        }
    }

    private fun bindRoleSwitcherState() {
        val roleChanged = C3GoYXeYmjp6Ye4JX.zChlVuVXNyFKQF.RZyvsJMmJHckH7GyRR(combineLatest(rtmThreadModel.currentRoles,
            rtmThreadModel.currentRoleInUse, sender))
        roleChanged.safeObserver(viewLifecycleOwner) { (pem, roleInUse, username) ->
            switchingRole = false
            // The switcher shows only when a sender is present and the roles carry a group role
            // attribute; otherwise it is hidden.
            if (username != null && pem.hasGroupRoleAttr) {
                binding.roleSwitcher.isVisible = true
                // A null role or role name leaves an empty label instead of hiding the switcher.
                binding.roleSwitcher.text = roleInUse?.name?.truncate(3) ?: ""
            } else {
                binding.roleSwitcher.isVisible = false
            }
        }
    }

}
