/*
 * Runs the full-screen screening-room player for one chat thread. It gives the RTC client a canvas
 * to draw the stream into, shows the thread's RTM state (current stream item, playing info, movie
 * progress, skip countdown and close countdown) on the player controls, and turns taps into RTC
 * player calls or RTM control messages. Play/pause, seek and volume are allowed only for the user
 * who queued the current item, while previous/next are allowed only for privileged chat members.
 * The controls fade through playInfoFadeEvent, which userAwakeScreen re-arms during playback.
 * Leaving the screen goes through performBack, optionally with a Result that tells the caller what
 * to open next.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentScreeningRoomVideoPlayerBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.isScreeningRoom
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.rtc.subscribeMemberOnline
import com.zenlevo.mercury.rtc.subscribeRtm
import com.zenlevo.mercury.ui.chat.ConversationContainer
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.NoSkipSeekBar
import com.zenlevo.mercury.ui.common.view.VolumeControlView
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadMediaWithScaleType
import com.zenlevo.mercury.ui.common.view.loadRawMedia
import com.zenlevo.mercury.utils.clickFlow
import com.zenlevo.mercury.utils.throttleFirst
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import com.zenlevo.mercury.ui.common.view.loadImageProviderImpl
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.bumptech.glide.Glide

/**
 * Acts as the RTC canvas provider for its thread, so that rtcClient renders the stream into
 * binding.videoView while a view exists.
 */
class ScreeningRoomVideoPlayerFragment :
    NavFragment(R.layout.fragment_screening_room_video_player), ConversationContainer,
    IRtcCanvasProvider {

    internal val binding by viewBinding(FragmentScreeningRoomVideoPlayerBinding::bind)

    internal val safeArgs by threadSafeArgs<ScreeningRoomVideoPlayerFragmentArgs>()

    override val threadId: Long
        get() = safeArgs.threadId

    /**
     * Looked up once from the shared object pool by thread id. The holder is observed below, so
     * its value can be null until the chat is known, and every chat.value read must handle that.
     */
    internal val chat by lazy {
        requireObjectPool().get(Chat::class, safeArgs.threadId, null)
    }


    /**
     * Resolved from the RTM store on every access instead of being cached, so it always matches
     * the store's model for this thread.
     */
    val rtmThreadModel: RtmThreadModel
        get() = requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)

    /**
     * True while the user drags the seek bar. It stops the currentProgress observer from moving
     * the thumb out from under the finger.
     */
    private var isDraggingProgress = false

    internal val rtcClient by lazy {
        requireRtcClient()
    }

    /**
     * With replay set to 1, a wake-up emitted while the collector is stopped outside RESUMED is
     * kept. The hide timer then still runs when collection restarts.
     */
    val playInfoFadeEvent = MutableSharedFlow<Unit>(replay = 1)

    private val key = "screening_room"

    /**
     * Built through a factory and scoped to this fragment, so screenLandscape and lastPlayState
     * live in the view model rather than in the view.
     */
    private val videoVM by viewModels<VideoPlayInfoViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VideoPlayInfoViewModel(10) as T
            }
        }
    }


    /**
     * Gives no canvas while the fragment has no view, so the RTC client never touches binding
     * between onDestroyView and the next onViewCreated.
     */
    override val canvasView: View?
        get() = if(view != null) binding.videoView else null

    /**
     * Loaded as soon as it is created. Its first entry feeds firstVideo, which decides between the
     * waiting page and the preview picture when nothing is streaming.
     */
    val playList: ValueViewModel<ListPayload<PlayItem>> by valueViewModel<ListPayload<PlayItem>>(refreshesOnInit = true) {
        loadPlayList(it, safeArgs)
    }

    /**
     * A music item shows the thumbnail in place of the video page, because there is no picture to
     * render.
     */
    private fun toPlayingPage(spec: StreamSpec) {
        binding.waitingPage.isVisible = false
        if(spec.isMusic) {
            binding.playingPage.isVisible = false
            binding.thumbView.isVisible = true
        }else {
            binding.playingPage.isVisible = true
            binding.thumbView.isVisible = false
        }

    }

    val senderId: Long get() = requireLoggedInUserId()

    /**
     * Used only when there is no current stream item and the play list has no first entry.
     */
    private fun toWaitingPage() {
        binding.waitingPage.isVisible = true
        binding.buffering.isVisible = false
        binding.playingPage.isVisible = false
        binding.thumbView.isVisible = false
    }

    /**
     * A cold flow: each collector gets its own loop that emits at once and then once a second,
     * until the collecting scope is cancelled.
     */
    private val tickerFlow = flow {
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }

    /**
     * Accepts a null info, and in that case the button stays visible. While preparing or
     * buffering, the button is hidden because the buffering indicator takes its place. seekEnable
     * is false for any state other than playing or paused.
     */
    private fun playButtonToPlay(
        seekEnable: Boolean,
        info: LocalNowPlayingInfo?
    ) {
        val isPreparing = info != null && (info.isPreparing || info.isBuffering)
        binding.playVideo.setVisibleOrInvisible(!isPreparing)
        binding.playVideo.setImageResource(R.drawable.ic_player_play)
        binding.videoProgressSeekbar.isEnabled = seekEnable
    }


    /**
     * Same visibility rule as playButtonToPlay, but it requires a non-null info because it is only
     * reached from state 1.
     */
    private fun playButtonToPause(
        seekEnable: Boolean,
        info: LocalNowPlayingInfo
    ) {
        val isPreparing = (info.isPreparing || info.isBuffering)
        binding.playVideo.setVisibleOrInvisible((!isPreparing))
        binding.playVideo.setImageResource(R.drawable.ic_player_pause)
        binding.videoProgressSeekbar.isEnabled = seekEnable
    }

    /**
     * A single toggle for the control page, its background and the zoom-out button. The volume
     * popup is told to go away on both paths. clickEventMask passes the control page's current
     * visibility, so a tap flips the controls.
     */
    private fun hidePartialControlInfo(hide: Boolean) {
        updateVideoControlPage((!hide))
        binding.zoomOut.isVisible = !hide
        binding.volumeController.notifyVolumeGone()
    }

    /**
     * Entry point for the fade timer in onViewCreated, which fires three seconds after the last
     * wake-up.
     */
    fun hidePartialControlInfoWhenTimeout() {
        hidePartialControlInfo(hide = true)
    }

    /**
     * Hides the status and navigation bars and lets the layout extend beneath them. IMMERSIVE
     * keeps the bars hidden until the user swipes from an edge.
     */
    internal fun fullScreen() {
        val decorView = requireActivity().window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Drops only the hide flags and keeps the layout-behind flags. The bars come back, but content
     * does not jump when leaving landscape.
     */
    internal fun undoFullScreen() {
        val decorView = requireActivity().window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /**
     * Any orientation other than portrait counts as landscape here. It is restored to portrait
     * before the back press continues to the normal handler.
     */
    override fun handleBackPressed(): Boolean {
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            undoFullScreen()
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        return false // let it be passed along too
    }

    /**
     * The keep-screen-on flag is held only while resumed, so it is removed as soon as the player
     * stops being in front.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    /**
     * Uses the last entry of resourceList to read the image size. CENTER_CROP is chosen only when
     * both the image and the view are taller than wide. With reversed set, the view's width and
     * height are swapped to predict the layout after a rotation. For example, a 720x1280 image
     * with a 1080x600 view and reversed set gives 600x1080, which is portrait, so the image is
     * cropped. Missing sizes count as 0, which is not portrait, so CENTER_INSIDE is used. A null
     * thumbnail falls back to the music cover.
     */
    private fun loadThumbnail(thumbnail: Media?, reversed: Boolean = false) {
        if (thumbnail != null) {
            val firstImg = thumbnail.resourceList?.lastOrNull()
            val thumbWidth = if (reversed)  binding.thumbView.height else binding.thumbView.width
            val thumbHeight = if (reversed)  binding.thumbView.width else binding.thumbView.height

            Timber.d("$key ${firstImg?.width} ${firstImg?.height} ${binding.thumbView.width} ${binding.thumbView.height}")

            val heightGreaterThanWidth =
                (firstImg?.width ?: 0) < (firstImg?.height ?: 0)

            if (heightGreaterThanWidth && thumbWidth < thumbHeight) {
                Timber.d("$key center crop")
                binding.thumbView.loadMediaWithScaleType(
                    thumbnail,
                    ImageView.ScaleType.CENTER_CROP
                )
            } else {
                Timber.d("$key center inside")
                binding.thumbView.loadMediaWithScaleType(
                    thumbnail,
                    ImageView.ScaleType.CENTER_INSIDE
                )
            }
        } else {
            binding.thumbView.loadRawMedia(R.raw.musiccover)
        }
    }

    /**
     * Each member list is rebuilt into holders and handed to the adapter. A null list gives an
     * empty adapter, and a member whose level cannot be found gets level 1.
     */
    private fun setupLiveTalking(adapter: ManualListAdapter) {
        rtmThreadModel.liveTalkingMembers.safeObserver(viewLifecycleOwner) { members ->
            val showMask = chat.value?.type != ChatType.DIRECT
            val current = members?.sortedBy { it.user.uid }?.map { talkingMember ->
                val userLevel = chat.value?.getUserLevelCompatByRepoDep(talkingMember.user.uid, repoDep) ?: 1

                // Your own row is bound to rtcClient's admin and presenter mute LiveData, so it
                // updates live. Other rows get one-off MutableLiveData snapshots that only change
                // when the member list is emitted again.
                if (talkingMember.user.uid == senderId) {
                    LiveTalkingMemberHolder(talkingMember, userLevel, true, showMask, rtcClient.localMuteByAdmin, rtcClient.localMuteByPresenter)
                } else {
                    LiveTalkingMemberHolder(talkingMember, userLevel, true, showMask, MutableLiveData(talkingMember.isMute), MutableLiveData(rtcClient.isRemoteVoiceMuted(talkingMember)))
                }
            }?.sortedByDescending { it.hashCode() } ?: listOf()
            adapter.updateItemHolders(current)
        }

        // Rows are treated as a fixed 88dp each to decide whether the list overflows its area, and
        // 16dp of bottom padding clears the mask when it does.
        val holderHeight = dipToPx(88f)
        val maskPaddingBottom = dipToPx(16f)

        viewLifecycleOwner.lifecycleScope.launch {
            // Emits the list's height on every layout change. awaitClose removes the listener when
            // the view lifecycle scope is cancelled. For example, 4 rows of 88dp need 352dp, which
            // overflows a 300dp list, so the 16dp padding is applied.
            callbackFlow {
                val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    trySend(v.height)
                }
                binding.speakers.addOnLayoutChangeListener(listener)
                awaitClose { binding.speakers.removeOnLayoutChangeListener(listener) }
            }.collect { speakersHeight ->
                // pad the speaker list only when its rows overflow the visible area
                val overflow = adapter.itemCount * holderHeight > speakersHeight
                binding.speakers.updatePadding(bottom = if (overflow) maskPaddingBottom else 0)
            }
        }

        // Once a second, refreshes every holder's talking and connection state from the RTC client.
        tickerFlow.onEach {
            // The adapter is only ever filled with LiveTalkingMemberHolder items here, so the
            // cast there holds.
            refreshLiveTalkingMembers(this, adapter)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Wires every control in one place. The shared rule for play, seek and volume is that
     * playItem.uid must equal senderId, meaning the current item is the user's own. Otherwise the
     * user sees an unauthorized-action hud.
     */
    private fun setupUiEvent() {
        binding.volumeController.addVolumeChangeListener(object : VolumeControlView.VolumeChangeListener {
            // Its return value decides whether a volume drag may start at all.
            override fun onStart(percent: Double): Boolean {
                val playItem = rtmThreadModel.currentStreamItem.value?.playItem
                return if (playItem?.uid == senderId) {
                    true
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                    false
                }
            }

            // Only changes made by the user reach rtcClient. Values pushed by setVolume from the
            // RTC client or from playing info are not sent back.
            override fun onChange(percent: Double, fromUser: Boolean) {
                if (fromUser) {
                    userAwakeScreen()
                    rtcClient.setVolume(percent)
                }
            }

            override fun onStop() {

            }

        })

        // Returning true blocks the touch, which is the reverse of the volume listener's
        // convention: here false lets the owner seek.
        binding.videoProgressSeekbar.setInterceptor(object : NoSkipSeekBar.NoSkipSeekBarInterceptor {
            override fun intercept(): Boolean {
                val playItem = rtmThreadModel.currentStreamItem.value?.playItem
                return if (playItem?.uid == senderId) {
                    false
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                    true
                }
            }
        })

        binding.clickEventMask.setOnClickListener {
            hidePartialControlInfo(binding.videoControlPage.isVisible)
        }

        binding.clickEventMaskWaiting.setOnClickListener {
            binding.zoomOut.isVisible = !binding.zoomOut.isVisible
        }

        // A tap on the waiting page always shows zoom-out, unlike clickEventMaskWaiting, which
        // toggles it.
        binding.waitingPage.setOnClick {
            binding.zoomOut.isVisible = true
            userAwakeScreen()
        }

        // player state 1 is playing, 2 is paused; control message 217 asks to start playing
        binding.playVideo.clickFlow().onEach {
            // Any tap on play counts as activity and restarts the fade timer while playing.
            userAwakeScreen()
            val currentPlayingInfo = rtmThreadModel.currentPlayingInfo.value
            // If playing, the owner pauses. Otherwise the owner resumes from paused, and from any
            // other state asks the thread to start playback.
            if(currentPlayingInfo?.state == 1) {
                val playItem = rtmThreadModel.currentStreamItem.value?.playItem
                if (playItem != null && playItem.uid == senderId) {
                    if(rtmThreadModel.currentPlayingInfo.value?.state == 1) {
                        rtcClient.pausePlayer(playItem.itemId)
                    }
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                }
            } else {
                val playItem = rtmThreadModel.currentStreamItem.value?.playItem
                if(playItem != null && playItem.uid == senderId) {
                    if(rtmThreadModel.currentPlayingInfo.value?.state == 2) {
                        rtcClient.resumePlayer(playItem.itemId)
                    }else {
                        sendVideoControl(playItem.itemId, 217)
                    }
                }else {
                    infoHud(R.string.screening_room_unauthorized_action)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // control message 220 switches to the previous item
        binding.preVideo.clickFlow().throttleFirst(500L).onEach {
            userAwakeScreen()
            val playItem = rtmThreadModel.currentStreamItem.value?.playItem ?: return@onEach

            if (chat.value?.isUserPrivilege(senderId) == true) {
                sendVideoControl(playItem.itemId, 220)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // control message 219 switches to the next item
        binding.nextVideo.clickFlow().throttleFirst(500L).onEach {
            userAwakeScreen()
            val playItem = rtmThreadModel.currentStreamItem.value?.playItem ?: return@onEach

            if (chat.value?.isUserPrivilege(senderId) == true) {
                sendVideoControl(playItem.itemId, 219)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only flips screenLandscape, and the observer in onViewCreated applies the rotation.
        // Thumbnail sizing is done as if already rotated, because the view still has its old
        // dimensions. A null value is ignored.
        binding.orientationSwitch.setOnClick {
            val landscape = videoVM.screenLandscape.value
            if (landscape != null) {
                videoVM.screenLandscape.value = !landscape
                loadThumbnail(thumbnail, true)
            }
        }

        // Tells the caller, through Result(-1), to open the play list, then leaves.
        binding.playList.setOnClick {
            setFragmentResult(RESULT_TYPE, Result(-1L))
            performBack()
        }

        // While dragging, only the progress indicator follows the finger. The actual seek is sent
        // once, on release.
        binding.videoProgressSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    userAwakeScreen()

                    rtmThreadModel.currentStreamItem.value?.playItem?.let {
                        updatePassiveProgress(progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                userAwakeScreen()
                isDraggingProgress = true

            }

            // For example, a duration of 120000 with the seek bar at 2500 gives 0.25, so the
            // player seeks to 30000. A null duration seeks to 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDraggingProgress = false
                val item = rtmThreadModel.currentStreamItem.value?.playItem
                if (item != null) {
                    val duration = item.duration ?: 0L
                    // the seek bar works in ten-thousandths of the duration
                    val progressPercent = ((seekBar?.progress ?: 0) / 10000f)
                    rtcClient.seekPlayerTo(item.itemId, (duration * progressPercent).toLong())
                }
            }

        })

        binding.addAVideo.setOnClick {
            setFragmentResult(RESULT_TYPE, Result(-2L))
            performBack()
        }
    }

    private fun updateVideoControlPage(isVisible: Boolean) {
        binding.videoControlPage.isVisible = isVisible
        binding.controlPageBackground.isVisible = isVisible
    }


    /**
     * Runs in the view lifecycle scope, so it is cancelled with the view. A failed send is passed
     * to handleError and never reaches the caller.
     */
    private fun sendVideoControl(itemId: Long, action: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                requireClient().sendControl(
                    threadId = threadId, message = RtmMessage(
                        type = action,
                        ref = RtmMessage.Ref(
                            itemId = itemId
                        )
                    )
                )
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Shows the thumbnail without the playing page. It is used when there is an item but playback
     * is neither playing nor paused.
     */
    private fun showPreviewPicture() {
        binding.waitingPage.isVisible = false
        binding.playingPage.isVisible = false
        binding.thumbView.isVisible = true
    }

    /**
     * After one second, the error is hidden if the playing item has changed or no skip time is
     * left. Otherwise it stays, and the next skip-time update runs the observer again and
     * schedules another check. The returned Job is not kept by the caller.
     */
    private fun tickToCheck(itemId: Long?, skipTimeLeft: Long?): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            val currentItemId = rtmThreadModel.currentPlayingInfo.value?.itemId
            if (currentItemId != itemId || skipTimeLeft.orZero() <= 0L) {
                binding.errorTitle.isVisible = false
                binding.errorContent.isVisible = false
            }
        }
    }


    /**
     * Moves only the progress indicator, not the seek bar, so it can follow a drag without
     * fighting the user's touch.
     */
    private fun updatePassiveProgress(duration: Int) {
        binding.progressIndicator.setProgress(duration)
    }

    /**
     * Null while the play list is still loading or is empty.
     */
    private val firstVideo: PlayItem?
        get() {
            return playList.result.value?.list?.firstOrNull()
        }

    /**
     * Uses the current stream item's thumbnail, falling back to the play list's first entry when
     * nothing is streaming.
     */
    private val thumbnail: Media?
        get() {
            val spec = rtmThreadModel.currentStreamItem.value
            if (spec != null) {
                return spec.playItem.thumbnail
            }
            return firstVideo?.thumbnail
        }

    /**
     * Emits only while playing, so paused or stopped controls stay on screen. Each emission
     * restarts the three-second hide timer.
     */
    private fun userAwakeScreen() {
        val currentPlayingInfo = rtmThreadModel.currentPlayingInfo.value
        val isPlaying = currentPlayingInfo?.state == 1
        Timber.d("$key user awake screen $isPlaying")
        if(isPlaying) {
            playInfoFadeEvent.tryEmit(Unit)
        }
    }

    /**
     * Detaches the canvas before leaving, so the engine stops drawing into a view that is about to
     * go away.
     */
    private fun zoomOut() {
        binding.videoView.isVisible = false
        rtcClient.currentEngineLiveData.value?.updateCanvasView(null)
        performBack()
    }

    /**
     * Puts the member's user into the object pool so the caller can read it by uid, then returns
     * that uid as the Result.
     */
    fun onReactorClick(view: View, itemHolder: LiveTalkingMemberHolder) {
        requireObjectPool().update(User::class, itemHolder.member.user, false)
        setFragmentResult(RESULT_TYPE, Result(itemHolder.member.user.uid))
        zoomOut()
    }

    /**
     * The landscape value is seeded from the arguments before binding.videoVM is set, so the first
     * binding pass already sees it. The thread subscriptions and the canvas provider are set up
     * before any observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.barVisibility.value = View.GONE

        videoVM.screenLandscape.value = safeArgs.initOrientationLandscape
        binding.videoVM = videoVM
        binding.chat = chat

        binding.user = requireLoggedInUser()
        subscribeRtm(threadId)
        subscribeMemberOnline(threadId)

        rtcClient.setCanvasProvider(safeArgs.threadId, this, viewLifecycleOwner)
        setupUiEvent()

        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.speakers.adapter = adapter

        setupLiveTalking(adapter)

        binding.volumeController.buttonClickListener = View.OnClickListener {
            userAwakeScreen()
        }

        // collectLatest cancels a pending delay on each new wake-up, so the controls hide three
        // seconds after the last one. Collection is paused outside RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED)  {
                // hide the controls a while after the last wake-up during playback
                playInfoFadeEvent.collectLatest {
                    delay(3000L)
                    hidePartialControlInfoWhenTimeout()
                }
            }
        }
        actionBarContents.hidesBackButton.value = true

        binding.zoomOut.setOnClick { zoomOut()}


        binding.volumeController.setVolume(rtcClient.volume)


        // Values are in ten-thousandths of the duration, the same scale as the seek bar. They are
        // skipped while the user drags.
        videoVM.currentProgress.safeObserver(viewLifecycleOwner) {
            if (!isDraggingProgress) {
                updatePassiveProgress(it.toInt())
                binding.videoProgressSeekbar.progress = it.toInt()
            }
        }

        // Privilege decides which controls exist at all. Viewers without it see only the waiting
        // info.
        chat.safeObserver(viewLifecycleOwner) {
            val userPrivilege = it.isUserPrivilege(requireLoggedInUserId())
            binding.volumeController.isVisible = userPrivilege
            binding.playControl.isVisible = userPrivilege
            binding.videoProgressSeekbar.isVisible = userPrivilege
            binding.addAVideo.isVisible = userPrivilege
            binding.waitingInfo.isVisible = !userPrivilege
        }

        rtmThreadModel.currentMoviePlay.safeObserver(viewLifecycleOwner) { play ->
            videoVM.currentProgress.value =
                (play?.let { it.progress * 1.0 / it.duration * 10000 } ?: 0).toLong()
            binding.videoProgressText.text = play?.let {
                TimeUtil.formatDuration(it.progress, requireContext())
            }
        }

        rtmThreadModel.currentStreamItem.safeObserver(viewLifecycleOwner) { spec ->
            if (spec == null) {
                updateVideoControlPage(false)
                videoVM.currentProgress.value = 0L
                if (firstVideo == null) {
                    toWaitingPage()
                } else {
                    showPreviewPicture()
                }
            } else {
                Timber.d("$key has video ${spec.playItem.playSourceTitle} ${spec.playItem.playSourceId} ${spec.playItem.duration}")
                binding.videoName.text = spec.playItem.playSourceTitle
                binding.videoName.isSelected = true
                binding.videoDuration.text =
                    TimeUtil.formatDuration(spec.playItem.duration ?: 0L, requireContext())
            }
        }

        // Captured by the lambda across emissions, so thumbnails reload only when the item id
        // changes, not on every re-emission of the same item.
        var lastItemId: Long? = null
        rtmThreadModel.currentStreamItem.safeObserver(viewLifecycleOwner) { spec ->
            if (lastItemId != spec?.playItem?.itemId) {
                lastItemId = spec?.playItem?.itemId
                // A null spec clears both images, and a music item without a thumbnail gets the
                // cover art.
                if (spec == null) {
                    binding.thumbView.setImageDrawable(null)
                    binding.musicView.setImageDrawable(null)
                } else if (spec.isMusic && spec.playItem.thumbnail == null) {
                    binding.musicView.loadRawMedia(R.raw.musiccover)
                    binding.thumbView.setImageResource(R.drawable.musiccover_static)
                } else {
                    binding.thumbView.loadMedia(spec.playItem.thumbnail)
                }
                binding.thumbView.isVisible = true
            }
        }

        // Each emission that carries an error shows it with the remaining skip time and schedules
        // its own one-second check.
        rtmThreadModel.currentPlayingInfo.combineLatest(rtmThreadModel.currentSkipTimeLeft).safeObserver(viewLifecycleOwner) {
            val info = it.first
            val error = info?.error
            val skipTimeLeft = it.second?.toLong()
            if (error != null) {
                binding.errorTitle.isVisible = true
                binding.errorContent.isVisible = true
                binding.errorContent.text = error.localizedMessage(requireContext(), skipTimeLeft)
                tickToCheck(info?.itemId, skipTimeLeft)
            } else {
                binding.errorTitle.isVisible = false
                binding.errorContent.isVisible = false
            }
        }

        chat.combineLatest(rtmThreadModel.currentPlayingInfo).safeObserver(viewLifecycleOwner) { pair ->
            val spec = rtmThreadModel.currentStreamItem.value ?: return@safeObserver
            val info = pair.second
            val state = info?.state
            val error = info?.error
            val currentChat = pair.first
            val isPrivileged = currentChat != null && currentChat.isUserPrivilege(requireLoggedInUserId())
            val isMusic = rtmThreadModel.currentStreamItem.value?.isMusic == true

            binding.buffering.isVisible = info != null && info.isBuffering || info != null && info.isPreparing
            // This runs after the chat observer and overrides its waitingInfo value on every
            // playing-info update.
            binding.waitingInfo.isVisible = !isPrivileged && error == null && (info == null || info.isPausedForViewer)
            // Shown only for music that is playing and has no thumbnail.
            binding.musicView.isVisible = isMusic && state == 1 &&
                rtmThreadModel.currentStreamItem.value?.playItem?.thumbnail == null

            val play = rtmThreadModel.currentMoviePlay.value
            // A null or zero progress resets both the stored progress and the time text to zero.
            if (play?.progress.orZero() == 0L) {
                videoVM.currentProgress.value = 0L
                binding.videoProgressText.text = TimeUtil.formatDuration(0L, requireContext())
            }
            info?.volume?.let {
                binding.volumeController.setVolume(it)
            }

            if (info != null) {
                // When the state differs from the last recorded one, the controls are shown. When
                // it is now playing, a wake-up starts the fade timer. Because paused is stored as
                // 0, every update with state 2 counts as a change and keeps the controls on
                // screen.
                if (videoVM.lastPlayState.value != info.state) {
                    hidePartialControlInfo(false)
                    if (info.state == 1 && binding.videoControlPage.isVisible) {
                        userAwakeScreen()
                    }
                }
                // Seeking is enabled only while playing or paused.
                when (info.state) {
                    1 -> playButtonToPause(true, info)
                    2 -> playButtonToPlay(true, info)
                    else -> playButtonToPlay(false, info)
                }
                if (info.state != 2 && info.state != 1) {
                    showPreviewPicture()
                } else {
                    toPlayingPage(spec)
                }
                videoVM.lastPlayState.value = if (info.state == 1) info.state else 0
            } else {
                // With no playing info yet, the controls are shown with the play button idle and
                // seeking disabled.
                updateVideoControlPage(true)
                showPreviewPicture()
                playButtonToPlay(false, info)
            }
        }

        rtmThreadModel.activityType.safeObserver(viewLifecycleOwner) {
            // Closes the player as soon as the thread's activity is no longer a screening room.
            if (!it!!.isScreeningRoom()) {
                zoomOut()
            }
        }

        videoVM.screenLandscape.safeObserver(viewLifecycleOwner) { landscape ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                if (landscape == true) {
                    fullScreen()
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    undoFullScreen()
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

        rtmThreadModel.liveChannelSpec.safeObserver(viewLifecycleOwner) { spec ->
            if (spec != null) {
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                        rtcClient.joinChannel(threadId, spec)
                    }
                }
            } else {
                rtcClient.leaveChannel(threadId)
            }
        }

        // Each play stream emitted by the thread model is forwarded to the RTC client for as long
        // as the view lives.
        rtmThreadModel.startPlayingFlow.onEach {
            requireRtcClient().updatePlayStream(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // leave the player once the closing countdown is down to ten
        rtmThreadModel.countDownOfClose.safeObserver(viewLifecycleOwner) {
            // Zero is excluded, so a countdown at rest never closes the player.
            if (it != 0 && it!! <= 10) {
                zoomOut()
            }
        }
    }

    // openWhat: -1 opens the play list, -2 adds a video, otherwise the id of the user to open
    class Result(val openWhat: Long): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only openWhat, which createFromParcel reads back as the same single long.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(openWhat)
        }

        class Creator:  Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            /**
             * Exposed as a static field named CREATOR, which the Android Parcelable machinery
             * requires.
             */
            @JvmField val CREATOR = Creator()
        }
    }

    companion object {
        /**
         * An anonymous subclass keeps Result's generic type at runtime for setFragmentResult.
         */
        val RESULT_TYPE: TypeToken<Result> = object : TypeToken<Result>() {}
    }
}

/**
 * Hands loadImageProviderImpl a loader that puts the URL into this view with Glide,
 * center-cropped. A null media gives a null provider.
 */
fun ImageView.loadYoutubeMedia(media: Media?) {
    loadImageProviderImpl(this, media?.toImageProvider()) { url ->
        Glide.with(this).load(url)
            .centerCrop()
            .into(this)
    }
}
