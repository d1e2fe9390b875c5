package com.zenlevo.mercury.rtc

import android.os.Looper
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercurymodel.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A voice room through the application's own objects, on a device signed in to the local backend
 * (as the start leaves it): the thread's control signals, handed to the session's RtmViewModelStore
 * as the chat socket hands them, open free talk with the user on the mic; the spec the room screen
 * joins with goes to the application's RtcClient, which asks the backend for the room's ticket and
 * joins through VolcRtcEngine and the RTC engine stand-in. The mute button's toggle, and the user
 * leaving the mic (on which the application leaves the channel), show in the state the room
 * screens observe.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RtcClientVoiceRoomTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
        backend.shutdown()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Signs up on the backend and leaves the session where the app's session store reads it. */
    private fun signIn(): Long {
        val auth = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to "ann@example.com", "password" to "secret-pw"))
        val uid = ((auth["account"] as Map<*, *>)["uid"] as Number).toLong()
        leaveSession(uid, auth["sId"] as String, (auth["secret"] as String).toByteArray())
        return uid
    }

    @Test
    fun aVoiceRoomIsJoinedMutedAndLeft() {
        val uid = signIn()
        val chat = backend.store.createChat(uid, mapOf("type" to 2, "title" to "voice room"))
        val threadId = (chat["threadId"] as Number).toLong()
        val app = RuntimeEnvironment.getApplication() as TheApplication
        val rtcClient = app.rtcClient
        val store = app.currentSessionData.rtmVMStore
        val room = store.requireRtmThreadModel(threadId)
        // As the chat room screen does: a spec is joined as it comes.
        room.liveChannelSpec.observeForever { spec -> spec?.let { rtcClient.joinChannel(it) } }
        room.isOnMic.observeForever { }

        store.receiveRtmMessage(RtmMessage(type = 90, threadId = threadId, threadActivityType = 1, ref = RtmMessage.Ref(engineVendor = 3)))
        store.receiveRtmMessage(
            RtmMessage(type = 35, threadId = threadId, memberList = listOf(TalkingMember(User(uid = uid), liveUid = uid.toString())))
        )
        idleUntil("the room joined") { rtcClient.currentEngineLiveData.value?.channelState?.value == 2 }
        assertEquals(threadId, rtcClient.channelSpec.value?.threadId)
        assertTrue(rtcClient.channelSpec.value!!.channelRole.isPresenter)
        assertEquals(1, rtcClient.localConnectionStatus)
        assertEquals(true, room.isOnMic.value)
        assertFalse(rtcClient.localMuteByPresenter.value == true)
        // Another chat's screen leaving its channel leaves this one alone.
        rtcClient.leaveChannel(threadId + 1)
        assertEquals(1, rtcClient.localConnectionStatus)

        rtcClient.toggleLocalVoiceMuted()
        assertEquals(true, rtcClient.localMuteByPresenter.value)
        assertFalse(rtcClient.isLocalSpeaking())
        assertEquals(1, rtcClient.localConnectionStatus)

        val engine = rtcClient.currentEngineLiveData.value!!
        store.receiveRtmMessage(RtmMessage(type = 31, threadId = threadId, uid = uid))
        idleUntil("the room left") { engine.channelState.value == 0 }
        assertNull(rtcClient.channelSpec.value)
        assertEquals(false, rtcClient.localMuteByPresenter.value)
        assertEquals(false, room.isOnMic.value)
    }
}
