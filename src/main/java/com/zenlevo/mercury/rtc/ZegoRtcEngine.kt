/*
 * Tracks an RTC channel session: its room state, which audio and video streams it plays or
 * publishes, and per-stream sound levels and online/offline ids. joinChannel passes through
 * checkJoinedRoom, and only once the same room is already joined does it reconcile audio playback,
 * audio publishing and video play against the ChannelSpec. leaveCurrentChannel clears all of this
 * back to idle, while the volume, speaking and connection-status queries read the maps and id
 * collections.
 */
package com.zenlevo.mercury.rtc

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.model.SEIData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Zego ZegoRtcEngine
 */
class ZegoRtcEngine constructor(
    val context: Application,
    val handler: IRtcEventHandler
) : IRtcEngine {
    private var isRunning: Boolean = false
    private var _isPublishing: Boolean = false

    // channel state: 0 idle, 1 joining, 2 joined
    private val _currentState = MutableLiveData(0)
    /**
     * Callers see the same 0/1/2 codes; only this class writes _currentState.
     */
    override val channelState = _currentState.asLiveData()
    private var _currentPublishingAudioId: String? = null
    private var _currentPublishingVideoId: String? = null
    private var _currentPlayingVideoId: String? = null

    /**
     * A copy-on-write list, so joinChannel can remove entries while looping over it: the loop
     * walks a snapshot and never throws ConcurrentModificationException.
     */
    private val _currentPlayingAudioIds = CopyOnWriteArrayList<String?>()

    override fun updateCanvasView(view: View?) {
    }

    override fun getVolume(): Double {
        return _currentVolume
    }

    override fun setVolume(value: Double) {
        _currentVolume = value
    }

    override fun setLocalAudioMuted(muted: Boolean) {
    }

    override fun sendSEIMessage(data: SEIData) {
    }

    override fun pausePlayer() {
    }

    override fun resumePlayer() {
    }

    override fun seekPlayerTo(seekTimeMs: Long) {
    }

    override fun stopMediaPlayer() {
    }

    override fun setSpeakerphone(enable: Boolean) {
    }

    override fun isRunning(): Boolean {
        return isRunning
    }

    override fun isLocalSpeaking(): Boolean {
        return _localSoundStatus.isSpeaking
    }

    override fun checkMaxVolumeMember(
        members: List<TalkingMember>,
        senderId: Long
    ): TalkingMember? {
        var maxMockVolumeMember: TalkingMember? = null
        // A remote stream must beat 0.3 strictly to count, and a stream with no sound status
        // counts as 0. For example, remotes at 0.5 and 0.4 leave mockVolume at 0.5 and maxStreamId
        // on the first.
        var mockVolume = 0.3f
        var maxStreamId: String? = null
        for (streamId in _remoteOnlineIds) {
            val soundStatus = _remoteSoundStatus[streamId]
            val volume = if (soundStatus != null) {
                soundStatus.volume
            } else {
                0f
            }
            if (volume > mockVolume) {
                mockVolume = volume
                maxStreamId = streamId
            }
        }

        // The local speaker wins only if speaking and louder than the best remote, or louder than
        // 0.3 if no remote passed. Local 0.45 against a remote 0.5 picks the remote's member, and
        // local 0.6 picks the member whose uid equals senderId. Null is returned when no member
        // matches.
        if (isLocalSpeaking() && _localSoundStatus.volume > mockVolume) {
            // 本地谈话
            for (member in members) {
                if (member.user.uid == senderId) {
                    maxMockVolumeMember = member
                    break
                }
            }
        } else {
            // member of the loudest remote stream
            for (member in members) {
                if (maxStreamId != null && member.mainStreamId == maxStreamId) {
                    maxMockVolumeMember = member
                    break
                }
            }
        }
        return maxMockVolumeMember
    }

    override fun isRemoteAudioMuted(member: TalkingMember): Boolean {
        return false
    }

    override fun isRemoteSpeaking(member: TalkingMember): Boolean {
        val streamId = member.mainStreamId
        // False when the member has no main stream id or that stream has no recorded level.
        return streamId != null && _remoteSoundStatus[streamId]?.isSpeaking == true
    }

    override fun joinStreamChannel(source: PublishSource, spec: ChannelSpec) {
        _currentPublishSource = source
        // Only the video play id is cleared here; the ticket and spec stay as they were.
        stopPlayingVideoStream(_currentPlayingVideoId)
    }

    override suspend fun stopEngine() {
    }

    override fun renewToken(token: String) {
        Timber.d("******* RTCClient: ----zego----: update token")
    }

    override fun getDebugInfo(): String {
        // With no spec this gives "Z | - | " followed by the RtcEmoji marker for the state.
        return listOf(
            "Z",
            _currentSpec?.roleSymbol() ?: "-",
            RtcEmoji.fromChannelState(_currentState.value),
        ).joinToString(" | ")
    }

    // connection status: 1 connected, 2 connecting, 4 disconnected
    override fun getLocalConnectionStatus(): Int {
        // Joining (1) reports connecting (2), idle (0) reports disconnected (4), and anything
        // else, including joined (2), reports connected (1).
        return when (channelState.value) {
            1 -> {
                2
            }

            0 -> {
                4
            }

            else -> {
                1
            }
        }
    }

    override fun getRemoteConnectionStatus(member: TalkingMember): Int {
        val streamId = member.mainStreamId
        // The online set is checked first, so an id in both collections reports connected. An id
        // in neither, or a null stream id, reports connecting (2).
        return when {
            _remoteOnlineIds.contains(streamId) -> {
                1
            }

            _remoteOfflineIds.contains(streamId) -> {
                4
            }

            else -> {
                2
            }
        }
    }

    private fun checkJoinedRoom(ticket: ChannelTicket): Boolean {
        // A ticket without zegoUid throws IllegalStateException before any state changes.
        ticket.zegoUid
            ?: throw IllegalStateException("ZegoUid cannot be null!")

        // Only an already joined channel (state 2) with the same room name lets joinChannel
        // continue.
        if (_currentState.value == 2 && ticket.channelName == _currentRoomId) {
            return true
        }

        // Otherwise the state moves to joining (1) and false is returned; a repeat call while
        // joining changes nothing.
        if (_currentState.value != 1) {
            if (_currentRoomId != null) {
                Timber.d("******* RTCClient: ----Zego----: logout room for join")
            }
            _currentState.value = 1
            Timber.d("******* RTCClient: ----Zego----: login room")
        }
        return false
    }

    private fun logoutRoom() {
        Timber.d("******* RTCClient: ----Zego----: logout room")
    }

    private var _currentTicket: ChannelTicket? = null
    private var _currentSpec: ChannelSpec? = null
    private var _currentPublishSource: PublishSource? = null
    private var _currentRoomId: String? = null
    private var _currentVolume = 0.7

    private var _localSoundStatus: SoundLevel = SoundLevel(0f, 0)
    override fun joinChannel(ticket: ChannelTicket, channelSpec: ChannelSpec) {
        // Ticket and spec are stored before the check, so they are kept even when the call returns
        // early.
        _currentTicket = ticket
        _currentSpec = channelSpec
        if (!checkJoinedRoom(ticket)) {
            return
        }

        // Stream ids dropped from the spec lose their playing entry, mic status and offline mark.
        for (audioId in _currentPlayingAudioIds) {
            if (!channelSpec.audioStreamIds.contains(audioId)) {
                _remoteMicStatus.remove(audioId)
                _remoteOfflineIds.remove(audioId)
                _currentPlayingAudioIds.remove(audioId)
                Timber.d("******* RTCClient: ----Zego----(voice): stop playing voice stream $audioId")
            }
        }

        for (audioId in channelSpec.audioStreamIds) {
            // The ticket's own main stream is never played back, and ids already playing are not
            // added twice.
            if (audioId != ticket.mainStreamId && !_currentPlayingAudioIds.contains(audioId)) {
                _currentPlayingAudioIds.add(audioId)
                Timber.d("******* RTCClient: ----Zego----(voice): start playing voice stream $audioId")
            }
        }

        // Presenters publish audio on the ticket's main stream, switching when that id changes;
        // any other role stops publishing.
        if (channelSpec.channelRole.isPresenter) {
            if (_currentPublishingAudioId == null || _currentPublishingAudioId != ticket.mainStreamId) {
                _currentPublishingAudioId = ticket.mainStreamId
                Timber.d("******* RTCClient: ----Zego----(voice): start publish voice stream ${ticket.mainStreamId}")
            }
        } else {
            if (_currentPublishingAudioId != null) {
                Timber.d("******* RTCClient: ----Zego----(voice): stop publish voice stream ${ticket.mainStreamId}")
                _currentPublishingAudioId = null
            }
        }

        // With no stream spec, video publishing stops and video play is left unchanged.
        if (channelSpec.streamSpec == null) {
            if (_currentPublishingVideoId != null) {
                // stop publish
                stopMediaPlayer()
                stopPublishVideoStream()
            }
            return
        }
        if (channelSpec.channelRole.isScreenViewer) {
            if (_currentPublishingVideoId != null) {
                // stop publish
                stopMediaPlayer()
                stopPublishVideoStream()
            }
            val streamSpec = channelSpec.streamSpec!!
            if (_currentPlayingVideoId != streamSpec.streamId) {
                if (_currentPlayingVideoId != null) {
                    // stop play
                    stopPlayingVideoStream(_currentPlayingVideoId)
                }
                // Play starts only for a stream that is already online. If it is not, the playing
                // id stays null, so a later joinChannel with the same spec tries again.
                if (_remoteOnlineIds.contains(streamSpec.streamId)) {
                    // start play
                    startPlayVideoStream(streamSpec.streamId, handler.currentCanvasView())
                }
            }
            return
        }
    }

    override fun leaveCurrentChannel() {
        // Clears everything joinChannel and the sound-level maps hold, returning the channel state
        // to idle (0).
        logoutRoom()
        _currentState.value = 0
        _currentSpec = null
        _currentTicket = null
        _currentPublishSource = null
        _currentPublishingAudioId = null
        _currentPublishingVideoId = null
        _currentPlayingVideoId = null
        _currentPlayingAudioIds.clear()

        _localSoundStatus = SoundLevel(0f, 0)
        _remoteMicStatus.clear()
        _remoteSoundStatus.clear()
        _remoteOnlineIds.clear()
        _remoteOfflineIds.clear()
    }

    /**
     * Per-stream mic status and sound levels, plus online and offline ids, read by the volume,
     * speaking and connection queries and cleared on leave.
     */
    private val _remoteMicStatus = mutableMapOf<String, Int>()
    private val _remoteSoundStatus = mutableMapOf<String, SoundLevel>()
    private val _remoteOnlineIds = mutableSetOf<String>()
    private val _remoteOfflineIds = mutableListOf<String>()

    // start play video stream
    private fun startPlayVideoStream(streamId: String?, view: View?) {
        // The recorded id is what joinChannel compares to decide whether to switch streams.
        _currentPlayingVideoId = streamId

        Timber.d("******* RTCClient: ----Zego----(video): start playing video stream $streamId")
    }

    // stop play video stream
    private fun stopPlayingVideoStream(streamId: String?) {
        // The id is cleared whatever streamId is passed; the argument only appears in the log.
        _currentPlayingVideoId = null
        Timber.d("******* RTCClient: ----Zego----(video): stop playing video stream $streamId")
    }

    private fun stopPublishVideoStream() {
        _currentPublishingVideoId = null
        Timber.d("******* RTCClient: ----Zego----(video): stop publish video stream")
    }

    /**
     * Built on first access, with Kotlin reflection support for data classes.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder().apply { add(KotlinJsonAdapterFactory()) }.build()
    }

    /**
     * Created lazily; it describes the generic type SEIData<MoviePlay> for Moshi adapters.
     */
    private val moshiType: ParameterizedType by lazy {
        Types.newParameterizedType(SEIData::class.java, MoviePlay::class.java)
    }
}
