package com.zenlevo.mercury.ui.chat

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Blocking
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Membership
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.chat.detail.tap
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.runningToasts
import com.zenlevo.mercurymodel.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The chat input's permission check (checkActionInputPermission), called as the chat room calls
 * it: the signed-in user as sender, the thread model from the session's RTM store, text sent with
 * the direct-chat accept check skipped. Each case gives the answer (sent or refused) and the
 * notice the user is shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatInputPermissionTest {
    class Room : NavFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    private val me = 7001L
    private val other = 7002L
    private lateinit var room: Room

    @Before
    fun signInAndOpenRoom() {
        // A session left in the preferences before the application is created, as StartApp does.
        leaveSession(me, "s", ByteArray(3))
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NavActivity::class.java).putExtra("NAV_FRAGMENT_CLASS", Room::class.java.name)
        room = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get().currentNavFragment as Room
    }

    private fun text(id: Int) = room.getString(id)

    /** Runs the check; answers a waiting alert with Cancel/OK. Returns "sent" or "refused", and the notice shown. */
    private fun check(chat: Chat, action: ChatAction, textSend: Boolean = false, targetUid: Long? = null): Pair<String, String?> {
        ShadowDialog.reset()
        runningToasts.clear()
        var answer: String? = null
        val threadModel = room.requireRtmVMStore().requireRtmThreadModel(chat.threadId)
        room.checkActionInputPermission(
            room.requireView(), room.requireLoggedInUserId(), chat, threadModel, action,
            skipCheckDirectChatAccept = textSend, targetUid = targetUid,
            onDenied = { answer = "refused" },
        ) { answer = "sent" }
        shadowOf(Looper.getMainLooper()).idle()
        val views = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        val notice = views.flatMap { all(it) }.filter { it !is Button && it.isShown && it.text.isNotEmpty() }
            .joinToString(" | ") { it.text.toString() }.ifEmpty { null }
        if (answer == null) {
            tap(views.flatMap { all(it) }.first { it is Button && it.isShown && it.text.toString() in setOf(text(R.string.cancel), text(R.string.ok)) })
            shadowOf(Looper.getMainLooper()).idle()
        }
        return (answer ?: "no answer") to notice
    }

    private fun all(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun group(memberStatus: Int? = 1, status: Int = 1, type: Int = 2, blockedMe: Boolean = false, host: Long = other) = Chat(
        type = type, threadId = 500L, hostUid = host, status = status, blockedMe = blockedMe,
        currentMemberInfo = memberStatus?.let { Membership(chatMemberStatus = it, chatMemberStatusV2 = it) },
    )

    private fun direct(otherStatus: Int? = 1) = Chat(
        type = 1, threadId = 501L, membersSummary = listOf(User(uid = me), User(uid = other, chatMemberStatus = otherStatus)),
    )

    @Test
    fun sendingIsAllowedOrRefusedWithTheReasonTheCheckNames() {
        val text = ChatAction.Message(1)
        val media = ChatAction.Message(2)
        // A joined member of an open chat sends.
        assertEquals("sent" to null, check(group(), text, textSend = true))
        assertEquals("sent" to null, check(direct(), media))
        // Not joined (member status 0, 2, 6, 7): asked to join first (an open group chat has the party wording); cancelling refuses.
        for (status in listOf(0, 2, 6, 7)) {
            assertEquals("refused" to text(R.string.party_on_you_need_to_join_first), check(group(memberStatus = status), text, textSend = true))
        }
        // No membership at all: refused without a word.
        assertEquals("refused" to null, check(group(memberStatus = null), text, textSend = true))
        // Kicked out (5): a notice in a group chat, the party wording in a public one.
        assertEquals("refused" to text(R.string.chat_user_kick_out_tips), check(group(memberStatus = 5), text, textSend = true))
        assertEquals("refused" to text(R.string.kick_block_hint_be_blocked_by_party), check(group(memberStatus = 5, type = 3), text, textSend = true))
        // A disabled chat.
        assertEquals("refused" to text(R.string.chat_disabled), check(group(status = 9), text, textSend = true))
        // Blocked by a public chat.
        assertEquals("refused" to text(R.string.kick_block_hint_be_blocked_by_party), check(group(type = 3, blockedMe = true), text, textSend = true))
        // A direct chat the other user has not accepted: text goes, media does not.
        for (status in listOf(2, 3)) {
            assertEquals("sent" to null, check(direct(otherStatus = status), text, textSend = true))
            assertEquals("refused" to text(R.string.only_text_before_accepts), check(direct(otherStatus = status), media))
        }
        // Blocking either way, in a direct chat, or towards the user a reaction targets.
        room.requireBlockingManager().updateBlocking(Blocking(blockMeList = listOf(other)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("refused" to text(R.string.kick_block_remind_blocked_by_this_user), check(direct(), text, textSend = true))
        assertEquals("refused" to text(R.string.kick_block_remind_blocked_by_this_user), check(group(), ChatAction.Reaction, targetUid = other))
        room.requireBlockingManager().updateBlocking(Blocking(blockedByMeList = listOf(other)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("refused" to text(R.string.kick_block_remind_block_this_user), check(direct(), text, textSend = true))
        assertEquals("sent" to null, check(group(), ChatAction.Reaction, targetUid = other + 1))
    }

    @Test
    fun settingsPollsAndActivitiesFollowTheirOwnRules() {
        // Settings open for anyone; roles and polls need membership alone, not an enabled chat.
        assertEquals("sent" to null, check(group(memberStatus = null), ChatAction.Settings))
        assertEquals("sent" to null, check(group(status = 9), ChatAction.EditPoll))
        assertEquals("refused" to text(R.string.party_on_you_need_to_join_first), check(group(memberStatus = 0), ChatAction.ApplyRole))
        // An activity needs a host or co-host, and no activity running.
        assertEquals("refused" to text(R.string.chat_start_activity_tip), check(group(), ChatAction.Activity))
        assertEquals("refused" to text(R.string.chat_disabled), check(group(status = 9, host = me), ChatAction.Activity))
        assertEquals("sent" to null, check(group(host = me), ChatAction.Activity))
        room.requireRtmVMStore().requireRtmThreadModel(500L).onReceiveControlSignal(RtmMessage(type = 90, threadId = 500L, threadActivityType = 1))
        assertEquals("refused" to text(R.string.close_activity_to_start_new), check(group(host = me), ChatAction.Activity))
    }
}
