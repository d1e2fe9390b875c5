package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.UpdatePartyStatusBody
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.checkForAddNewContent
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.user.detail.followAndSubscribeAndToast
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.DebugLog

fun ChatroomFragment.performFollowAdmin(sender: View, threadId: Long)
    = viewLifecycleOwner.lifecycleScope.launch {
    val dialog = showSpinner()
    try {
        val pool = requireObjectPool()
        delay(200)
        val thread = pool.get(Chat::class, threadId, null).value ?: return@launch

        val uid = thread.host?.uid ?: return@launch

        followAndSubscribeAndToast(uid, sender)

        // The cache is marked only after the follow succeeds; if it throws, nothing here changes.
        val userToFollow = pool.get(User::class, uid, null)
        userToFollow.value?.let {
            pool.update(User::class, it.copy(
                hasJoinedParty = 1,
            ), false)
        }
        pool.update(Chat::class, thread.copy(
            currentMemberInfo = thread.currentMemberInfo?.copy(
                hasJoinedParty = 1,
            )
        ), false)
    } catch (e: Exception) {
        handleError(e)
    } finally {
        // This also runs on early returns and on cancellation when the view is destroyed.
        dialog.end()
    }
}

fun NavFragment.changePartyStatus(threadId: Long, mode: Int) = viewLifecycleOwner.lifecycleScope.launch {
    val fragment = this@changePartyStatus
    val pool = requireObjectPool()
    // Returns before any spinner is shown if the chat is not already cached.
    val thread = pool.getExisting(Chat::class, threadId) ?: return@launch
    if (!fragment.checkForAddNewContent(thread)) return@launch
    // Only modes 1 and 2 are acted on; mode 2 needs confirmation, and any other value returns
    // without a request.
    when (mode) {
        1 -> Unit
        2 -> {
            if (!fragment.alertYesOrCancel(R.string.party_on_make_offline_alert_desc)) return@launch
        }
        else -> return@launch
    }
    val progress = fragment.showSpinner()
    try {
        val client = fragment.requireClient()
        val pool = fragment.requireObjectPool()
        val loggedInUserId = fragment.requireLoggedInUserId()
        // Re-read after the confirmation dialog so the copy below starts from the current cached
        // chat rather than the one fetched before waiting.
        val thread = pool.get(Chat::class, threadId, null).value ?: return@launch
        delay(200)
        // The server call runs before any cache write, so if it throws, the cache is left
        // unchanged.
        client.updatePartyStatus(threadId, UpdatePartyStatusBody(mode))
        val meta = thread.extensions
        if (mode != 2) {
            // If the chat has no extensions, they stay null and the new status is not recorded
            // locally.
            pool.update(Chat::class, thread.copy(
                extensions = meta?.copy(
                    partyStatus = mode
                )
            ), false)
        } else {
            pool.update(Chat::class, thread.copy(
                extensions = meta?.copy(
                    // going offline also resets the first extension value to 0
                    0,
                    partyStatus = 2
                )
            ), true)
        }
        DebugLog.d("changePartyStatus fromApi $mode")
        if (mode == 1) {
            fragment.infoHud(R.string.party_on_online_toast)
            val myUser = pool.get(User::class, loggedInUserId, null).value ?: return@launch
            pool.update(User::class, myUser.copy(
                extensions = myUser.extensions?.copy(
                    online = 1
                )
            ), false)
        }
    } catch (e: Exception) {
        fragment.handleError(e)
    } finally {
        progress.end()
    }
}
