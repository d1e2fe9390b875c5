/*
 * Chat-related Fragment helpers: confirmation dialogs that suspend until tapped, membership and
 * block checks before entering a chat, opening direct or character chats, leaving or deleting a
 * chat with local cleanup, and a voice-call invite dialog. The suspend dialogs turn callback
 * alerts into coroutine results through a CompletableDeferred that each action completes.
 * Membership checks chain together: checkMembershipIsActive branches on chat type,
 * checkChatMembership handles join prompts, and both fall back to checkWhetherBlockedByChat. Leave
 * and delete run remote calls and then local store cleanup under a spinner, returning false after
 * handleError on any exception. The voice-call helpers share one dialog tag.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.pushFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.hermes.nav.safePush
import com.zenlevo.hermes.utils.FrequencyControl
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.searchDialogFragmentByTag
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.circle.joinContainer
import com.zenlevo.mercury.ui.common.ON_DIRECT_CHAT_CREATE
import com.zenlevo.mercury.ui.common.ON_LEAVE_CHAT_ROOM
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.StateValueViewModel
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.clearSmallNote
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.presentCircle
import com.zenlevo.mercury.ui.common.showChatInviteDialog
import com.zenlevo.mercury.ui.common.ensureFullCircle
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlockString
import com.zenlevo.mercury.ui.user.detail.joinChatAndNotificationEnableToast
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resumes with true for confirm and false for cancel; the caller stays suspended until one of the
 * two actions completes the deferred.
 */
suspend fun Fragment.askConfirmLiveVoice() : Boolean {
    val deferred = CompletableDeferred<Boolean>()
    val context = requireContext()
    val alert = MercuryAlert(context, R.id.confirm_live_voice)
    alert.setMessageRes(R.string.chat_activity_invite_tips)
    alert.addAction(R.string.confirm) {
        deferred.complete(true)
    }
    alert.addAction(R.string.cancel) {
        deferred.complete(false)
    }
    alert.show()
    return deferred.await()
}

/**
 * For member status 6, 0 or 2, joins the chat under a spinner, sends errors to handleError and
 * always ends the spinner. Any other status, including null currentMemberInfo, only runs the
 * barred check, and its result is ignored here.
 */
suspend fun<T> T.autoJoinChatIfNeeded(it: View, chat: Chat) where T: Fragment, T: EventBroadcasterContainer, T: FragmentResultRequestIdOwner {
    val fragment = this
    val chatCurMember = chat.currentMemberInfo
    if (chatCurMember != null && (chatCurMember.chatMemberStatusV2 == 6 || chatCurMember.chatMemberStatusV2 == 0 || chatCurMember.chatMemberStatusV2 == 2)) {
        val spin = fragment.showSpinner()
        try {
            fragment.joinChatAndNotificationEnableToast(chat, it)
        } catch (e: Exception) {
            fragment.handleError(e)
        } finally {
            spin.end()
        }
    } else {
        fragment.checkWhetherBlockedByChat(chat)
    }
}

/**
 * Returns true only when a member record exists and its status is neither 5 nor one of 6, 0, 2, 7.
 * For 6, 0, 2 or 7 the user is asked, and on yes the fan-group info page opens; the result is
 * still false, so the caller does not proceed. A null chat or null member record gives false with
 * no UI.
 */
suspend fun<T> T.checkChatMembership(it: View, chat: Chat?, alertId: Int, joinBlockTitleRes : Int = R.string.join) : Boolean where T: Fragment, T: EventBroadcasterContainer, T: FragmentResultRequestIdOwner{
    val fragment = this
    if (chat == null)
        return false
    val chatCurMember = chat.currentMemberInfo ?: return false
    if (chatCurMember.chatMemberStatusV2 == 6 || chatCurMember.chatMemberStatusV2 == 0 || chatCurMember.chatMemberStatusV2 == 2 || chatCurMember.chatMemberStatusV2 == 7) {
        val result = fragment.alertYesOrCancel(alertId,joinBlockTitleRes)
        if(result) {
            // findFragment throws when the view has no owning fragment; that becomes null, so the
            // web page is skipped, as it is when the owner is not a NavFragment. This local
            // shadows the outer fragment.
            val fragment = try {
                it.findFragment<Fragment>() as? NavFragment
            }catch (e: Exception){
                null
            }
            fragment?.openWebBridge("chat/${chat.threadId}/fan-group-info")
        }
    } else if (fragment.checkWhetherBlockedByChat(chat)) {
        return false
    } else {
        return true
    }
    return false
}

/**
 * Direct chats skip membership entirely and only check blocking against the other participant; a
 * non-null block string is shown as a HUD and refuses entry. A null chat has a null type, so it
 * goes to checkChatMembership, which returns false for it.
 */
suspend fun<T> checkMembershipIsActive(fragment: T, it: View, chat: Chat?, alertId: Int) : Boolean where T: Fragment, T: EventBroadcasterContainer, T: FragmentResultRequestIdOwner {
    val loggedInUserId = fragment.getRepoDep().loggedInUserId
    if (chat?.type == ChatType.DIRECT) {
        // only the block state towards the other user matters here
        val uid = chat.getDifferentUser(loggedInUserId)?.uid ?: 0L
        val isBlocked = fragment.operationCheckForBlockString(uid)
        if (isBlocked != null) {
            fragment.infoHud(isBlocked)
            return false
        }
        return true
    } else {
        return fragment.checkChatMembership(it, chat, alertId)
    }
}

/**
 * Member status 5 bars entry: public chats get a modal notice, other types a HUD, and the result
 * is true. A null chat or missing member record gives false.
 */
fun Fragment.checkWhetherBlockedByChat(chat: Chat?): Boolean {
    if (chat?.currentMemberInfo?.chatMemberStatusV2 == 5) {
        if (chat.type == ChatType.PUBLIC) {
            alertNotice(R.string.kick_block_hint_be_blocked_by_party)
        } else {
            infoHud(R.string.chat_user_kick_out_tips)
        }
        return true
    }
    return false
}

/**
 * A null characterId returns with no UI. The login id is read before launching, and the join runs
 * in the view lifecycle scope, so it is cancelled when the fragment's view is destroyed.
 * FrequencyControl is keyed by the view's id.
 */
fun NavFragment.createCharacterChat(view: View, characterId: Long?, completion: (NavFragment, View, Long, Boolean, Boolean)->Unit = {_,_,_,_,_ ->}){
    if(characterId == null)
        return

    val loggedInUserId = requireLoggedInUserId()

    FrequencyControl(view.id.toLong()) {
        viewLifecycleOwner.lifecycleScope.launch { 
            joinCharacterChat(this@createCharacterChat, characterId, completion, view, loggedInUserId)
        }
    }.execute()
}

/**
 * Default completion for directChat; it ignores sender and isCharacter and pushes the chatroom
 * with the thread id and the newCreated flag.
 */
internal fun NavFragment.defaultDirectChatCompletion(sender: View, threadId: Long, isCharacter: Boolean, newCreated: Boolean) {
    safePush { val navController = this
        navController.pushFragment(R.id.navigation_chatroom,
            ChatroomFragmentArgs(threadId, newCreated).toBundle())
    }
}

/**
 * Only isCharacter == true takes the character path, so null counts as human. createCharacterChat
 * launches its own coroutine and returns at once, so there completion runs after this call
 * returns; captchaToken is used only on the human path.
 */
suspend fun NavFragment.directChat(view: View, user: User, captchaToken: Float = 0f, completion: (NavFragment, View, Long, Boolean, Boolean)->Unit = NavFragment::defaultDirectChatCompletion) {
    if (user.isCharacter == true) {
        createCharacterChat(view, user.uid, completion)
    } else {
        directHumanChat(view, user, captchaToken, completion)
    }
}

/**
 * The existing-chat path calls completion with newCreated false, joining first when member status
 * is 3. The invitation path passes true after broadcasting ON_DIRECT_CHAT_CREATE. Progress shows
 * only if the view is a ProgressTextButton and is hidden in finally on every path.
 */
suspend fun NavFragment.directHumanChat(view: View, user: User, captchaToken: Float, completion: (NavFragment, View, Long, Boolean, Boolean)->Unit) {
    val progressBtn = view as? ProgressTextButton
    try {
        progressBtn?.showProgress()
        val chat = requireClient().getDirectChat(user.uid)
        if (chat.currentMemberInfo?.chatMemberStatusV2 == 3) {
            joinChatAndNotificationEnableToast(chat, view)
        }
        completion(this, view, chat.threadId, false, false)
    } catch (e: Exception) {
        if (e is APIException) {
            // the other user has to accept an invitation first
            if (e.code == 6001) {
                // When the user does not allow invites, only a notice is shown and completion is
                // never called.
                if (user.canInviteInPrivateChat) {
                    showChatInviteDialog(view, user.uid, captchaToken) { _, threadId ->
                        broadcaster.broadcast(ON_DIRECT_CHAT_CREATE, Unit)
                        completion(this, view, threadId, false, true)
                    }
                } else {
                    alertNotice(R.string.jun1_text_not_allow_chat_invite, R.string.got)
                }
            }
            else
                handleError(e)
        }else {
            // Non-API exceptions, and API codes other than 6001, go to the generic error handler
            // without calling completion.
            handleError(e)
        }
    } finally {
        progressBtn?.hideProgress()
    }
}

/**
 * Dismisses only a dialog under the shared tag that is a VoiceCallInviteFragment; anything else
 * under that tag is left alone.
 */
fun<T: NavFragment> T.dismissVoiceChatInviteDialog() {
    ensureViewScope {
        val invitationRun = searchDialogFragmentByTag(VOICE_CHAT_INVITE_DIALOG_TAG)
        if (invitationRun is VoiceCallInviteFragment) {
            invitationRun.dismiss()
        }
    }
}

/**
 * Shared by the prompt and dismiss helpers so each finds the other's dialog.
 */
private const val VOICE_CHAT_INVITE_DIALOG_TAG = "VOICE_CHAT_INVITE_DIALOG_TAG"

/**
 * Leaves the RTC channel before the server delete, then resets local unread, membership (to 0) and
 * snippet. The first exception stops the remaining steps: if deleteChat throws, the channel is
 * already left but local state is untouched, and the result is false.
 */
private suspend fun Fragment.doDeleteChat(threadId: Long) : Boolean {
    val spin = showSpinner()
    try {
        requireRtcClient().leaveChannel(threadId)
        requireClient().deleteChat(threadId)
        requireRtmVMStore().markUnreadThreadRead(threadId)
        requireRtmVMStore().updateMembership(threadId, 0)
        requireRtmVMStore().deleteThreadSnippet(threadId)
    } catch (e: Exception) {
        handleError(e)
        return false
    } finally {
        spin.end()
    }
    return true
}

/**
 * Same order as deleting, but calls leaveChat and also wipes stored messages, notifies the thread
 * model, clears both drafts, the small note and the pooled Chat, then broadcasts
 * ON_LEAVE_CHAT_ROOM with the thread id as a string. The login id is read before the spinner
 * appears.
 */
suspend fun Fragment.doLeaveChat(threadId: Long) : Boolean {
    val loginUserId = requireLoggedInUserId()
    val spin = showSpinner()
    try {
        requireRtcClient().leaveChannel(threadId)
        requireClient().leaveChat(threadId)
        // Only the message wipe moves to Dispatchers.IO; the later store calls run on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            requireRtmVMStore().clearThreadMessage(loginUserId, threadId)
        }
        requireRtmVMStore().markUnreadThreadRead(threadId)
        requireRtmVMStore().updateMembership(threadId, 0)
        requireRtmVMStore().deleteThreadSnippet(threadId)
        requireRtmVMStore().requireRtmThreadModel(threadId).onLeaveChatroom()
        requireRtmVMStore().insertChatRichDraft(threadId, null)
        requireRtmVMStore().insertChatDraft(threadId, null)
        clearSmallNote(threadId)
        requireObjectPool().clearObject(Chat::class,threadId)
        (activity as? NavActivity)?.broadcaster?.broadcast(ON_LEAVE_CHAT_ROOM, mapOf("threadId" to threadId.toString()))
    } catch (e: Exception) {
        handleError(e)
        return false
    } finally {
        spin.end()
    }
    return true
}

/**
 * Same deferred pattern as askConfirmLiveVoice: continue resumes with true, cancel with false.
 */
suspend fun Fragment.showFreeTalkAcceptedDialog() : Boolean {
    val deferred = CompletableDeferred<Boolean>()
    val context = requireContext()
    val alert = MercuryAlert(context, R.id.free_talk_request_accepted)
    alert.setMessageRes(R.string.chat_read_only_talk_request_has_been_approved)
    alert.addAction(R.string.continue_str) {
        deferred.complete(true)
    }
    alert.addAction(R.string.cancel) {
        deferred.complete(false)
    }
    alert.show()
    return deferred.await()
}

/**
 * Returns true when the caller may go on into the chat. Non-circle rooms accept the invitation or
 * join the container. Circle rooms load the parent circle under a spinner: a null circle gives
 * false, and a joined circle accepts or joins with the OPEN method. Otherwise the user is asked to
 * join both. A decline gives false; an open-join circle gives true; any other circle offers to
 * show it and gives false. Every exception goes to handleError and gives false.
 */
suspend fun<T> joinChatAndCheckCircle(fragment: T, it: View, chat: Chat, hintTextMV: StateValueViewModel<String>, joinCircleMethod: Int = Circle.JoinCircleMethod.OPEN) : Boolean where T: Fragment, T: EventBroadcasterContainer, T: FragmentResultRequestIdOwner {
    try {
        if (!chat.isCircleRoom) {
            if (joinCircleMethod == Circle.JoinCircleMethod.BEINVITED) {
                fragment.requireClient().acceptInvitation(chat.threadId)
                return true
            } else
                fragment.joinContainer(chat, it, hintTextMV) {}
            return true
        }

        val spin = fragment.showSpinner()
        val newCircle: Circle
        try {
            // A missing extension or parent id becomes 0 before the lookup.
            val circleId = chat.extensions?.parentCircleId.orZero()
            newCircle = fragment.ensureFullCircle(circleId) ?: return false
        } finally {
            spin.end()
        }

        if (newCircle.isJoined) {
            if (joinCircleMethod == Circle.JoinCircleMethod.BEINVITED) {
                fragment.requireClient().acceptInvitation(chat.threadId)
            } else {
                fragment.joinChatAndNotificationEnableToast(chat, it, Circle.JoinCircleBody(Circle.JoinCircleMethod.OPEN))
            }
            return true
        }

        val join = fragment.alertYesOrCancel(
            R.string.clover_join_circle_first_before_join_room,
            R.string.clover_join_both, R.string.cancel
        )
        if (!join)
            return false

        // Gives true after the user agrees, with no join call made here.
        if (newCircle.isOpenJoin())
            return true

        val res = fragment.alertYesOrCancel(
            R.string.circle_room_join_failed_need_permission,
            R.string.circle_room_view_this_circle,
        )
        if (res) {
            it.presentCircle(newCircle)
        }
    } catch (e: Exception) {
        fragment.handleError(e)
        return false
    }

    return false
}

/**
 * Dismisses any invite dialog already under the shared tag before showing a new one. Avatar and
 * frame are null when user is null. requireView throws if the fragment has no view, and completion
 * receives only the accepted flag.
 */
fun<T: NavFragment> T.promptVoiceChatInviteDialog(user: User?, title: String, completion: (accepted: Boolean)->Unit) {
    (searchDialogFragmentByTag(VOICE_CHAT_INVITE_DIALOG_TAG) as? VoiceCallInviteFragment)?.dismiss()

    val activity = this

    val avatarRes = user?.icon
    val frameRes = user?.profileFrame?.res
    promptDialogFragment(
        activity.requireView(), VoiceCallInviteFragment::class,
        VOICE_CHAT_INVITE_DIALOG_TAG, VoiceCallInviteFragmentArgs(avatarRes, title, frameRes).toBundle(),
        VoiceCallInviteFragment.RESULT_TYPE
    ) { f , result ->
        completion(result.accepted)
    }
}
