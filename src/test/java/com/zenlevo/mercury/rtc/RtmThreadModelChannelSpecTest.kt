/*
 * Drives one model for thread 1 with sender 7 through control signals, and reads liveChannelSpec
 * after each signal. stream(owner) sends a type-221 signal whose PlayItem belongs to owner, with
 * aux stream id "s" plus owner. onMic sends a type-35 list of talking members.
 */
package com.zenlevo.mercury.rtc

import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercurymodel.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The channel a screening room's signals give the sender (user 7): the stream's owner hosts the
 * screen, a user on the mic presents, and the room has a channel while either holds.
 */
@RunWith(RobolectricTestRunner::class)
class RtmThreadModelChannelSpecTest {
    private val model = RtmThreadModel(1L, 7L, MutableLiveData<Chat?>(null))

    private fun stream(owner: Long) = model.onReceiveControlSignal(
        RtmMessage(type = 221, threadId = 1L, ref = RtmMessage.Ref(playItem = PlayItem(itemId = 5, uid = owner), auxStreamId = "s$owner"))
    )

    private fun onMic(vararg uids: Long) = model.onReceiveControlSignal(
        RtmMessage(type = 35, threadId = 1L, memberList = uids.map { TalkingMember(User(uid = it)) })
    )

    @Test
    fun theStreamOwnerHostsTheScreenAndTheMicMakesAPresenter() {
        // An observer is attached before any signal, so liveChannelSpec is active when its value
        // is read.
        model.liveChannelSpec.observeForever { }
        model.onReceiveControlSignal(RtmMessage(type = 90, threadId = 1L, threadActivityType = 5))
        assertNull(model.liveChannelSpec.value)

        // The trace for sender 7: owning the stream alone gives 16, owning it and being on the mic
        // gives 17, the mic with 8's stream gives 1, and only 8 on the mic gives 0.
        stream(7L)
        assertEquals(16, model.liveChannelSpec.value?.channelRole)
        onMic(7L, 8L)
        assertEquals(17, model.liveChannelSpec.value?.channelRole)
        stream(8L)
        assertEquals(1, model.liveChannelSpec.value?.channelRole)
        onMic(8L)
        assertEquals(0, model.liveChannelSpec.value?.channelRole)
        // Type 218 removes the stream spec, but 8 is still on the mic, so a spec with role 0
        // remains. An empty mic list then leaves nothing, and the spec is null.
        model.onReceiveControlSignal(RtmMessage(type = 218, threadId = 1L))
        assertEquals(0, model.liveChannelSpec.value?.channelRole)
        assertNull(model.liveChannelSpec.value?.streamSpec)
        onMic()
        assertNull(model.liveChannelSpec.value)
    }
}
