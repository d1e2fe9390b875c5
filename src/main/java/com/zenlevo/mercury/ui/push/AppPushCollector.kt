/*
 * Shows incoming in-app push messages one at a time as a banner in a RecyclerView, then removes
 * it. For each emitted message, emit loads the chat, applies the privacy and meet-text rules to
 * the title and body, vibrates if that is enabled, and skips the banner when the target
 * conversation is already open. A character chat push gets a ChatMessageAppPushHolder, which can
 * play voice and marks the thread read. Every other push gets a SimpleAppPushHolder. Because emit
 * suspends through the display delays and the dismissal, the collector takes the next message only
 * after the current banner is handled.
 */
package com.zenlevo.mercury.ui.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.ConversationContainer
import com.zenlevo.mercury.ui.chat.detail.ScreeningRoomVideoPlayerFragment
import com.zenlevo.mercury.ui.common.AppPushData
import com.zenlevo.mercury.ui.common.AppPushMessage
import com.zenlevo.mercury.ui.common.MediaFeedback
import com.zenlevo.mercury.ui.common.ensureFull
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.openDeepLinkPath
import com.zenlevo.mercury.ui.app.isVibrateEnabled
import com.zenlevo.mercury.utils.view.ExclusionRecycleView
import com.zenlevo.mercurymodel.CompanionSettings
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class AppPushCollector(
    private val appPushData: AppPushData,
    private val appPushList: ExclusionRecycleView,
    private val activity: NavActivity,
    private val mediaFeedback: MediaFeedback,
    private val pushManager: ManualListAdapter,
    private val exclusion: AppPushExclusion,
    private val recyclerViewLayoutManager: LinearLayoutManager,
) : FlowCollector<AppPushMessage?> {
    override suspend fun emit(value: AppPushMessage?) {
        // Null values are ignored, and so are emissions while appPushData counts no pending
        // message; in both cases nothing is shown and consumeOneMessage is not called.
        if (value == null || appPushData.count == 0) return

        try {
            // The full chat is loaded only when the message has a threadId; without one, chat
            // stays null and every chat-based check below falls through.
            val chat =
                value.threadId?.let { activity.ensureFull(Chat::class, it) { getChat(it) } }

            // A chat whose member alertOption is 2 returns here, before the list is made visible,
            // so there is no banner, no vibration and no consume.
            if (chat?.currentMemberInfo?.alertOption == 2) return

            appPushList.setVisibleOrGone(true)

            val user = activity.requireLoggedInUser().value
            val hidePushDetail = user?.extensions?.hidePushDetail == true
            val isMeetText = value.deepLink?.contains("meet-text") == true
            // Example: a type-1 push with deepLink meet-text/42 gets a null title and the
            // meet_now_meet_push body. A type-1 push with hidePushDetail set gets a null title and
            // the privacy body, unless purePush keeps the original body.
            val title = if ((hidePushDetail && value.type == 1) || isMeetText) null else value.title
            val body = when {
                value.purePush -> value.body
                value.type == 1 && isMeetText -> activity.getString(R.string.meet_now_meet_push)
                hidePushDetail -> activity.getString(R.string.app_push_content_in_privacy)
                else -> value.body
            }

            Timber.d("push message: $value + arrive here A")
            // These are the deep link paths of the open conversation screens; the check below
            // suppresses the banner when the push's deepLink equals one of them.
            val conversationPathList = activity.activeFragments.filterIsInstance<ConversationContainer>().map { it.deepLinkPath }
            // This is captured once here, so scrollHandler backs out of a meet video only if one
            // was open when the push arrived.
            val isInMeetVideo = activity.activeFragments.filterIsInstance<ScreeningRoomVideoPlayerFragment>().isNotEmpty()

            // The vibration runs before the open-conversation check, so it also fires when no
            // banner is shown.
            if (activity.requireLoggedInUserPrefStore().isVibrateEnabled()) mediaFeedback.oneshot()

            // no banner while the pushed conversation is already open
            if (value.deepLink !in conversationPathList) {
                // Both the dismiss and click callbacks call this. It launches dismissBanner
                // without waiting for it, passing true on a dismiss so the voice stops and false
                // on a click so the voice keeps playing.
                val scrollHandler: (Boolean) -> Unit = { shouldStopVoice ->
                    activity.lifecycleScope.launch {
                        dismissBanner(pushManager, recyclerViewLayoutManager, stopVoice = shouldStopVoice)
                    }
                    if (isInMeetVideo) activity.onBackPressed()
                }

                // copy(title, body) replaces only the first two fields, so deepLink, type,
                // threadId and rawPushInfo pass through unchanged.
                value.copy(title, body).let { messageWithTitleAndBody ->
                    val chatType = chat?.type
                    val companionRepoDep = activity.getRepoDep()
                    // This is read from the CompanionSettings in the value pool. It is null when
                    // no settings are stored, and then every push takes a simple banner.
                    val characterId =
                        companionRepoDep.valuePool.get<CompanionSettings>(CompanionSettings::class)?.character?.characterId

                    // Without rawPushInfo, the run block below shows a simple banner; with it, the
                    // character test decides the holder type.
                    value.rawPushInfo?.let { pushInfo ->
                        if (characterId != null && pushInfo.message.uid == characterId && shouldShowMessageBanner(
                                pushInfo.message.type
                            ) && chatType == ChatType.CHARACTER
                        ) {
                            // The chat banner has no touch exclusion, while both simple-banner
                            // paths set the edge-margin AppPushExclusion.
                            appPushList.exclusion = null
                            ChatMessageAppPushHolder(
                                messageWithTitleAndBody,
                                pushInfo,
                                companionRepoDep.objectPool.get(Chat::class, pushInfo.message.threadId, null),
                                companionRepoDep.loggedInUserId,
                                companionRepoDep,
                                companionRepoDep.loggedInUser as LiveData<User?>
                            ).apply {
                                setOnDismssListner { _, _ ->
                                    scrollHandler(true)
                                }

                                setOnClickMessageListener { _, h ->
                                    h.message.deepLink?.let {
                                        scrollHandler(false)
                                        Timber.d("push message: $value + arrive here B")
                                        activity.openDeepLinkPath(it)
                                    }
                                }
                            }.also {
                                pushManager.updateItemHolders(listOf(it))

                                // The thread is marked read up to this message as soon as its
                                // banner is shown, with no tap needed.
                                companionRepoDep.rtmVMStore.markAllAsRead(
                                    companionRepoDep.loggedInUserId,
                                    pushInfo.message.threadId,
                                    pushInfo.message.messageId
                                )

                                // The banner stays at least 1500 ms. If no voice starts (curId
                                // null) and 300 ms have passed, it waits the remaining 1200 ms.
                                // When a voice starts, the wait for it plus the 2500 ms delay
                                // already exceed 1500, so no extra wait follows. Chats without
                                // extensions, or with disableAutoPlayAudio set, wait a flat 1500
                                // ms.
                                if (chat?.extensions != null && chat.extensions?.disableAutoPlayAudio != true) {
                                    val time = System.currentTimeMillis()
                                    val curId = it.playVoiceIfExist(activity)
                                    if (curId != null) {
                                        it.audioPlayer.waitForFinish(curId)
                                        delay(2500)
                                    }
                                    val elapsed = System.currentTimeMillis() - time
                                    if (elapsed < 1500) delay(1500 - elapsed)
                                } else {
                                    delay(1500)
                                }
                            }
                        } else {
                            appPushList.exclusion = exclusion


                            SimpleAppPushHolder(messageWithTitleAndBody).onClickDeprecated { appPushHolder, _ ->
                                appPushHolder.message.deepLink?.let {
                                    scrollHandler(false)
                                    Timber.d("push message: $value + arrive here B")
                                    activity.openDeepLinkPath(it)
                                }
                            }.also { pushManager.updateItemHolders(listOf(it)) }

                            delay(1500)
                        }
                    } ?: run {
                        appPushList.exclusion = exclusion
                        SimpleAppPushHolder(
                            messageWithTitleAndBody
                        ).onClickDeprecated { appPushHolder, _ ->
                            appPushHolder.message.deepLink?.let {
                                scrollHandler(false)
                                Timber.d("push message: $value + arrive here B")
                                activity.openDeepLinkPath(it)
                            }
                        }.also {
                            pushManager.updateItemHolders(listOf(it))
                        }
                        delay(1500)
                    }
                }

                // Only the banner path reaches this, after the display delay. Pushes skipped for
                // an open conversation or alertOption 2 never consume.
                appPushData.consumeOneMessage()

                // give a following push up to 20 * 50 ms to arrive before the banner goes away
                for (waitCounter in 1..20) {
                    // A positive count means another push is waiting, so the banner is dismissed
                    // at once instead of waiting out the rest of the 1000 ms.
                    if (appPushData.count > 0) {
                        dismissBanner(pushManager, recyclerViewLayoutManager)
                        break
                    }
                    delay(50)
                }

                // This is reached after a break or after the full 1000 ms with no new push. It
                // dismisses any banner still in the adapter, and stopVoice defaults to true, so
                // the voice stops too.
                if (pushManager.itemCount > 0) {
                    dismissBanner(pushManager, recyclerViewLayoutManager)
                }
            }

            // The list is hidden whenever the adapter is empty, including after the
            // open-conversation skip if no earlier banner remains.
            if (pushManager.itemCount == 0) appPushList.setVisibleOrGone(false)
        } catch (e: Exception) {
            // Any exception goes to handleError and emit returns normally, so the collector keeps
            // receiving later pushes.
            activity.handleError(null, e)
        }
    }
}
