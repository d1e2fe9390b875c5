/*
 * Gates chat input actions behind a chain of permission checks and then runs exactly one of two
 * callbacks. checkActionInputPermission may first show an agreement prompt, then
 * runActionInputPermissionCheck launches a coroutine in the view lifecycle scope that picks checks
 * by the ChatAction subtype. Checks run in order and stop at the first failure, and several show a
 * hud or alert as they fail. Exceptions from the checks or from the callbacks go to handleError.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.chat.detail.checkMembershipIsActive
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.checkContainerStatus
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.promptAgreementIfNeeded
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Returns true when no tip applies; otherwise it shows the tip and returns false only after the
 * alert's await completes.
 */
suspend fun Fragment.canStartActivity(
    chat: Chat, myId: Long, viewModel: RtmThreadModel
): Boolean {

    // A non-null tip means the activity can't be started and the user is told why
    val tipString = chat.run {
        when {
            // For type 1 chats with no other user, the activity is always allowed; with one, only
            // an activityType value of 0 allows it.
            type == 1 -> if (getDifferentUser(myId) != null) {
                if (viewModel.activityType.value == 0) null else R.string.close_activity_to_start_new
            } else null
            else -> when {
                // For other chat types, privilege is tested before activityType, so an
                // unprivileged user gets chat_start_activity_tip even when an activity is running.
                !isUserPrivilege(myId) -> R.string.chat_start_activity_tip
                viewModel.activityType.value == 0 -> null
                else -> R.string.close_activity_to_start_new
            }
        }
    } ?: return true

    alertNotice(tipString).await()

    return false
}

/**
 * Which of the two strings is used is decided by specialStringForParty.
 */
fun chatJoinTipString(chat: Chat): Int = chat.specialStringForParty(
    R.string.chat_join_alert_message,
    R.string.party_on_you_need_to_join_first
)

fun <FragmentT> FragmentT.checkActionInputPermission(
    sender: View,
    senderId: Long,
    chat: Chat?,
    rtmThreadModel: RtmThreadModel,
    action: ChatAction,
    alertIfNotJoined: (Chat) -> Int = ::chatJoinTipString,
    skipCheckDirectChatAccept: Boolean = false,
    blockCheckToast: Boolean = true,
    targetUid: Long? = null,
    promptAgreement: Boolean = false,
    onDenied: suspend () -> Unit = {},
    onVerified: suspend () -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner, FragmentT : EventBroadcasterContainer {
    // The lambda captures every argument so the same check can run now or later, inside the
    // agreement prompt's callback.
    val check = {
        runActionInputPermissionCheck(this, chat, action, sender, alertIfNotJoined, skipCheckDirectChatAccept, blockCheckToast, senderId, targetUid, rtmThreadModel, onDenied, onVerified)
    }
    if (promptAgreement) {
        promptAgreementIfNeeded(0) { check() }
    } else {
        check()
    }
}

/**
 * The check run by checkActionInputPermission, with the values it captured.
 */
fun <FragmentT> runActionInputPermissionCheck(
    fragment: FragmentT,
    chat: Chat?,
    action: ChatAction,
    sender: View,
    alertIfNotJoined: (Chat) -> Int,
    skipCheckDirectChatAccept: Boolean,
    blockCheckToast: Boolean,
    senderId: Long,
    targetUid: Long?,
    rtmThreadModel: RtmThreadModel,
    onDenied: suspend () -> Unit,
    onVerified: suspend () -> Unit,
): Job? where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner, FragmentT : EventBroadcasterContainer = with(fragment) {
        // Checks run in the view's lifecycle scope, only while a view exists
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            // With no view (before its creation or after its destruction), nothing is launched, no
            // callback runs, and null is returned.
            viewLifecycleOwnerLiveData.value?.let { owner ->
                owner.lifecycleScope.launch {
                    try {
                        // A null chat ends the coroutine without calling onDenied or onVerified.
                        chat ?: return@launch
                        // dined is true when the action is refused.
                        val dined = when (action) {
                            is ChatAction.Activity -> when {
                                // Activities check friend acceptance, container status and a block
                                // by the other user, then canStartActivity, stopping at the first
                                // refusal.
                                !checkFriendAccept(chat) -> true
                                !checkContainerStatus(chat) -> true
                                operationCheckForBlock(chat.getDifferentUser(senderId)?.uid) -> true
                                else -> !canStartActivity(
                                    chat = chat,
                                    myId = senderId,
                                    viewModel = rtmThreadModel
                                )
                            }
                            is ChatAction.Settings -> false
                            is ChatAction.ApplyRole,
                            is ChatAction.EditPoll -> !checkMembershipIsActive(fragment, sender, chat, alertIfNotJoined(chat))
                            is ChatAction.Message,
                            is ChatAction.ClaimGiftBox,
                            is ChatAction.Reaction -> when {
                                // Membership is checked first, so a non-member sees only the join
                                // tip from alertIfNotJoined.
                                !checkMembershipIsActive(fragment, sender, chat, alertIfNotJoined(chat)) -> true
                                // skipCheckDirectChatAccept skips only this check; the later ones
                                // still run.
                                !skipCheckDirectChatAccept && !checkFriendAccept(chat) -> true
                                !checkContainerStatus(chat) -> true
                                operationCheckForBlock(blockCheckToast, chat, senderId) -> true
                                // The targetUid block check runs only after every earlier check
                                // passed, and its result alone decides the outcome.
                                targetUid != null -> operationCheckForBlock(targetUid, blockCheckToast)
                                else -> false
                            }
                        }
                        // Exactly one callback runs once all checks finish: onDenied when any check
                        // refused, onVerified otherwise.
                        if (dined) onDenied() else onVerified()
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }
    } else null
}

private fun Fragment.checkFriendAccept(chat: Chat): Boolean {
    // Uses the logged-in user's id, not the senderId passed to the caller.
    val myId = requireLoggedInUserId()
    if (chat.type == ChatType.DIRECT) {
        val me = chat.getDifferentUser(myId)
        // Status 2 or 3 of the user returned by getDifferentUser denies the action with a hud.
        when (me?.chatMemberStatus) {
            2,
            3 -> {
                infoHud(R.string.only_text_before_accepts)
                return false
            }
        }
    }

    // Non-direct chats always pass this check.
    return true
}

/**
 * toast comes first with a default, so callers either name chat and myId or pass all three
 * positionally; null chats and types other than direct and public are never blocked here.
 */
fun Fragment.operationCheckForBlock(toast: Boolean = true, chat: Chat?, myId: Long): Boolean = when {
    chat == null -> false
    chat.isDirect -> operationCheckForBlock(chat.getDifferentUser(myId)?.uid, toast)
    chat.type == ChatType.PUBLIC -> {
        if (chat.blockedMe) {
            // The alert is not awaited, so true is returned while it is still showing.
            if (toast) alertNotice(R.string.kick_block_hint_be_blocked_by_party)
            true
        } else false
    }
    else -> false
}
