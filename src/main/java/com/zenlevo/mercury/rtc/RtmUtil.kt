/*
 * Runs two coroutine loops for an RTM chat thread, both bound to the fragment's view lifecycle so
 * they end when the view is destroyed. One keeps the thread alive and resubscribes, then
 * unsubscribes on cancellation unless live talking is active; the other refreshes online members.
 * Each logs ordinary failures per tick but rethrows cancellation.
 */
package com.zenlevo.mercury.rtc

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import timber.log.Timber as DebugLog
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Fragment.subscribeRtm(threadId: Long) = viewLifecycleOwner.lifecycleScope.launch {

    val rtmClient = requireRtmClient()
    val viewModelStore = requireRtmVMStore()
    val threadModel = viewModelStore.requireRtmThreadModel(threadId)

    val chat = requireRtmVMStore().requireChatViewModel(threadId).value

    // A null chat passes both checks, so only a status of 7 or a deleted chat skips subscribing.
    if (chat?.currentMemberInfo?.chatMemberStatusV2 == 7) return@launch
    if (chat?.isObjectDeleted == true) return@launch

    var counter = 0

    try {
        // Keep the thread alive every 10 seconds and resubscribe on every 6th tick
        while (true) {
            try {
                rtmClient.keepThreadAlive(threadId)
                // Counter starts at 0, so subscribing happens on the first tick and then at ticks
                // 6, 12 and so on, about every 60 seconds given the 10-second delay.
                if ((counter % 6) == 0) {
                    DebugLog.d("subscribeRtm Invoked")
                    rtmClient.subscribeThread(threadId)
                }
            } catch (e: CancellationException) {
                // Rethrown so that view destruction leaves the loop and reaches the outer cleanup
                // handler instead of being logged.
                throw e
            } catch (e: Exception) {
                DebugLog.d("LIVE failed to subscribe to thread")
            }

            delay(10000L)
            counter++
        }

    } catch (e: CancellationException) {
        if (!threadModel.isLiveTalkingActive()) {

            DebugLog.d("subscribeRtm unsubscribeThread")

            viewModelStore.logQuitThread(threadId)
            rtmClient.unsubscribeThread(threadId)
        }
    } catch (e: Exception) {
        DebugLog.d("LIVE failed to subscribe to thread")
    }
}

/**
 * Keeps the thread's online member list fresh while the view lives: loads it at once, then
 * every 60 seconds; RTM join events update it in between.
 */
fun Fragment.subscribeMemberOnline(threadId: Long) = viewLifecycleOwner.lifecycleScope.launch {
    val viewModelStore = requireRtmVMStore()
    while (true) {
        try {
            viewModelStore.reloadOnlineMembers(threadId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.d("LIVE failed to load online members: $e")
        }
        delay(60000L)
    }
}

/**
 * Exposes the extension to Java callers under a distinct name, with the fragment as an explicit
 * argument.
 */
@JvmName("subscribeMemberOnlineOf") fun subscribeMemberOnline(fragment: Fragment, threadId: Long) = fragment.subscribeMemberOnline(threadId)
