/*
 * Drives one real-time voice and video channel at a time through an IRtcEngine, and mirrors its
 * playback state into the RTM view model store and SEI messages. joinChannel is the entry point
 * and can return early twice: when an engine of another vendor is still running, or when no
 * matching ticket is cached. Each of those cases starts a MainScope coroutine that calls
 * joinChannel again with whatever spec is current when it finishes. _channelSpec is the shared
 * state: most methods read it, do nothing when it is null, and ignore play items whose id differs
 * from its stream item. Movie playback flows from updatePlayStream through
 * checkStreamSourceAvailable into joinScreenChannel, while EngineEventHandler feeds engine
 * callbacks back into sendMoviePlay and sendPlayingState.
 */
package com.zenlevo.mercury.rtc

import videosource.VideoSourceInfo
import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.mercury.R
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.model.NowPlayingInfo
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.SEIData
import com.zenlevo.mercury.ui.common.getSeconds
import com.zenlevo.mercury.ui.common.requestPermission
import com.zenlevo.mercury.utils.VideoInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// Bit 0 marks a presenter, bit 4 a screen-share host.
inline val Int.isAudience: Boolean
    get() = this and 1 == 0

/**
 * Example: role 17 (binary 10001) is a presenter and a screen host; role 16 is an audience member
 * and a screen host.
 */
inline val Int.isPresenter: Boolean
    get() = this and 1 == 1

inline val Int.isScreenViewer: Boolean
    get() = this and (1 shl 4) == 0

inline val Int.isScreenHost: Boolean
    get() = this and (1 shl 4) == (1 shl 4)

/**
 * Unlike getOrPut, a null from defaultValue is returned but not stored, so the next call with that
 * key runs defaultValue again; a key mapped to null also counts as missing.
 */
fun <K, V> MutableMap<K, V>.getOrPutNull(key: K, defaultValue: Function0<V?>): V? {
    val value = get(key)
    return if (value == null) {
        val answer = defaultValue()
        if (answer != null) {
            put(key, answer)
        }
        answer
    } else {
        value
    }
}

/**
 * ticketFetcher is called with the thread id and engine vendor of a spec; the two report callbacks
 * receive the current channel's thread id.
 */
class RtcClient(
    val context: Application,
    val telemeter: Telemeter,
    val ticketFetcher: suspend (Long, Int) -> RtcTicket,
    val reportLocalSpeaking: (Long) -> Unit,
    val reportLocalPlaying: (Long) -> Unit,
    val requireRtmVMStore: () -> RtmViewModelStore,
    val snapshotManager: () -> SnapshotManager,
) {
    var ignoreReviewMode: Boolean = false

    /**
     * Set by joinScreenChannel once a resolved source matches the current stream item, and cleared
     * at the start of every updatePlayStream; videoSize reads it.
     */
    private var _currentPublishSource: PublishSource? = null
    /**
     * One engine per vendor code, filled lazily by engineForSpec and never removed, so a stopped
     * engine is reused when its vendor comes back.
     */
    private val typedEngines = mutableMapOf<Int, IRtcEngine>()
    /**
     * Holds the engine picked by the last checkEngineAvailable call, which is null while an old
     * engine is being stopped.
     */
    private val _currentEngineLiveData = MutableLiveData<IRtcEngine?>(null)
    private val currentEngine: IRtcEngine?
        get() = _currentEngineLiveData.value
    private val _channelSpec = MutableLiveData<ChannelSpec?>()
    private val _currentPlayingInfo = MutableLiveData<NowPlayingInfo?>()
    private val _audioRoute = MutableLiveData<Int>(0)
    /**
     * Canvas providers by thread id; only the entry for the current channel's thread is handed to
     * the engine through currentCanvasView.
     */
    private val _canvasProviders = mutableMapOf<Long, IRtcCanvasProvider?>()
    private val DEFAULT_VOLUME = 0.7
    private var _currentVolume: Double = DEFAULT_VOLUME
    /**
     * Reused by checkTicketAvailable while thread id and vendor match the spec; cleared by
     * leaveCurrentChannel so the next join fetches a new one.
     */
    private var _currentTicket: ChannelTicket? = null
    /**
     * While set, checkTicketAvailable returns null at once, so at most one ticket fetch runs at a
     * time.
     */
    private var _isRequestingTicket = false
    /**
     * While set, checkEngineAvailableImpl returns null at once, so only one shutdown of old
     * engines runs at a time.
     */
    private var _isEngineStopping = false

    val channelSpec = _channelSpec.asLiveData()

    /**
     * Whether the local audio is muted by an admin.
     */
    val localMuteByAdmin = MutableLiveData<Boolean?>()

    /**
     * Whether the local user muted their own audio.
     */
    val localMuteByPresenter = MutableLiveData<Boolean?>()

    val audioRoute = _audioRoute.asLiveData()

    val debugInfo: String
        get() {
            // Falls back to a fixed symbol string when no engine has been picked.
            return currentEngine?.getDebugInfo() ?: "\uD83E\uDD21"
        }

    val localConnectionStatus: Int
        get() {
            // Returns 2 when there is no current spec or no engine for it.
            return engineForSpec(_channelSpec.value)?.getLocalConnectionStatus() ?: 2
        }

    val videoSize: Size
        get() {
            // Reads 0 x 0 until a publish source is set, for example right after updatePlayStream
            // clears it.
            return Size(_currentPublishSource?.width ?: 0, _currentPublishSource?.height ?: 0)
        }

    val volume: Double
        get() {
            return _currentVolume
        }

    val currentEngineLiveData: LiveData<IRtcEngine?>
        get() = _currentEngineLiveData.asLiveData()

    /**
     * Publishes every result to currentEngineLiveData, so observers also see null while old
     * engines are being stopped.
     */
    private fun checkEngineAvailable(spec: ChannelSpec): IRtcEngine? {
        val engine = checkEngineAvailableImpl(spec)
        _currentEngineLiveData.value = engine
        return engine
    }

    /**
     * Returns null and starts a background shutdown when any engine of a different vendor is still
     * running. The coroutine stops each of those engines, waits one second after each, clears the
     * stopping flag, then rejoins. Example: with two such engines running, the rejoin comes about
     * two seconds later.
     */
    private fun checkEngineAvailableImpl(spec: ChannelSpec): IRtcEngine? {
        if (_isEngineStopping) {
            return null
        }
        val runningOldEngines = typedEngines.entries.filter {
            it.key != spec.engineVendor && it.value.isRunning()
        }
        if (runningOldEngines.isEmpty()) {
            return engineForSpec(spec)
        }
        _isEngineStopping = true
        MainScope().launch {
            for ((engineVendor, engine) in runningOldEngines) {
                Timber.d("******* RTCClient: stop $engineVendor engine")
                engine.stopEngine()
                // wait before stopping the next engine or rejoining
                delay(1000)
            }
            // Cleared before the rejoin so that joinChannel is not turned away by the check at the
            // top of this method.
            _isEngineStopping = false
            // Uses the spec current at this moment, which may differ from the one that started the
            // shutdown, and skips the rejoin if the channel was left meanwhile.
            _channelSpec.value?.let {
                joinChannel(it)
            }
        }
        return null
    }


    /**
     * Resolves size, bitrate and duration for the stream item and throws when no usable source
     * exists; updatePlayStream turns that into an error state. Bitrates are divided by 1024 with
     * integer division, e.g. 2,048,000 becomes 2000.
     */
    private suspend fun checkStreamSourceAvailable(spec: StreamSpec): PublishSource {
        return when(spec.playItem.itemType) {
            1 -> {
                Timber.d("******* RTCClient: request local video info: $spec")
                // Item type 1 treats playSourceId as a local file path; every other type is
                // fetched as a remote source.
                val videoUri = Uri.fromFile(File(spec.playItem.playSourceId))
                val videoInfo = VideoInfo.fromUri(context, videoUri)
                PublishSource(
                    itemId = spec.playItem.itemId,
                    width = videoInfo.width,
                    height = videoInfo.height,
                    bitrate = videoInfo.bitRate / 1024,
                    duration = videoInfo.duration,
                    url = spec.playItem.playSourceId,
                )
            }
            else -> {
                Timber.d("******* RTCClient: request remote video info: $spec")
                // The fetch runs on the IO dispatcher so the calling coroutine's thread is not
                // blocked by it.
                val videoSourceInfo = withContext(Dispatchers.IO) {
                    VideoSourceInfo.fetchVideoInfo(spec.playItem.playSourceId)
                }
                // resolutions in order of preference
                val understandResolutions = listOf("720p", "540p", "480p", "360p", "240p", "144p")
                // Status 4 is rejected before any stream is looked at.
                if (videoSourceInfo.status == 4) {
                    throw UnsupportedOperationException("Un support video source")
                }
                // Keeps the preference order, matches case-insensitively and takes the first
                // stream for each resolution. Example: streams 1080p, 480P and 360p give
                // candidates 480P then 360p, so 480P is used and 1080p is never chosen.
                val candidates = understandResolutions.mapNotNull {theResolution ->
                    videoSourceInfo.videoStreams.firstOrNull {
                        it.resolution.equals(theResolution, ignoreCase = true)
                    }
                }
                val playStream = candidates.firstOrNull() ?: throw UnsupportedOperationException("Un support video source")
                PublishSource(
                    itemId = spec.playItem.itemId,
                    width = playStream.width,
                    height = playStream.height,
                    bitrate = playStream.bitRate / 1024,
                    duration = videoSourceInfo.duration.getSeconds(),
                    url = if (playStream.hasUrl) playStream.url else null,
                )
            }
        }
    }

    /**
     * Returns the cached ticket when thread id and vendor match. Otherwise it returns null and,
     * unless a fetch is already running, starts one that caches the result and calls joinChannel
     * again. A failed fetch is only logged, so the join stays pending until something calls
     * joinChannel again.
     */
    private fun checkTicketAvailable(spec: ChannelSpec): ChannelTicket? {
        if (_isRequestingTicket) {
            return null
        }
        // reuse the cached ticket for the same thread and engine
        _currentTicket?.let {
            if (it.threadId == spec.threadId && it.engineVendor == spec.engineVendor) {
                return it
            }
        }
        _isRequestingTicket = true
        MainScope().launch {
            try {
                Timber.d("******* RTCClient: request channel ticket for $spec")
                val ticket = ticketFetcher(spec.threadId, spec.engineVendor)
                _isRequestingTicket = false
                // Keyed by the spec that was requested, and zegoUid and volcUid both take liveUid.
                // If the current spec changed meanwhile, the rejoin below does not match this
                // ticket and starts another fetch.
                _currentTicket = ChannelTicket(
                    threadId = spec.threadId,
                    engineVendor = spec.engineVendor,
                    token = ticket.token,
                    channelName = ticket.channelName,
                    agoraUid = ticket.agoraUid,
                    zegoUid = ticket.liveUid,
                    volcUid = ticket.liveUid,
                    mainStreamId = ticket.mainStreamId,
                )
                _channelSpec.value?.let {
                    joinChannel(it)
                }
            } catch (ex: Exception) {
                _isRequestingTicket = false
                Timber.e(ex)
            }
        }
        return null
    }

    /**
     * Returns the stored engine for the spec's vendor, or creates one. Only vendor 3 creates an
     * engine (a VolcRtcEngine), so any other vendor, or a null spec, gets null.
     */
    private fun engineForSpec(spec: ChannelSpec?): IRtcEngine? {
        return spec?.let { channelSpec ->
            val vendor = channelSpec.engineVendor
            typedEngines[vendor] ?: run {
                var engine: IRtcEngine? = null
                if (channelSpec.engineVendor == 3) {
                    engine =  VolcRtcEngine(context, EngineEventHandler())
                }
                engine?.let {
                    typedEngines[vendor] = it
                }
                engine
            }
        }
    }

    /**
     * Stores the spec and the admin mute before the checks, so the async retries those checks
     * start will rejoin with this latest spec. Audience roles always clear the self-mute and
     * unmute the engine. Other roles stay muted when either the admin or the local user has muted
     * them.
     */
    fun joinChannel(spec: ChannelSpec) {
        _channelSpec.value = spec
        localMuteByAdmin.value = spec.mutedByAdmin
        val engine = checkEngineAvailable(spec) ?: return
        val ticket = checkTicketAvailable(spec) ?: return
        Timber.d("******* RTCClient: join channel")
        engine.joinChannel(ticket, spec)
        if (spec.channelRole.isAudience) {
            localMuteByPresenter.value = false
            engine.setLocalAudioMuted(false)
        } else {
            engine.setLocalAudioMuted(spec.mutedByAdmin || localMuteByPresenter.value == true)
        }
    }

    /**
     * Drops a source resolved for an item that is no longer the current stream item, e.g. when
     * updatePlayStream ran again during an earlier fetch. The stored volume is applied before the
     * stream channel is joined.
     */
    private fun joinScreenChannel(source: PublishSource) {
        val spec = _channelSpec.value ?: return
        val streamSpec = spec.streamSpec ?: return
        if (streamSpec.playItem.itemId != source.itemId) {
            return
        }
        _currentPublishSource = source
        val engine = checkEngineAvailable(spec) ?: return
        Timber.d("******* RTCClient: join screen channel")
        engine.setVolume(_currentVolume)
        engine.joinStreamChannel(source, spec)
    }

    /**
     * Records the progress in the store and sends it as an SEI message together with the last
     * known playing state, then reports local playing for the thread.
     */
    private fun sendMoviePlay(moviePlay: MoviePlay) {
        val spec = _channelSpec.value ?: return
        requireRtmVMStore().updateLocalMoviePlay(spec.threadId, moviePlay)
        engineForSpec(spec)?.sendSEIMessage(SEIData(moviePlay, _currentPlayingInfo.value))
        reportLocalPlaying(spec.threadId)
    }

    /**
     * Ignores states for items other than the current stream item. The state goes out as a
     * debounced control message and is cached, so later SEI messages and volume changes carry it.
     * Passing syncWithLocal = false skips the local store update.
     */
    private fun sendPlayingState(state: NowPlayingInfo, syncWithLocal: Boolean = true, throwable: Throwable? = null) {
        val spec = _channelSpec.value ?: return
        if (spec.streamSpec?.playItem?.itemId != state.itemId) return
        if (syncWithLocal) {
            requireRtmVMStore().updateNowPlayingInfo(spec.threadId, state.copyToLocalInfo(throwable))
        }
        val message = RtmMessage(
            type = 222,
            threadId = spec.threadId,
            ref = RtmMessage.Ref(
                itemId = state.itemId,
                nowPlayingInfo = state,
            ),
        )
        requireRtmVMStore().sendControlMessageDebounced(message)
        _currentPlayingInfo.value = state
    }


    fun checkMaxVolumeMember(members: List<TalkingMember>, senderId: Long): TalkingMember? {
        return engineForSpec(_channelSpec.value)?.checkMaxVolumeMember(members, senderId)
    }

    /**
     * Presenters and screen hosts must first grant audio recording. On Android 12 (API level S)
     * and above, every role must also grant Bluetooth connect. Any refusal returns without
     * joining.
     */
    suspend fun checkPermissionAndJoinChannel(fragment: Fragment, spec: ChannelSpec, ignored: Long) {
        if (spec.channelRole.isPresenter || spec.channelRole.isScreenHost) {
            val rationale = fragment.getString(R.string.chat_voice_permission_rejected, fragment.getBrandName())
            if (!fragment.requestPermission(Manifest.permission.RECORD_AUDIO, rationale)) {
                return
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            joinChannel(spec)
            return
        }
        val rationale = fragment.getString(R.string.nearby_devices_permission_denied, fragment.getBrandName())
        if (!fragment.requestPermission(Manifest.permission.BLUETOOTH_CONNECT, rationale)) {
            return
        }
        joinChannel(spec)
    }

    /**
     * Returns 1 when the member is null or no engine can answer.
     */
    fun getRemoteVoiceStatus(member: TalkingMember?): Int {
        return member?.let { theMember ->
            engineForSpec(_channelSpec.value)?.getRemoteConnectionStatus(theMember)
        } ?: 1
    }

    /**
     * Always false while the local audio is muted by an admin or by the local user.
     */
    fun isLocalSpeaking(): Boolean {
        if (localMuteByAdmin.value == true || localMuteByPresenter.value == true) {
            return false
        }
        // Also false when there is no current spec or engine.
        return engineForSpec(_channelSpec.value)?.isLocalSpeaking() ?: false
    }

    /**
     * This method and isRemoteVoiceMuted both give false when the member is null or there is no
     * engine.
     */
    fun isRemoteSpeaking(member: TalkingMember?): Boolean {
        return member?.let { theMember ->
            engineForSpec(_channelSpec.value)?.isRemoteSpeaking(theMember) ?: false
        } ?: false
    }

    fun isRemoteVoiceMuted(member: TalkingMember?): Boolean {
        return member?.let { theMember ->
            engineForSpec(_channelSpec.value)?.isRemoteAudioMuted(theMember) ?: false
        } ?: false
    }

    fun joinChannel(threadId: Long, spec: ChannelSpec) = joinChannel(spec)

    /**
     * Does nothing unless threadId is the current channel's, so a late leave for an old thread
     * cannot end a newer channel.
     */
    fun leaveChannel(threadId: Long) {
        if (_channelSpec.value?.threadId != threadId) {
            return
        }
        leaveCurrentChannel()
    }

    /**
     * Clears the store's playback entries and stops the player before leaving. It then resets
     * self-mute, volume and ticket, so the next join starts fresh and fetches a new ticket. The
     * canvas provider entry is set to null rather than removed.
     */
    fun leaveCurrentChannel() {
        val spec = _channelSpec.value ?: return
        requireRtmVMStore().updateLocalMoviePlay(spec.threadId, null)
        requireRtmVMStore().updateNowPlayingInfo(spec.threadId, null)
        engineForSpec(spec)?.let {
            it.stopMediaPlayer()
            it.leaveCurrentChannel()
        }
        _canvasProviders[spec.threadId] = null
        _channelSpec.value = null
        _currentPlayingInfo.value = null
        localMuteByPresenter.value = false
        _currentVolume = DEFAULT_VOLUME
        _currentTicket = null
    }

    /**
     * This method, resumePlayer and seekPlayerTo act only when itemId is the current stream item.
     */
    fun pausePlayer(itemId: Long) {
        val spec = _channelSpec.value ?: return
        if (spec.streamSpec?.playItem?.itemId != itemId) return
        engineForSpec(spec)?.pausePlayer()
    }

    fun resumePlayer(itemId: Long) {
        val spec = _channelSpec.value ?: return
        if (spec.streamSpec?.playItem?.itemId != itemId) return
        engineForSpec(spec)?.resumePlayer()
    }

    fun seekPlayerTo(itemId: Long, seekTimeMs: Long) {
        val spec = _channelSpec.value ?: return
        if (spec.streamSpec?.playItem?.itemId != itemId) return
        engineForSpec(spec)?.seekPlayerTo(seekTimeMs)
    }

    /**
     * Ignores owners that are already destroyed, and pushes the view to the engine only when
     * threadId is the current channel. When the owner is destroyed, the entry is removed only if
     * it still holds this provider, so a newer provider for the same thread survives.
     */
    fun setCanvasProvider(threadId: Long, provider: IRtcCanvasProvider?, lifecycleOwner: LifecycleOwner) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        _canvasProviders[threadId] = provider
        if (_channelSpec.value?.threadId == threadId) {
            engineForSpec(_channelSpec.value)?.updateCanvasView(provider?.canvasView)
        }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (_canvasProviders[threadId] == provider) {
                    _canvasProviders.remove(threadId)
                }
            }
        })
    }

    /**
     * The engine mute is the OR of both flags, so unmuting yourself keeps the engine muted while
     * an admin mute is set; the admin setter and the toggle below follow the same rule.
     */
    fun setLocalMute(muted: Boolean) {
        localMuteByPresenter.value = muted
        engineForSpec(_channelSpec.value)?.setLocalAudioMuted(muted || localMuteByAdmin.value == true)
    }


    fun setLocalMutedByAdmin(muted: Boolean) {
        localMuteByAdmin.value = muted
        engineForSpec(_channelSpec.value)?.setLocalAudioMuted(muted || localMuteByPresenter.value == true)
    }

    fun setSpeakerphone(enable: Boolean) {
        engineForSpec(_channelSpec.value)?.setSpeakerphone(enable)
    }

    /**
     * Also rebroadcasts the cached playing state with the new volume, which sendPlayingState
     * passes on only while that state's item is the current stream item.
     */
    fun setVolume(value: Double) {
        _currentVolume = value
        engineForSpec(_channelSpec.value)?.setVolume(value)

        _currentPlayingInfo.value?.let {
            sendPlayingState(it.copy(volume = value))
        }
    }

    /**
     * A null self-mute counts as unmuted, so the first toggle mutes.
     */
    fun toggleLocalVoiceMuted() {
        val isMuted = localMuteByPresenter.value ?: false
        localMuteByPresenter.value = !isMuted
        engineForSpec(_channelSpec.value)?.setLocalAudioMuted(!isMuted || localMuteByAdmin.value == true)
    }

    /**
     * Clears the publish source first, so videoSize reads 0 x 0 until the new source joins. For a
     * new item it stops the old player and announces a preparing state and a zero-progress
     * MoviePlay. It then resolves the source, which may suspend on a network fetch.
     */
    suspend fun updatePlayStream(streamSpec: StreamSpec?) {
        _currentPublishSource = null
        val spec = _channelSpec.value ?: return
        if (streamSpec == null) {
            engineForSpec(spec)?.stopMediaPlayer()
            return
        }

        val itemId = streamSpec.playItem.itemId
        engineForSpec(spec)?.stopMediaPlayer()
        sendPlayingState(NowPlayingInfo(itemId = itemId, state = 0, isPreparing = true))
        sendMoviePlay(
            MoviePlay(
                itemId = itemId,
                progress = 0L,
                duration = streamSpec.playItem.duration ?: 0,
            )
        )

        // Any exception from resolving or joining becomes errorCode 1. It is reported only if the
        // same item is still current, since the channel may have moved on during the fetch.
        try {
            val sourceInfo = checkStreamSourceAvailable(streamSpec)
            joinScreenChannel(sourceInfo)
        } catch (ex: Exception) {
            _channelSpec.value?.streamSpec?.playItem?.let { theContent ->
                if (theContent.itemId == itemId) {
                    // An IllegalArgumentException is reported without the throwable; every other
                    // exception is passed on with it.
                    if (ex is IllegalArgumentException) {
                        sendPlayingState(NowPlayingInfo(itemId = theContent.itemId, state = 0, errorCode = 1))
                    } else {
                        sendPlayingState(NowPlayingInfo(itemId = theContent.itemId, state = 0, errorCode = 1), throwable = ex)
                    }
                }
            }
        }
    }


    /**
     * Routes engine callbacks back into this client; each callback that needs the channel reads
     * the current spec at the time it is called.
     */
    inner class EngineEventHandler : IRtcEventHandler {
        override fun dispatchSnapshotTask(
            identifier: LiveFrameIdentifier,
            bitmapProvider: suspend () -> Bitmap?,
            duration: Long
        ) {
            snapshotManager().dispatchTask(identifier, bitmapProvider, duration)
        }

        override fun checkSnapshotTask(identifier: LiveFrameIdentifier): Boolean {
            return snapshotManager().containsFrame(identifier)
        }

        /**
         * Null when there is no channel or no provider for the current thread.
         */
        override fun currentCanvasView(): View? {
            return _channelSpec.value?.let {
                _canvasProviders[it.threadId]
            }?.canvasView
        }

        override fun onAudioRouteTypeChanged(theAudioRoute: Int) {
            // postValue lets the engine call this from any thread.
            _audioRoute.postValue(theAudioRoute)
        }

        /**
         * Only for the current stream item: sends the end control message at once, not debounced,
         * then logs the end of playback.
         */
        override fun onMoviePlayingEnded(itemId: Long) {
            val store = requireRtmVMStore()
            val spec = _channelSpec.value ?: return
            if (itemId != spec.streamSpec?.playItem?.itemId) return
            store.sendControlMessage(
                RtmMessage(
                    type = 218,
                    threadId = spec.threadId,
                    ref = RtmMessage.Ref(
                        itemId = itemId,
                    )
                )
            )
            store.logEndPlayingVideo(spec.threadId, itemId)
        }

        override fun onMoviePlayUpdate(moviePlay: MoviePlay) {
            sendMoviePlay(moviePlay)
        }

        /**
         * The log step checks neither the item nor the engine: state 1 logs a start and any other
         * state logs an end, both for state.itemId.
         */
        override fun onMovieStateUpdate(state: NowPlayingInfo) {
            sendPlayingState(state)

            val spec = _channelSpec.value ?: return
            if (state.state == 1) {
                requireRtmVMStore().logStartPlayingVideo(spec.threadId, state.itemId)
            } else {
                requireRtmVMStore().logEndPlayingVideo(spec.threadId, state.itemId)
            }
        }

        /**
         * Applies a remote peer's progress and state only for the local stream item. A remote
         * volume replaces the local one, and the state is stored without being rebroadcast.
         */
        override fun onRemoteStateUpdate(moviePlay: MoviePlay, state: NowPlayingInfo?) {
            val spec = _channelSpec.value ?: return
            val store = requireRtmVMStore()
            val localItemId = spec.streamSpec?.playItem?.itemId
            if (localItemId == moviePlay.itemId) {
                store.updateLocalMoviePlay(spec.threadId, moviePlay)
            }
            state?.let { theState ->
                if (theState.itemId == localItemId) {
                    theState.volume?.let {
                        _currentVolume = it
                    }
                    _currentPlayingInfo.value = theState
                    store.updateNowPlayingInfo(spec.threadId, theState.copyToLocalInfo(null))
                }
            }
        }

        /**
         * Fetches a fresh token in the background and applies it only if the channel still has the
         * same thread and vendor when the fetch returns; failures are only logged.
         */
        override fun onRenewToken() {
            val spec = _channelSpec.value ?: return
            MainScope().launch {
                try {
                    val ticket = ticketFetcher(spec.threadId, spec.engineVendor)
                    _channelSpec.value?.let {
                        if (it.threadId == spec.threadId && it.engineVendor == spec.engineVendor) {
                            engineForSpec(it)?.renewToken(ticket.token)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
        }

        override fun reportSessionStart(event: String) {
            telemeter.time(event)
        }

        override fun reportSessionStop(event: String) {
            telemeter.log(event)
        }

        /**
         * Reports only while a channel is set.
         */
        override fun reportSpeakingIfNeeded() {
            _channelSpec.value?.let {
                reportLocalSpeaking(it.threadId)
            }
        }

    }
}
