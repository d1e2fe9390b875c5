package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercury.model.RichContentResultData
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.subscribeMemberOnline
import com.zenlevo.mercury.rtc.subscribeRtm
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.autoScrollToTopWhenNewMessage
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.setupImeAni
import com.zenlevo.mercury.ui.chat.toggleVoiceAndAlert
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.passthrough
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragmentArgs
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.Sticker
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(),
    RecordingAction,
    StickerPickerAction,
    DiceAction,
    PollPanelActionReceiver,
    MatchRateCardReceiver,
    AtMentionActionReceiver,
    SubscribeAble,
    ThreadWrapper,
    MessageEventReceiver,
    ChatMenuAction,
    AbstractChatroom,
    NSFWProvider,
    AtMentionEditorListener,
    JSChatMsgSender {

    companion object

    override var subscribeObjectId: Long = 0

    override val subscribeType: Int
        get() = 4

    override val telemetryName: String = "chatroom"

    override var bellView: WnGSXUOuIX7ku1Rz = WnGSXUOuIX7ku1Rz()

    override fun onStop() {
        super.onStop()
    }

    override fun onToggleAudio(view: View, audioSource: AudioPlayer.Source) =
        toggleVoiceAndAlert(audioSource)

    override fun onViewContent(messageId: Long) {
        super<NSFWProvider>.onViewContent(messageId)
    }

    override fun onViewContent(list: List<Long>) {
        super<NSFWProvider>.onViewContent(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupModerationAndAppeal()
        setupActionBarContents()
        setupAtMention(view)
        setupContentUI()
        setupBottomBarContents()
        bindRoleSwitcherState()
        reloadConfig()
        setupDraft()
        setupRtmHandler()
        // Real-time events and member presence are both keyed by the thread id from the navigation
        // args.
        subscribeRtm(this, safeArgs.threadId)
        subscribeMemberOnline(this, safeArgs.threadId)
        observeLatestMessage()
        observeSilentActivityCountDown(this, rtmThreadModel)
        autoScrollToTopWhenNewMessage(this)
        setupPanelSwitch()
        setupImeAni(binding.inputGroup)
        bindEvent()
        rewardTip()
        observeUnreadVoiceMessage()
        // Marks the load state as restored only when the view is rebuilt from saved state, not on
        // a fresh open.
        chatroomLoadStateVM.isRestored().hbd2wmjKEW(savedInstanceState != null)
    }

    override fun onViewFirstCreated() {
        super.onViewFirstCreated()
        // The push-enable prompt is offered only for a chatroom that was just created.
        if (safeArgs.newCreated)
            showSubscribePushEnableDialogIfNeedForChatRoom()
    }

    private fun chargeDialog(messageCheckView: View, message: Message) {
    }

    private fun goToPurchase(view: View, nftId: Long) {
    }

    override fun onClickActionButton(view: View) {

    }

    override fun onVoted(poll: Poll, pollItem: PollItem) {
        super<PollPanelActionReceiver>.onVoted(poll, pollItem)
    }

    override fun onVoteCanceled(poll: Poll) {
        super<PollPanelActionReceiver>.onVoteCanceled(poll)
    }

    override fun updateMatchRate(newRate: Float) {

    }

    override fun onShowAllReactions(dialog: ChatMessageMenuFragment, message: Message) {

        // A null chat counts as not joined, so the user is asked to join before any reaction can
        // be picked.
        if (chat?.isSenderJoined != true) {
            alertJoin()
            return
        }

        // The message menu is closed first so the sticker picker opens on the chatroom itself.
        dialog.performBack()
        // Without a view (after onDestroyView) there is nothing to anchor the sheet to, so nothing
        // opens.
        val v = view ?: return

        // The id is read now so the later animation targets the message the menu was opened for.
        val messageId = message.messageId

        val options = BottomSheetOptions(0.6f, fullScreen = true)
        val args = StickerViewPagerFragmentArgs(evokeType = 1, changeRecentUsed = false)
        promptNavBottomFragment(
            this, v, StickerViewPagerFragment::class, null, args.toBundle(), options,
            StickerViewPagerFragment.RESULT_TYPE
        ) { result: Sticker ->
            // The picker result is applied as a reaction on the message it was opened for
            val fragment = v.findFragment<ChatroomFragment>()
            // Passes true where the direct reaction path passes false, so the two routes stay
            // distinguishable downstream.
            fragment.sendReactionEvent(message, result, true)
            fragment.waitAndAnimateReaction(messageId, result.stickerId)
        }
    }

    override fun setIndicatorVisible(visible: Boolean) =
        super<AbstractChatroom>.setIndicatorVisible(visible)

    override fun showSubscribePushEnableToast() =
        super<SubscribeAble>.showSubscribePushEnableToast()

    override fun showSubscribeSettingsToast(
        subscribeStatus: Int,
        objectId: Long,
        valueCallback: (Int) -> Unit
    ) = super<SubscribeAble>.showSubscribeSettingsToast(subscribeStatus, objectId, valueCallback)

    override suspend fun turnOnSystemPushAlert() =
        super<SubscribeAble>.turnOnSystemPushAlert()

    override fun showSubscribeTip(type: Int) =
        super<SubscribeAble>.showSubscribeTip(type)

    override fun showSubscribeTipIfNeed(type: Int) =
        super<SubscribeAble>.showSubscribeTipIfNeed(type)

    override fun showNotificationSettingsDialog(
        type: Int,
        objectId: Long,
        isSilent: Boolean,
        isDirectShow: Boolean,
        subscribeStatus: Int,
        taskScheduled: Boolean
    ) = super<SubscribeAble>.showNotificationSettingsDialog(
        type,
        objectId,
        isSilent,
        isDirectShow,
        subscribeStatus,
        taskScheduled
    )

    override fun onReactionMessage(view: View, message: Message, sticker: Sticker) {
        // Sending and animating only run if the reaction permission check lets the action through.
        checkActionInputPermission(view, ChatAction.Reaction) {
            sendReactionEvent(message, sticker, false)
            waitAndAnimateReaction(message.messageId, sticker.stickerId)
        }
    }

    override fun scrollListToHead() {
        super<AbstractChatroom>.scrollListToHead()
    }


    override fun sendChatMsg(chatMsg: RichContentResultData) {
        val currentActiveRole = rtmThreadModel.currentActiveRole
        // An active role decides the bubble color on its own, even when it has none
        val memberBubbleColor = if (currentActiveRole != null)
            currentActiveRole.extensions?.bubbleColor
        else
            chat?.currentBubbleColor
        // Empty content is dropped before sending, so no message is created and the draft is kept.
        if (chatMsg.content.isEmpty())
            return

        val message = rtmVMStore.sendTextMessage(
            threadId,
            chatMsg.content,
            chatMsg.richFormat,
            memberRole = currentActiveRole,
            memberDecoration = null,
            memberBubbleColor,
            chatBubble = chat?.currentMemberInfo?.chatBubble
        )
        // A null result means the send was refused; the draft is cleared only on success, so
        // refused text stays in the editor.
        if (message != null) {
            rtmVMStore.insertChatRichDraft(threadId, null)
        } else {
            alertNotice(R.string.chat_slow_down_send_rate).passthrough()
        }
    }

    override fun sendVoicingEvent() =
    super<AbstractChatroom>.sendVoicingEvent()

    override fun updateImePanelState(panelState: ImePanel) =
    super<AbstractChatroom>.updateImePanelState(panelState)

    fun showRoleDetailList(role: Role, canScroll: Boolean) {
        // Role details are only meaningful during role play; otherwise the user gets a notice
        // instead of the sheet.
        if (!rtmThreadModel.isRolePlay) {
            infoHud(R.string.at_mention_toast_when_role_play_end)
            return
        }

        val sheet = NavBottomSheetDialogFragment.create(
                RoleDetailListFragment::class,
                RoleDetailListFragmentArgs(safeArgs.threadId, role.roleId, false, canScroll = canScroll).toBundle(),
                0.8f
        )

        sheet.show(this)
    }

    fun startFreeTalkAfter() {
        // Leaves immediately if the fragment is not at least INITIALIZED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
            return
        // No view lifecycle means no view, so there is nothing to run against.
        val ui = viewLifecycleOwnerLiveData.value ?: return

        // Work runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        ui.lifecycleScope.launch {
        }
    }
}
