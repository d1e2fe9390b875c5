package com.zenlevo.mercury.rtc

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.data.AudioPropertiesInfo
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.MuteState
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.video.VideoFrame
import com.ss.ttvideoengine.utils.Error
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.model.NowPlayingInfo
import com.zenlevo.mercury.model.SEIData
import timber.log.Timber

/**
 * The engine for vendor 3 (Volc), in the shape of ZegoRtcEngine: it joins, mutes and leaves the
 * room through the vendor's RTCEngine, follows the room state from the engine's events, keeps the
 * publishing and volume state RtcClient reads, and judges speaking from the volume reports its
 * handlers store (localVolumeInfo, remoteVolumeInfo).
 */
class VolcRtcEngine(
    val context: Application,
    val handler: IRtcEventHandler
) : IRtcEngine {
    private var isRunning: Boolean = false

    // channel state: 0 idle, 1 joining, 2 joined
    private val _currentState = MutableLiveData(0)
    override val channelState = _currentState.asLiveData()

    private var _currentTicket: ChannelTicket? = null
    private var _currentSpec: ChannelSpec? = null
    private var _currentPublishSource: PublishSource? = null
    private var _currentVolume = 0.7
    private var _canvasView: View? = null

    // The vendor's engine, made on the first join or stream.
    private var rtcEngine: RTCEngine? = null

    private fun engine(): RTCEngine = rtcEngine ?: RTCEngine.createEngine(context, "YOUR_APP_ID", engineEventHandler, null, null).also {
        rtcEngine = it
    }

    // The player of a screening room's shared video, made on the first stream.
    private var videoController: VolcVideoController? = null

    // The engine reports on its own thread, so the state is posted.
    private val engineEventHandler = object : IRTCEngineEventHandler() {
        override fun onJoinRoomResult(roomId: String, uid: String, errorCode: Int, joinType: Int, elapsed: Int) {
            _currentState.postValue(if (errorCode == 0) 2 else 0)
        }

        override fun onLeaveRoom(stats: RTCRoomStats) {
            _currentState.postValue(0)
        }

        override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<LocalAudioPropertiesInfo>?) {
            handleLocalAudioPropertiesReport(audioPropertiesInfos)
        }

        override fun onRemoteAudioPropertiesReport(audioPropertiesInfos: Array<RemoteAudioPropertiesInfo>?, totalRemoteVolume: Int) {
            handleRemoteAudioPropertiesReport(audioPropertiesInfos)
        }
    }

    // The volumes last reported: the local main stream's, and each remote user's by user id.
    var localVolumeInfo: AudioPropertiesInfo? = null
    val remoteVolumeInfo = mutableMapOf<String, AudioPropertiesInfo>()

    override fun updateCanvasView(view: View?) {
        _canvasView = view
    }

    override fun getVolume(): Double = _currentVolume

    override fun setVolume(value: Double) {
        _currentVolume = value
    }

    override fun setLocalAudioMuted(muted: Boolean) {
        Timber.d("******* RTCClient: ----Volc----: local audio muted $muted")
        rtcEngine?.muteLocalAudio(if (muted) MuteState.MUTE_STATE_ON else MuteState.MUTE_STATE_OFF)
    }

    override fun sendSEIMessage(data: SEIData) {
        Timber.d("******* RTCClient: ----Volc----: SEI $data")
    }

    override fun pausePlayer() {
        videoController?.pause()
    }

    override fun resumePlayer() {
        videoController?.resume()
    }

    override fun seekPlayerTo(seekTimeMs: Long) {
        videoController?.seekTo(seekTimeMs.toInt())
    }

    // The player is built for one url, so each new stream starts after a release.
    override fun stopMediaPlayer() {
        videoController?.release()
    }

    override fun setSpeakerphone(enable: Boolean) {
        handler.onAudioRouteTypeChanged(if (enable) AudioRoute.SPEAKERPHONE else AudioRoute.EARPIECE)
    }

    override fun isRunning(): Boolean = isRunning

    // The engine reports linear volume 0 to 255; SoundLevel holds it as 0 to 1.
    private fun AudioPropertiesInfo.soundLevel() = SoundLevel(linearVolume / 255f, vad)

    override fun isLocalSpeaking(): Boolean = localVolumeInfo?.soundLevel()?.isSpeaking == true

    override fun checkMaxVolumeMember(members: List<TalkingMember>, senderId: Long): TalkingMember? {
        // As in ZegoRtcEngine: the loudest remote user above 0.3, unless the local user speaks
        // louder.
        val loudest = remoteVolumeInfo.entries.maxByOrNull { it.value.linearVolume }
            ?.takeIf { it.value.soundLevel().volume > 0.3f }
        val local = localVolumeInfo?.soundLevel()
        if (local != null && local.isSpeaking && local.volume > (loudest?.value?.soundLevel()?.volume ?: 0.3f)) {
            return members.firstOrNull { it.user.uid == senderId }
        }
        return loudest?.let { entry -> members.firstOrNull { it.liveUid == entry.key } }
    }

    override fun isRemoteAudioMuted(member: TalkingMember): Boolean = member.isMute

    override fun isRemoteSpeaking(member: TalkingMember): Boolean =
        member.liveUid?.let { remoteVolumeInfo[it] }?.soundLevel()?.isSpeaking == true

    override fun joinStreamChannel(source: PublishSource, spec: ChannelSpec) {
        _currentPublishSource = source
        _currentSpec = spec
        val controller = videoController ?: VolcVideoController(engine(), context).also { videoController = it }
        controller.setVideoPlayListener(PlayerListener(source))
        controller.loadResource(source.url, source.width, source.height)
    }

    /** The player's events for one source, told to RtcClient as the room's playing state and progress. */
    private inner class PlayerListener(private val source: PublishSource) : VideoPlayListener {
        override fun onBufferStart() = handler.onMovieStateUpdate(NowPlayingInfo(source.itemId, 1, isBuffering = true))
        override fun onBufferEnd() = handler.onMovieStateUpdate(NowPlayingInfo(source.itemId, 1))
        override fun onVideoPlay() = handler.onMovieStateUpdate(NowPlayingInfo(source.itemId, 1))
        override fun onVideoPause() = handler.onMovieStateUpdate(NowPlayingInfo(source.itemId, 2))
        override fun onVideoCompleted() = handler.onMoviePlayingEnded(source.itemId)
        override fun onVideoProgress(millisecond: Long) =
            handler.onMoviePlayUpdate(MoviePlay(source.itemId, millisecond, source.duration))
        // The engine stand-in carries no video track to push the frame to.
        override fun onVideoFrameAvailable(videoFrame: VideoFrame, progressMs: Int) {}
        override fun onError(error: Error?) {
            Timber.d("******* RTCClient: ----Volc----: player error ${error?.code} ${error?.description}")
            handler.onMovieStateUpdate(NowPlayingInfo(source.itemId, 0, errorCode = 1))
        }
    }

    override suspend fun stopEngine() {
        leaveCurrentChannel()
        isRunning = false
    }

    override fun renewToken(token: String) {
        _currentTicket = _currentTicket?.copy(token = token)
    }

    override fun getDebugInfo(): String {
        return listOf(
            "V",
            _currentSpec?.roleSymbol() ?: "-",
            RtcEmoji.fromChannelState(_currentState.value),
        ).joinToString(" | ")
    }

    // connection status: 1 connected, 2 connecting, 4 disconnected
    override fun getLocalConnectionStatus(): Int {
        return when (channelState.value) {
            1 -> 2
            0 -> 4
            else -> 1
        }
    }

    override fun getRemoteConnectionStatus(member: TalkingMember): Int = getLocalConnectionStatus()

    override fun joinChannel(ticket: ChannelTicket, channelSpec: ChannelSpec) {
        val uid = ticket.volcUid ?: throw IllegalStateException("VolcUid cannot be null!")
        isRunning = true
        // Already in (or joining) this room: only the spec is new.
        val inRoom = _currentState.value != 0 && _currentTicket?.channelName == ticket.channelName
        _currentTicket = ticket
        _currentSpec = channelSpec
        if (inRoom) {
            return
        }
        val engine = engine()
        engine.leaveRoom()
        _currentState.value = 1
        engine.joinRoom(ticket.token, ticket.channelName, UserInfo(uid, null), ChannelProfile.CHANNEL_PROFILE_COMMUNICATION)
    }

    override fun leaveCurrentChannel() {
        rtcEngine?.leaveRoom()
        _currentSpec = null
        _currentTicket = null
        _currentPublishSource = null
    }
}
