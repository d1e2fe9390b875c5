package com.zenlevo.mercury.rtc

import android.view.View
import androidx.lifecycle.LiveData
import com.zenlevo.mercury.model.SEIData

/**
 * One vendor's voice and video engine as RtcClient drives it: joining and leaving channels,
 * publishing, volume and speaking levels, the media player and connection status.
 * channelState: 0 idle, 1 joining, 2 joined. Connection status: 1 connected, 2 connecting,
 * 4 disconnected.
 */
interface IRtcEngine {
    val channelState: LiveData<Int>

    fun updateCanvasView(view: View?)
    fun getVolume(): Double
    fun setVolume(value: Double)
    fun setLocalAudioMuted(muted: Boolean)
    fun sendSEIMessage(data: SEIData)
    fun pausePlayer()
    fun resumePlayer()
    fun seekPlayerTo(seekTimeMs: Long)
    fun stopMediaPlayer()
    fun setSpeakerphone(enable: Boolean)
    fun isRunning(): Boolean
    fun isLocalSpeaking(): Boolean
    fun checkMaxVolumeMember(members: List<TalkingMember>, senderId: Long): TalkingMember?
    fun isRemoteAudioMuted(member: TalkingMember): Boolean
    fun isRemoteSpeaking(member: TalkingMember): Boolean
    fun joinStreamChannel(source: PublishSource, spec: ChannelSpec)
    suspend fun stopEngine()
    fun renewToken(token: String)
    fun getDebugInfo(): String
    fun getLocalConnectionStatus(): Int
    fun getRemoteConnectionStatus(member: TalkingMember): Int
    fun joinChannel(ticket: ChannelTicket, channelSpec: ChannelSpec)
    fun leaveCurrentChannel()
}
