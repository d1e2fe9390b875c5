package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.EngineVendor
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.LiveStreamRole
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.infoHud
import kotlin.math.roundToInt

class ScreeningRoomFragment : RtcFragment(), IRtcCanvasProvider {
    private val infoHideViewModel: ScreenInfoHideViewModel = getViewModel()
    private lateinit var binding: FragmentScreeningRoomBinding
    /**
     * binding is set in onViewCreated, so calling this earlier throws. It returns null when the
     * container is not a FrameLayout.
     */
    override fun getCanvasContainer() = binding.surfaceViewContainer as? FrameLayout
    private var isDraggingProgress = false


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScreeningRoomBinding.bind(view)

        observePlayingInfoUpdate()
        binding.run {
            // Top padding equal to the status bar height keeps the app bar below the status bar.
            appBarContainer.setPadding(0, requireContext().statusBarHeight(), 0, 0)
            proportionalContainer.layoutParams =
                (proportionalContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // For this vendor the container keeps a 16:9 box, vertically centred between
                    // parent top and bottom. Other vendors drop the ratio and fill all
                    // constraints.
                    if (RtcClient.defaultEngineVendor == EngineVendor.ShengWang) {
                        dimensionRatio = "16:9"
                        width = ConstraintSet.MATCH_CONSTRAINT
                        height = ConstraintSet.MATCH_CONSTRAINT_WRAP
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                    }
                    else {
                        dimensionRatio = null
                        width = ConstraintSet.MATCH_CONSTRAINT
                        height = ConstraintSet.MATCH_CONSTRAINT
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                    }
                }

            backButton.setOnClickListener(::didClickCloseButton)

            expandButton.setOnClickListener {
                chatroomVM.expandStage()
            }

            waitingVendorImageView.setImageResourceForEngineId(RtcClient.defaultEngineVendor)
            unsupportedVendorImageView.setImageResourceForEngineId(RtcClient.defaultEngineVendor)

            // TODO press play or pause button when click center hotspot
            proportionalContainer.setOnClickListener {
                // The controls' visibility decides the toggle. Tapping while they show sends
                // backgroundClick and hides them, otherwise it sends backgroundLongClick and shows
                // them.
                if (controlView.isVisible) {
                    rtcClient.stageCustomCmd(TncmCustomCmd.backgroundClick)
                    infoHideViewModel.hideScreenInfo()
                }
                else {
                    rtcClient.stageCustomCmd(TncmCustomCmd.backgroundLongClick)
                    infoHideViewModel.showScreenInfo()
                }
            }

            playButton.setOnClickListener {
                rtcClient.stageCustomCmd(TncmCustomCmd.playButton)
                infoHideViewModel.delayHideScreenInfo()
            }

            pauseButton.setOnClickListener {
                rtcClient.stageCustomCmd(TncmCustomCmd.pauseButton)
                infoHideViewModel.delayHideScreenInfo()
            }

            progressSeek.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The lambda reads progressSeek.progress only when invoked, so it always
                    // yields the thumb position at release, not at this callback. When the current
                    // stream item is not a MoviePlay it yields 0L..0L, which still sends a seek
                    // command.
                    if (fromUser) gotoViewModel.calcCurrentProgress = calcCurrentProgress@{
                        progressToMilliseconds(
                            progressSeek.progress,
                            chatroomVM.currentStreamItem.value as? MoviePlay ?: return@calcCurrentProgress (0L..0L),
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isDraggingProgress = true
                    infoHideViewModel.showScreenInfo()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    isDraggingProgress = false
                    // Reset the flag first so mediaProgress updates resume. If the user never
                    // moved the thumb during this drag, calcCurrentProgress may be unset, and then
                    // no seek command is sent.
                    val millisecond = gotoViewModel.calcCurrentProgress?.invoke()?.also {
                        gotoViewModel.didChooseProgress(it)
                    } ?: return

                    // Only the start of the range, in milliseconds, is sent as the seek target.
                    val command = MovieProgressBy.getCommand(millisecond.first)
                    rtcClient.stageCustomCmd(command)
                }
            })

            volumeBar.setOnTouchListener(object : OnTouchListener {
                // The lifecycle observer is added once, when this listener is built. It shuts the
                // schedule down on view destroy, but only if volumeSchedule already exists at that
                // moment.
                init {
                    volumeViewModel.volumeSchedule?.let {
                        viewLifecycleOwner.lifecycle.addObserver(
                            LifecycleEventObserver { _, event ->
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    it.shutdown()
                                }
                            },
                        )
                    }
                }

                // Returning true consumes every event, so volumeBar's own onTouchEvent never
                // receives them. Only ACTION_MOVE reports a chosen volume.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        volumeViewModel.didChooseVolume()
                    }
                    return true
                }
            })

            // TODO observe state change by volumeBar
            volumeBar.onVolumeChanged = {
                val command = MovieVolumeBy.getCommand((it * 100).roundToInt())
                rtcClient.stageCustomCmd(command)
            }

            notifyPresenterButton.setOnClickListener(::didClickApplyPresenterButton)
            cancelApplyPresenterButton.setOnClickListener(::didClickCancelApplyButton)
            freeTalkMic.setOnClickListener { didClickMuteButton() }
            freeTalkApply.setOnClickListener { didClickFreeTalkApplyButton(true) }
            freeTalkCancelApply.setOnClickListener { didClickFreeTalkApplyButton(false) }
            menu1.setOnClickListener { didClickMenuButton() }
            menu2.setOnClickListener { didClickMenuButton() }
            menu3.setOnClickListener { didClickMenuButton() }

            // audio route 0 is the speakerphone, 1 the earpiece; any other route shows the bluetooth tip
            speakerButton.setOnClickListener {
                when (rtcClient.audioRoute.value) {
                    0 -> {
                        rtcClient.setSpeakerphone(speakerOn = false)
                    }
                    1 -> {
                        rtcClient.setSpeakerphone(speakerOn = true)
                    }
                    else -> {
                        infoHud(getString(R.string.meet_now_bluetooth_tip))
                    }
                }
            }
            rtcClient.audioRoute.observe(viewLifecycleOwner) {
                // To tell user now use speaker-phone or not, easily to know the
                // UI changes when audio route change
                speakerImageView.isSelected = it == 0
            }

            rtcClient.localMuteByAdmin.observe(viewLifecycleOwner) { mute ->
                freeTalkMic.isEnabled = !mute
            }

            rtcClient.muteVoiceLiveData.observe(viewLifecycleOwner) { mute ->
                freeTalkMic.isSelected = mute
            }

            chatroomVM.playingInfo.observe(viewLifecycleOwner) {
                // 1. show player control view or not
                val playingInfo = it.first
                val playState = playingInfo?.state
                val playError = playingInfo?.error
                // A missing second value counts as not a presenter.
                val isPresenter = it.second?.isUserPrivilege(senderId) == true
                val isMusicStream = rtmThreadModel.currentStreamItem.value?.isMusic == true

                if(isPresenter) {
                    binding.controlView.isVisible = true
                    binding.viewerWaiting.isVisible = false
                } else {
                    binding.controlView.isVisible = false
                    // viewerWaiting shows only if there is no error and
                    // 1) still no player-state synced from player thread, or
                    // 2) the player is paused for viewers
                    binding.viewerWaiting.isVisible = playError == null && (playingInfo == null || playingInfo.isPausedForViewer)
                }
                // 3. change video play state
                // 3.1 change play and pause button state (1: playing, 2: paused)
                when (playState) {
                    1 -> {
                        binding.playButton.isVisible = false
                        // While playing, the pause button hides during buffering and the loading
                        // indicator shows instead.
                        binding.pauseButton.isVisible = !(playingInfo?.isBuffering == true)
                        binding.progressSeek.isEnabled = true
                        // Auto-hide of the screen info is scheduled only when playback is in the
                        // playing state.
                        infoHideViewModel.delayHideScreenInfo()
                    }
                    2 -> {
                        binding.playButton.isVisible = true
                        binding.pauseButton.isVisible = false
                        binding.progressSeek.isEnabled = true
                    }
                    else -> {
                        // With no known state the seek bar is disabled, and the play button hides
                        // while preparing.
                        binding.playButton.isVisible = !(playingInfo?.isPreparing == true)
                        binding.pauseButton.isVisible = false
                        binding.progressSeek.isEnabled = false
                    }
                }
                // 3.2 show the music view while a music stream without thumbnail is playing
                binding.musicView.isVisible = isMusicStream && playState == 1 && rtmThreadModel.currentStreamItem.value?.playItem?.thumbnail == null

                // 4, change volume bar
                val currentVolume = playingInfo?.volume
                if (currentVolume != null) {
                    binding.volumeBar.setVolume(currentVolume.toDouble())
                }
                // 5, loading indicator display
                val isLoading = playingInfo?.run {
                    isBuffering || isPreparing
                } ?: false
                // Invisible rather than gone, so the indicator keeps its layout space.
                binding.loadingIndicator.setVisibleOrInvisible(isLoading)

                // when a stream that is not a music stream plays,
                // set thumbView visibility GONE at once
                if (playingInfo?.state == 1 && !isMusicStream) {
                    // This only ever hides thumbView. Nothing in this observer shows it again.
                    binding.thumbView.isGone = true
                }
            }

            volumeBar.notifyVolumeGone()
            PlayerMonitorObserver.updateProgress(runner = false)
            // While the thumb is held, remote progress updates are skipped so the bar doesn't jump
            // back under the finger. A null play resets the bar with 0 progress and 0 duration.
            chatroomVM.mediaProgress.observe(viewLifecycleOwner) { play ->
                if (!isDraggingProgress) {
                    updateProgress(play?.progress ?: 0, play?.duration ?: 0)
                }
            }

            rtmThreadModel.currentStreamItem.observe(viewLifecycleOwner) {
                when (it) {
                    is StreamSpec.VideoStress, is StreamSpec.Music, is StreamSpec.MusicStress -> {
                        rtmThreadModel.onStageInfoLiveData.observe(viewLifecycleOwner) { pairStages ->
                            val (_, stageInfo) = pairStages
                            // null when there is no stage info or the sender is an audience
                            // member. Otherwise rendering is limited to the sender.
                            val containingUserIds =
                                if (stageInfo == null || rtmThreadModel.currentStreamRole(senderId) == StreamRole.Audience) {
                                    null
                                }
                                else {
                                    listOf(senderId)
                                }
                            prepareRenderIfNeeded(stageInfo, it, containingUserIds)
                        }
                    }

                    else -> {
                    }
                }
            }

            rtmThreadModel.liveStreamRole.observe(viewLifecycleOwner) {
                val role = rtmThreadModel.currentLiveStreamRole(senderId)
                voiceApplyContainer.isVisible = role == LiveStreamRole.Audience
                voicePresenterContainer.isVisible = role == LiveStreamRole.Presenter
                // Apply and cancel-apply are mutually exclusive, switched by whether acceptance is
                // pending.
                freeTalkApply.isVisible = it.first != LiveAudienceStatus.PendingAccept
                freeTalkCancelApply.isVisible = it.first == LiveAudienceStatus.PendingAccept
            }

            rtmThreadModel.playerMediaEvent.observe(viewLifecycleOwner) {
                val role = rtmThreadModel.currentLiveStreamRole(senderId)
                // The speaker button shows only for presenters while the media event's type is 1.
                speakerButton.setVisibleOrGone(it.second?.type == 1 && role == LiveStreamRole.Presenter)
            }

            volumeViewModel.volumeLiveData = Observer {
                volumeBar.setVolume(it.toDouble())
            }

            PlayerMonitorObserver.livedata.observe(viewLifecycleOwner) {
                val showMenu =
                    when {
                        // The menu always shows when first is true. Otherwise it hides when third
                        // is null, and else hides only while forth's state is 1.
                        it.first == true -> true
                        it.third == null -> false
                        else -> it.forth?.state != 1
                    }
                // Hiding the menu also tells the volume bar to hide.
                if (!showMenu) {
                    binding.volumeBar.notifyVolumeGone()
                }
                menuView.isVisible = showMenu
                // The top bar stays visible with the menu, when third is null, or when second is
                // 1, even if the menu is hidden.
                topView.isVisible = showMenu || it.third == null || it.second == 1
            }

            vendorAvailableLiveData.observe(viewLifecycleOwner) {
                // Throws if a null vendor is emitted.
                binding.unsupportService.isVisible = !EngineVendor.isVendorAvailable(it!!)
            }

            val listAdapter = ManualListAdapter(
                MixHolderBinder { parent ->
                    BaseTalkingMemberHolder(parent.layoutView(R.layout.item_movie_talking_member)).also {
                        // Taps act only when the viewer is a presenter and the holder has a bound
                        // item.
                        it.view.setOnClickListener { _ ->
                            if (rtmThreadModel.currentLiveStreamRole(senderId) == LiveStreamRole.Presenter) {
                                it.item?.run { presenterManagePresenter(this) }
                            }
                        }
                    }
                },
            )

            talkingMemberViewModel.talkingMembers.observe(viewLifecycleOwner) { members ->
                val enableWithdrawPresenter = chat?.type != 1
                // Final order puts presenters first. Both sorts are stable, so within each group
                // the current user stays first. A null member list shows an empty list.
                listAdapter.updateItemHolders(members?.sortedBy {
                    // current user first
                    it.user.uid != senderId
                }?.map {
                    // Falls back to level 1 when chat is null or no level is found.
                    val userLevel = chat?.getUserLevelCompatByRepoDep(it.user.uid, repoDep) ?: 1
                    // The current user's holder shares rtcClient's live mute LiveData, so it
                    // follows later changes. Other members get a one-off snapshot taken when the
                    // list is rebuilt.
                    if (it.user.uid == senderId) {
                        LiveTalkingMemberHolder(
                            talkingMember = it,
                            userLevel = userLevel,
                            longClicked = false,
                            enableWithdrawPresenter = enableWithdrawPresenter,
                            isMute = rtcClient.localMuteByAdmin,
                            isMuteLocal = rtcClient.localMuteByPresenter,
                        )
                    } else {
                        LiveTalkingMemberHolder(
                            talkingMember = it,
                            userLevel = userLevel,
                            longClicked = false,
                            enableWithdrawPresenter = enableWithdrawPresenter,
                            isMute = MutableLiveData(it.isMute),
                            isMuteLocal = MutableLiveData(rtcClient.isRemoteVoiceMuted(it)),
                        )
                    }
                }?.sortedByDescending { if (it is LiveTalkingMemberHolder) it.isPresenter else false } ?: listOf())
            }

        }
    }
}
