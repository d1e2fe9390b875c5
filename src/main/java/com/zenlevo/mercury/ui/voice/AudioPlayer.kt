/*
 * Wraps one MediaPlayer that plays one Source at a time and exposes its target, state, buffering
 * flag and play position as LiveData. play either joins or resumes the current target, or detaches
 * it and prepares the player asynchronously, returning a fresh session id. The detach functions
 * and the player's completion and error listeners all end in detachCurrent, which clears the
 * target and its lifecycle owners, resets the state and wakes any waitForFinish callers. Every
 * attached lifecycle owner shares the target's single observer, and when one pauses while none
 * stays resumed, playback is cancelled. The audio manager and focus objects are only stored by
 * their setters and used to give up focus on completion.
 */
package com.zenlevo.mercury.ui.voice

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.asLiveData
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * showError receives the what and extra codes passed to the player's error listener.
 */
class AudioPlayer(val showError: (what: Int, extra: Int) -> Unit) {

    data class Source(val url: String, val sourceId: String)

    /**
     * Owners attached to the current target, each with the target's lifecycleObserver registered;
     * emptied on every detachCurrent.
     */
    val lifecycleOwners = mutableListOf<LifecycleOwner>()

    /**
     * Null until play creates a player, and set back to null whenever detachCurrent releases it.
     */
    private var impl: MediaPlayer? = null
    private var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioManager: AudioManager? = null

    private var playPositionChecker: Job? = null

    /**
     * sessionId is a new random value on each fresh play, so two plays of the same source still
     * get different sessions.
     */
    data class Target(val source: Source, val groupId: String?, val lifecycleObserver: DefaultLifecycleObserver, val sessionId: String);

    private val _currentTarget:MutableLiveData<Target?> = MutableLiveData(null)
    val currentTarget = _currentTarget.asLiveData()

    val currentSource = _currentTarget.map { it?.source }


    enum class State {
        DETACHED,
        PREPARING,
        RUNNING,
        PAUSED
    }

    private val _state = MutableLiveData(State.DETACHED)
    private val _isBuffering = MutableLiveData(false)
    private val _playPosition = MutableLiveData(0L) // In milliseconds

    val state = _state.asLiveData()
    val isBuffering = _isBuffering.asLiveData()
    val playPosition = _playPosition.asLiveData()

    /**
     * Deferreds handed out by waitForFinish; each completes with the reason of the next
     * detachCurrent.
     */
    private val waitTasks = mutableListOf<CompletableDeferred<FinishReason>>()

    enum class FinishReason {
        NOT_STARTED,
        COMPLETED,
        ERROR,
        ABORT,
        CANCEL
    }

    init {
        //Spawn coroutine to frequently check the the play position
        MainScope().launch {
            // Entering RUNNING starts one polling job if none exists; any other state cancels it,
            // so the position stops updating while paused or preparing.
            _state.observeForever { state ->
                if(state == State.RUNNING) {
                    if(playPositionChecker == null) {
                        playPositionChecker = MainScope().launch {
                            while(true) {
                                // Falls back to 0 when there is no player.
                                val pos = impl?.let { it.currentPosition } ?: 0
                                _playPosition.value = pos.toLong()
                                delay(500)
                            }
                        }
                    }
                }
                else {
                    playPositionChecker?.cancel()
                    playPositionChecker = null
                }
            }
        }
    }

    /**
     * With releasePlayer false the stopped player is kept, so play can re-prepare the same source
     * on it. Observers are removed from the owners before the list is cleared; otherwise a later
     * onPause from a stale owner could still detach.
     */
    private fun detachCurrent(releasePlayer: Boolean, reason: FinishReason) {
        impl?.stop()

        _currentTarget.value?.let { t -> lifecycleOwners.forEach { it.lifecycle.removeObserver(t.lifecycleObserver) } }
        _currentTarget.value = null
        lifecycleOwners.clear()

        if (releasePlayer) {
            impl?.reset()
            impl?.release()
            impl = null
        }

        _state.value = State.DETACHED
        _playPosition.postValue(0)
        // Each waiter gets this call's reason, and the list is emptied so later sessions start
        // with no waiters.
        waitTasks.forEach { it.complete(reason) }
        waitTasks.clear()
    }

    /**
     * Compares the whole Source, so both url and sourceId must match.
     */
    fun detach(source: Source) {
        if(currentSource.value == source)
            detachCurrent(true, FinishReason.ABORT)
    }

    fun detachCurrentUrl() {
        detachCurrent(true, FinishReason.ABORT)
    }

    fun detachForGroup(groupId: String) {
        if(groupId == _currentTarget.value?.groupId) {
            detachCurrent(true, FinishReason.ABORT)
        }
    }

    fun detachSession(sessionId: String) {
        if (_currentTarget.value?.sessionId == sessionId) {
            detachCurrent(true, FinishReason.ABORT)
        }
    }

    /**
     * Matches on url alone, ignoring sourceId.
     */
    fun detachUrl(url: String) {
        if(currentSource.value?.url == url)
            detachCurrent(true, FinishReason.ABORT)
    }

    fun isPlaying()
        = _state.value == State.RUNNING

    /**
     * The state becomes PAUSED even while PREPARING, which makes the prepared listener skip
     * starting; the player itself is only paused if it was running.
     */
    fun pause() {
        val wasRunning = _state.value == State.RUNNING
        _state.value = State.PAUSED
        if (wasRunning) impl?.pause()
    }

    fun play(
        lifecycleOwner: LifecycleOwner,
        source: Source,
        groupId: String? = null
    ): String? {
        //Don't attach to dead lifecycle owner
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return null

        // Joining needs the same source and the same groupId; the same source with a different
        // group goes through the re-prepare path below.
        val attachToCurrent = _currentTarget.value?.let {
            it.source == source && it.groupId == groupId
        } ?: false

        if (attachToCurrent) {
            if(lifecycleOwners.contains(lifecycleOwner)) {
                //If an existing lifecycle owner ask to play, resume playback if paused
                //Otherwise, just ignore this op
                if(state.value == State.PAUSED) {
                    _state.value = State.RUNNING
                    impl?.start()
                }
            }
            else {
                //A new lifecycle owner is attached to the current session as well
                _currentTarget.value?.let {
                    lifecycleOwner.lifecycle.addObserver(it.lifecycleObserver)
                    lifecycleOwners.add(lifecycleOwner)
                }
            }

            // Joining or resuming keeps the existing session id rather than creating a new one.
            return _currentTarget.value?.sessionId
        }

        //Detach or reset current source
        if (_currentTarget.value?.source == source) detachCurrent(false, FinishReason.ABORT)
        else {
            // A different source, or no target, releases the old player and builds a new one; if
            // setDataSource fails, impl stays null and null is returned.
            detachCurrent(true, FinishReason.ABORT)

            //MediaPlayer cannot actually be reused after release
            impl = MediaPlayer().also { deck ->
                try {
                    deck.setDataSource(source.url)
                } catch (ioe: IOException) {
                    Timber.e(ioe)
                    deck.release()
                    return null
                }
            }
        }

        _playPosition.postValue(0)

        // Non-null here: kept by detachCurrent(false) or just created above.
        val player = impl!!
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = Unit
            override fun onResume(owner: LifecycleOwner) = Unit
            override fun onStart(owner: LifecycleOwner) = Unit
            override fun onStop(owner: LifecycleOwner) = Unit
            override fun onDestroy(owner: LifecycleOwner) = Unit
            override fun onPause(owner: LifecycleOwner) {
                // The 10 ms delay gives another attached owner time to reach RESUMED, for example
                // when moving between screens that share the session; only if none is resumed is
                // playback cancelled.
                MainScope().launch {
                    delay(10)
                    //Detach if nobody is watching
                    if (lifecycleOwners.none { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }) {
                        detachCurrent(true, FinishReason.CANCEL)
                    }
                }
            }
        }
        val sessionId = UUID.randomUUID().toString()
        _currentTarget.value = Target(source, groupId, lifecycleObserver, sessionId)
        lifecycleOwners.add(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        player.setOnPreparedListener {
            // Honors a pause requested while the player was still preparing.
            if (_state.value == State.PAUSED) return@setOnPreparedListener
            _state.value = State.RUNNING
            try { player.start() } catch (e: Exception) { Timber.e(e) }
        }

        player.setOnInfoListener { _, what, _ ->
            when(what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> _isBuffering.value = true
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> _isBuffering.value = false
            }
            // Returning false leaves the info event marked as not handled.
            false
        }

        player.setOnErrorListener { _, what, extra ->
            detachCurrent(true, FinishReason.ERROR)
            showError(what, extra)
            false
        }

        // PREPARING lasts until the prepared listener moves the state to RUNNING.
        _state.value = State.PREPARING
        try {
            // Preparation runs in the background and reports through the prepared and error
            // listeners set above.
            player.prepareAsync()
        }
        catch (e: IllegalStateException) {
            Timber.e(e)
            return null
        }

        // Completion also gives up audio focus, but only when both the manager and the listener
        // (before O) or the focus request (O and later) have been set.
        player.setOnCompletionListener {
            // Focus is given up using whichever of the listener or the request has been set, each
            // only alongside an audio manager.
            detachCurrent(true, FinishReason.COMPLETED)
            audioManager?.let { audioManager -> afChangeListener?.let { audioManager.abandonAudioFocus(it) } }
            audioManager?.let { audioManager -> audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) } }
        }

        return sessionId
    }

    /**
     * Take ownership of an existing session if possible
     */
    fun replaceLifecycleOwner(
        lifecycleOwner: LifecycleOwner,
        sessionId: String
    ): String? {
        //Don't attach to dead lifecycle owner
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return null

        // Returns null when nothing is playing or the session id is not the current one.
        val target = _currentTarget.value?.takeIf { it.sessionId == sessionId } ?: return null

        if(lifecycleOwners.contains(lifecycleOwner)) {
            //Resume playback if paused
            if(state.value == State.PAUSED) {
                _state.value = State.RUNNING
                impl?.start()
            }
        }
        else {
            //New lifecycle owner takes full control of this session
            lifecycleOwners.forEach{ owner -> owner.lifecycle.removeObserver(target.lifecycleObserver) }
            lifecycleOwners.clear()
            // The new owner becomes the only one watched, so pausing the previous owners no longer
            // cancels this session.
            lifecycleOwner.lifecycle.addObserver(target.lifecycleObserver)
            lifecycleOwners.add(lifecycleOwner)
        }

        return target.sessionId
    }

    fun toggle(lifecycleOwner: LifecycleOwner, source: Source, groupId: String? = null) {
        // A running or preparing match is stopped; a paused match or any other source goes to
        // play, which resumes a paused match when the owner is already attached.
        if (currentSource.value == source && state.value != State.PAUSED) detach(source)
        else play(lifecycleOwner, source, groupId)
    }

    /**
     * Returns NOT_STARTED at once for a session that is not current; otherwise suspends until the
     * next detach of any kind.
     */
    suspend fun waitForFinish(sessionId: String): FinishReason {
        if (_currentTarget.value?.sessionId != sessionId) {
            return FinishReason.NOT_STARTED
        }

        val task = CompletableDeferred<FinishReason>()
        waitTasks.add(task)
        return task.await()
    }

    /**
     * Stored only; read by the completion listener when giving up audio focus.
     */
    fun setAudioManager(audioManager: AudioManager)
    { this.audioManager = audioManager }

    fun setOnAudioFocusChangeListener(listener: AudioManager.OnAudioFocusChangeListener)
    { afChangeListener = listener }

    fun setAudioFocusRequest(request: AudioFocusRequest)
    { audioFocusRequest = request }
}
