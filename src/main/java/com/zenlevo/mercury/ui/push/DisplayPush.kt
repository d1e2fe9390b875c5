/*
 * Feeds and displays the in-app push banners. collectChatMessages registers an RtmThreadHandler
 * that turns chat messages from other users into AppPushMessage entries in AppPushData, with
 * pushContent supplying a one-line preview. setUpInAppPushUI wires the RecyclerView and adapter,
 * then resets AppPushData and collects its newMessage flow with an AppPushCollector once the
 * activity is started. dismissBanner is the shared exit: it slides the shown holder out, can stop
 * chat voice, and empties the adapter.
 */
package com.zenlevo.mercury.ui.push

import android.content.Context
import com.zenlevo.mercury.ui.common.openDeepLinkPath
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.model.oneLineCleanText
import com.zenlevo.mercury.rtc.RtmThreadHandler
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.rtc.mentionedMe
import com.zenlevo.mercury.ui.chat.detail.processMessageContent
import com.zenlevo.mercury.ui.common.AppPushData
import com.zenlevo.mercury.ui.common.AppPushMessage
import com.zenlevo.mercury.ui.common.MediaFeedback
import com.zenlevo.mercury.ui.common.RawMessagePushInfo
import com.zenlevo.mercury.ui.common.requireAppPushData
import com.zenlevo.mercury.utils.view.ExclusionRecycleView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

fun Context.collectChatMessages(
    lifecycleOwner: LifecycleOwner,
    loggedInUserId: Long,
    rtmVMStore: RtmViewModelStore,
    appPushData: AppPushData
) {
    rtmVMStore.addThreadHandler(lifecycleOwner, object : RtmThreadHandler {
        override fun handleAppPushMessage(message: Message, type: Int, chatTitle: String?) {
            if (message.extension?.contentStatus == 9)
                return
            // Messages written by the logged-in user produce no push.
            if (message.author?.uid == loggedInUserId) {
                Timber.d("自己发的消息，不在自己这边显示push")
                return
            }
            Timber.d("chat messageType push $message")
            // This sender label uses the role name when there is one, otherwise the author's
            // nickname; only types 2 and 3 use it.
            val mentionMe = message.role?.name ?: message.author?.nickname
            // Message types that pushContent does not map return null, so they produce no push.
            pushContent(message)?.let { content ->
                val chatContent = "$mentionMe: $content"
                val chatLink = "chat/${message.threadId}"
                val meetTextLink = "meet-text/${message.threadId}"

                // Example: type 2 in thread 77 gives title chatTitle, body "sender: text" and link
                // chat/77. Type 4 gives the nickname, the bare text and meet-text/77. Any other
                // type yields nulls, and the check below drops it.
                val (title, body, deepLink) = when (type) {
                    2, 3 -> Triple(chatTitle, chatContent, chatLink)
                    4 -> Triple(message.author?.nickname, content, meetTextLink)
                    1, 6 -> Triple(message.author?.nickname, content, chatLink)
                    else -> Triple(null, null, null)
                }

                if (title != null && body != null && deepLink != null) {
                    lifecycleOwner.lifecycleScope.launch {
                        // The title becomes the at_mention_at_you format of the original title
                        // when the rich text mentions this user or the message mentions everyone.
                        val mentionTitle =
                            if ((message.richFormat.mentionedMe(loggedInUserId)
                                        || message.extension?.atMentionAll == true)
                                && message.author != null
                                && message.author.uid != loggedInUserId
                            ) getString(R.string.at_mention_at_you).format(title)
                            else title

                        // AppPushCollector checks this type 1 to hide titles under hidePushDetail
                        // and to swap the body of meet-text pushes.
                        appPushData.addMessage(
                            AppPushMessage(
                                mentionTitle,
                                body.oneLineCleanText(),
                                deepLink,
                                1,
                                message.threadId,
                                RawMessagePushInfo(type, message)
                            )
                        )
                    }
                }
            }
        }

        // This handler never lets a message be marked read.
        override fun canMarkMessageRead(
            threadId: Long,
            messageId: Long,
            message: RtmMessage?
        ) = false
    })
}

/**
 * Slides out the holder view at nextHolderPosition and suspends for the animation's duration, so
 * the holders are cleared only after the slide. If no view exists at that position, the holders
 * are cleared at once. With stopVoice set, each ChatMessageAppPushHolder in the adapter stops its
 * voice first.
 */
internal suspend fun dismissBanner(
    pushManager: ManualListAdapter,
    layoutManager: RecyclerView.LayoutManager,
    nextHolderPosition: Int = 0,
    animResId: Int = R.anim.slide_to_top_fade_out,
    stopVoice: Boolean = true
) {
    layoutManager.findViewByPosition(nextHolderPosition)?.let {
        val slideOutAnim = AnimationUtils.loadAnimation(it.context, animResId)
        slideOutAnim.interpolator = LinearInterpolator()
        it.startAnimation(slideOutAnim)
        delay(slideOutAnim.duration)
    }
    if (stopVoice)
        pushManager.currentItemHolders.filterIsInstance<ChatMessageAppPushHolder>().forEach {
            it.stopPlayingVoice()
        }
    pushManager.updateItemHolders(emptyList())
}

/**
 * Picks preview text by message type. Text types use the first part of processMessageContent
 * flattened to one line, stickers use their name, and the other listed types use a fixed string
 * resource; unlisted types give null.
 */
private fun Context.pushContent(message: Message): String? {
    return when {
        RtmMessageType.isLogicalText.contains(message.type) -> return message.processMessageContent(this).first?.let { it.oneLineCleanText() }
        message.type == RtmMessageType.IMAGE -> getString(R.string.chat_list_image)
        message.type == RtmMessageType.VIDEO -> getString(R.string.chat_list_video)
        message.type == RtmMessageType.AUDIO -> getString(R.string.chat_list_audio)
        message.type == RtmMessageType.STICKER -> message.sticker?.name
        message.type == RtmMessageType.DICE -> getString(R.string.dice_chat_list_dice)
        message.type == RtmMessageType.POLL -> getString(R.string.poll_chat_list_poll)
        message.type == RtmMessageType.SHARE_OBJECT -> getString(R.string.clover2_share_content)
        message.type == RtmMessageType.PREDICTION_WIDGET -> getString(R.string.prediction_predictions)
        else -> null
    }?.trim()
}

/**
 * The lambda builds a PushBannerManager for this activity when requireAssociatedObject has none
 * stored under R.id.push_banner_manager.
 */
fun NavActivity.requirePushBannerManager(): PushBannerManager =
    requireAssociatedObject(R.id.push_banner_manager) {
        PushBannerManager(this)
    }

// app push || simple push || message push
internal fun NavActivity.setUpInAppPushUI(
    appPushList: ExclusionRecycleView,
    pushManager: ManualListAdapter,
    recyclerViewLayoutManager: LinearLayoutManager
) {
    val appPushData = this.requireAppPushData()
    val mediaFeedback = MediaFeedback(this)
    appPushList.adapter = pushManager
    appPushList.layoutManager = recyclerViewLayoutManager
    // The list stays hidden until AppPushCollector shows a banner.
    appPushList.setVisibleOrGone(false)
    pushManager.setEnterAnimator(R.anim.slide_from_top)

    recyclerViewLayoutManager.reverseLayout = true
    val screenWidth = com.zenlevo.mercury.utils.screenWidth
    val simpleAppPushMargin = resources.getDimension(R.dimen.app_push_margin_horizontal)
    // This exclusion is set while a simple banner is shown, for touches within the horizontal
    // margin of either screen edge.
    val exclusion = AppPushExclusion(simpleAppPushMargin, screenWidth)

    // The block starts once the activity is started and pauses while it is stopped. The count is
    // reset before collection begins, so AppPushCollector's count checks start fresh.
    lifecycleScope.launchWhenStarted {
        appPushData.reset()
        appPushData.newMessage.collect(
            AppPushCollector(
                appPushData,
                appPushList,
                this@setUpInAppPushUI,
                mediaFeedback,
                pushManager,
                exclusion,
                recyclerViewLayoutManager
            )
        )
    }
}

/**
 * These raw message types let a companion character's message use the chat banner; any other type
 * falls back to the simple banner.
 */
internal fun shouldShowMessageBanner(rawPushInfoType: Int): Boolean = when (rawPushInfoType) {
    1, 6, 133, 134 -> true
    else -> false
}

/*
 * The banner handlers of the push collector, in the form the lambda stand-ins PushListScrollHandler,
 * ChatBannerDismissHandler and PushClickHandler call them: the banner slides out (an open meet
 * video is left by a back press), a dismissed chat banner stops its voice, and a tap opens the
 * push's deep link.
 */
fun slideOutMessageAndMaybeBack(
    activity: NavActivity,
    isInMeetVideo: Boolean,
    pushManager: ManualListAdapter,
    layoutManager: LinearLayoutManager,
    shouldStopVoice: Boolean,
): Any {
    activity.lifecycleScope.launch {
        dismissBanner(pushManager, layoutManager, stopVoice = shouldStopVoice)
    }
    // The back press follows the launch immediately and does not wait for the slide-out to finish.
    if (isInMeetVideo) activity.onBackPressed()
    return Unit
}

/**
 * Always passes true, so a dismissed chat banner stops its voice; sender and itemHolder are not
 * read.
 */
fun onChatBannerDismissed(scrollHandler: (Boolean) -> Unit, sender: View, itemHolder: ChatMessageAppPushHolder): Any {
    scrollHandler(true)
    return Unit
}

fun onChatPushClicked(
    scrollHandler: (Boolean) -> Unit,
    value: AppPushMessage,
    activity: NavActivity,
    sender: View,
    itemHolder: ChatMessageAppPushHolder,
): Any {
    // A holder without a deepLink ignores the tap and leaves the banner up. Otherwise the
    // dismissal starts with the voice still playing, and then the link opens.
    itemHolder.message.deepLink?.let {
        scrollHandler(false)
        Timber.d("push message: $value + arrive here B")
        activity.openDeepLinkPath(it)
    }
    return Unit
}

fun onSimplePushClicked(
    scrollHandler: (Boolean) -> Unit,
    value: AppPushMessage,
    activity: NavActivity,
    itemHolder: SimpleAppPushHolder,
    sender: View,
): Any {
    // This follows the same flow as onChatPushClicked, for a simple banner.
    itemHolder.message.deepLink?.let {
        scrollHandler(false)
        Timber.d("push message: $value + arrive here B")
        activity.openDeepLinkPath(it)
    }
    return Unit
}

