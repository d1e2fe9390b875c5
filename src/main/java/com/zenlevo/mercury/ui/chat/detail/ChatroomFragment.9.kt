package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.mapNotNull
import com.zenlevo.hermes.utils.once
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.User
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.app.isTapToSendDisabled
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.selectAtMentionCandidate
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.jsbridge.getWebBridgeBaseUrl
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.WaterMark
import com.zenlevo.mercury.ui.common.view.loadBackground
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.ui.user.flash
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.exists

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction, DiceAction,
PollPanelActionReceiver,
MatchRateCardReceiver, AtMentionActionReceiver, SubscribeAble, ThreadWrapper, MessageEventReceiver,
ChatMenuAction, AbstractChatroom, NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

private fun reloadConfig() {
chatroomVM.disableTapToSend.value = isTapToSendDisabled(requireLoggedInUserPrefStore(this))
}

private fun renderBackgroundByStatus(chat: Chat, viewOriginalContent: Boolean) {
// Priority order: disabled watermark, then solid color, then background image, then nothing. Each
// branch also resets what the other branches may have set, because this runs again on every status
// change.
if (chat.isContentDisabled && !viewOriginalContent) {
background.setImageDrawable(WaterMark(getString(R.string.disabled)))
background.setBackgroundColor(0)
} else if (chat.backgroundColor.isNullOrEmpty().not()) {
background.setBackgroundColor(chat.backgroundColor.getIntColor())
loadBackground(background, null)
// The dimmer belongs only to image backgrounds.
background.foreground = null
} else if (chat.background.exists) {
loadBackground(background, chat.background)
background.setBackgroundColor(0)
background.foreground = getDrawableCompat(R.color.dimmer)
} else {
background.background = null
background.setImageDrawable(null)
}
}

private fun renderContentByStatus(chat: Chat, viewOriginalContent: Boolean, currentActivityType: Int?) {
// Disabled or deleted content is hidden unless the user chose to view the original.
val disableContentVisibility = (chat.isObjectDisabledOrDeleted && viewOriginalContent.not())
binding.chatDisabled.isVisible = disableContentVisibility
if (disableContentVisibility) {
// Deleted text takes precedence over disabled text.
binding.statusLabel.text = if (chat.isObjectDeleted) {
getString(
        chat.specialStringForParty(
                R.string.delete_cleanup_this_chat_has_been_deleted,
                R.string.delete_cleanup_party_has_been_deleted
        )
)
} else {
getString(
        chat.specialStringForParty(
                R.string.chat_disabled, R.string.party_on_party_no_longer_available
        )
)
}
binding.leaveChatButton.text = getString(
        chat.specialStringForParty(
                R.string.leave_chatroom, R.string.party_on_leave_this_party
        )
)
binding.leaveChatButton.setOnClickListener { didClickLeaveChatButton() }
// The leave button shows only for member status 1 or 2.
binding.leaveChatButton.setVisibleOrGone(chat.currentMemberInfo?.chatMemberStatusV2 == 1 ||
        chat.currentMemberInfo?.chatMemberStatusV2 == 2)
} else {
renderBackgroundByStatus(chat, viewOriginalContent)
setupMessageContent(chat)
}
}

private fun renderGroupSpaceWidget() {
val (groupSpaceWidget, fresh) = ensureWebViewSuite(null, null, "defaultGroup", false)
groupSpaceWidget.setBackgroundColor(Color.TRANSPARENT)
groupSpaceWidget.attachToView(binding.groupSpaceWidget, this)

combineLatest(groupSpaceWidget.contentSize, groupSpaceWidget.loadState).debounce(200)
.distinctUntilChanged()
.safeObserver(this) { (contentSize, loadState) ->
if (loadState is DeprecatedLoadState.LOADED && contentSize != null && contentSize.height > 0) {
groupSpaceWidget.isVisible = true
groupSpaceWidget.setLayoutHeight(contentSize.height.px.toInt())
val content = binding.content
val layoutParams = content.layoutParams
if (layoutParams is ViewGroup.MarginLayoutParams) {
    // Content sits below the widget with a 5 dp gap, so a 100 dp widget gives a 105 dp top margin,
    // converted to px.
    layoutParams.topMargin = (contentSize.height + 5).px.toInt()
    // The params are assigned back so the new margin is applied.
    content.layoutParams = layoutParams
}
} else {
// Any state other than loaded with a positive height collapses the widget to zero height and
// removes the content offset, without setting it gone.
groupSpaceWidget.isInvisible = true
groupSpaceWidget.setLayoutHeight(0)
val content = binding.content
val layoutParams = content.layoutParams
if (layoutParams is ViewGroup.MarginLayoutParams) {
    layoutParams.topMargin = 0
    content.layoutParams = layoutParams
}
}
}

// Only a newly created suite loads the URL, so a reused suite keeps its current page.
if (fresh) {
groupSpaceWidget.loadUrl(getUrlBasedOn("partial/chat/${threadId}", getWebBridgeBaseUrl(requireContext())))
}
}

private fun replyMessage(message: Message) {
val replaceExisted = chatroomVM.replaceReplyMessage(message)
// Input is cleared only when a different pending reply is replaced; replying again to the same
// message keeps the typed text.
if (replaceExisted != null && replaceExisted.messageId != message.messageId) {
clearInput()
}
selectAtMentionCandidate(this, inputBox, message.extension?.roleId, message.role, message.author)
}

private fun rewardTip() {
// The load state has no part in the mapping; only chat and last message decide the result.
combineLatest(
chatViewModel.chat,
adapter.loadStateFlow.asLiveData(),
requireDatabase(this).messageDao().getLiveDataLastMessage(requireLoggedInUserId(this), threadId)
).mapNotNull { (chat, _, lastMessage) ->
val character = chat?.character ?: return@mapNotNull null
if (lastMessage == null) null else character to lastMessage
}
.once()
.safeObserver(viewLifecycleOwner) {
(character, message) ->
val reward = character.messageSentReward ?: return@safeObserver
val count = reward.numberOfMessages
val desc = resources.getString(R.string.aug23_impr_msg_sent_reward_desc, count.toString())
requireRtmVMStore(this)
}
}

private fun initRtmThreadModel(fragment: ChatroomFragment): RtmThreadModel =
        fragment.rtmVMStore.requireRtmThreadModel(fragment.threadId)

private fun initRtmVMStore(fragment: ChatroomFragment): RtmViewModelStore = requireRtmVMStore(fragment)

internal fun sendReactionEvent(message: Message, result: Sticker, changeRecentUsed: Boolean = false) {
rtmVMStore.sendReactionEvent(
threadId,
message.messageId,
result,
inUseUser,
inUseRole,
changeRecentUsed
)
}

private fun initSenderId(fragment: ChatroomFragment): Long = requireLoggedInUserId(fragment)

private fun initSender(fragment: ChatroomFragment): LiveData<User?> = requireLoggedInUser(fragment)

private fun setupActionBarContents() {
actionBarContents.strechedMode.value = 2
actionBarContents.startItemsSupplementBackButton.value = true
val objectPool = requireObjectPool(this)
combineLatest(chatViewModel.chat, moderationAndAppealViewModel.viewOriginalContent)
.distinctUntilChanged()
.safeObserver(viewLifecycleOwner) { (chat, viewOriginal) ->
chat ?: return@safeObserver
// Only an explicit false hides the items; a null viewOriginal still renders them.
if (chat.isObjectDisabledOrDeleted && viewOriginal == false) {
actionBarContents.startItems.value = null
actionBarContents.endItems.value = null
return@safeObserver
}

// Type 1 is checked first, so it wins over the multi-user and character checks. Chats matching
// none of the branches keep the items they already had.
if (chat.type == 1) {
actionBarContents.startItems.value = listOf(buildUserIcon1v1(chat))
actionBarContents.endItems.value = listOf(infoButton)
} else if (chat.isMultiUserChat) {
actionBarContents.startItems.value = listOf(buildChatIconBinding(chat, viewOriginal, objectPool))
actionBarContents.endItems.value = buildGeneralChatActionBarEnd(chat, infoButton)
} else if (chat.isCharacterChat) {
header.userTitle.flash(3)
header.userTitle.userNameView.setTextAppearance(R.style.textMontserratBold)
(listOf(header.userIcon, header.userTitle.root)).forEach {
// Taps are ignored when the fragment has no view.
it.setOnClick { view?.let { currentView -> didClickOptionButton(currentView) } }
}
actionBarContents.startItems.value = buildCharacterActionBarStart(chat)
actionBarContents.endItems.value = listOf(infoButton)
}
}
}
}
