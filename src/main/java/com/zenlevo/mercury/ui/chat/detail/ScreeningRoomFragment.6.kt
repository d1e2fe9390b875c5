package com.zenlevo.mercury.ui.chat.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.BuildConfig
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.view.NoSkipSeekBar
import com.zenlevo.mercury.ui.common.view.VolumeControlView
import com.zenlevo.mercury.utils.clickFlow
import com.zenlevo.mercury.utils.throttleFirst
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScreeningRoomFragment : RtcFragment(), IRtcCanvasProvider {
    private var isDraggingProgress = false
    private val tickerFlow: Flow<Unit>

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle owner, so the canvas provider follows the view rather than
        // the fragment.
        rtcClient.setCanvasProvider(safeArgs.threadId, this, viewLifecycleOwner)
        Glide.with(requireContext())
            .load(R.raw.ic_screening_room_small)
            .into(binding.activityIcon)
        val listView = binding.listView
        val centerView = binding.centerView
        observeStageMaxSize(this, view, listView, centerView)
        binding.topExpand.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 0
            )
        )
        binding.displayMinimum.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 9
            )
        )

        binding.displayShrink.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 11
            )
        )
        binding.displayExpand.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 12
            )
        )
        binding.activityClose.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 13
            )
        )
        binding.freeTalkApply.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 14
            )
        )
        binding.freeTalkCancelApply.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 15
            )
        )
        binding.freeTalkMic.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 16
            )
        )
        binding.freeTalkQuit.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 17
            )
        )
        binding.fullScreen.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 18
            )
        )
        binding.topView.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 1
            )
        )
        binding.screenView.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 2
            )
        )
        binding.activitySetting.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 3
            )
        )
        binding.stageMessage.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 4
            )
        )
        binding.addNewVideo.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 5
            )
        )
        binding.activityIndicator.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 6
            )
        )
        binding.playList.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 7
            )
        )

        // Taps within 500 ms of the first are dropped. The flow is launched in the view lifecycle
        // scope and is cancelled with the view.
        binding.playButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            // The current stream item must be null or a StreamSpec here; any other type throws.
            // The overlay observer below uses a safe cast instead.
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            // Only the uploader of the current item may start playback. State 2 is treated as
            // paused and resumed locally. Any other state, or no playing info, sends control 217
            // instead.
            if (playItem != null && playItem.uid == senderId) {
                val playingInfo = rtmThreadModel.currentPlayingInfo.value as LocalNowPlayingInfo?
                if (playingInfo != null && playingInfo.state == 2) {
                    rtcClient.resumePlayer(playItem.itemId)
                } else {
                    sendVideoControl(playItem.itemId, 217)
                }
            } else {
                infoHud(R.string.screening_room_unauthorized_action)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.pauseButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            // Pause is a no-op unless the local state is 1, the same value that sets
            // isLocalPlaying.
            if (playItem != null && playItem.uid == senderId) {
                val playingInfo = rtmThreadModel.currentPlayingInfo.value as LocalNowPlayingInfo?
                if (playingInfo != null && playingInfo.state == 1) {
                    rtcClient.pausePlayer(playItem.itemId)
                }
            } else {
                infoHud(R.string.screening_room_unauthorized_action)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.nextButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            // Next and previous are gated on room privilege rather than item ownership. A denied
            // tap shows no hint.
            if (playItem != null && chat?.isUserPrivilege(senderId) == true) {
                sendVideoControl(playItem.itemId, 219)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.prevButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            if (playItem != null && chat?.isUserPrivilege(senderId) == true) {
                sendVideoControl(playItem.itemId, 220)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.progressSeek.interceptor = object : NoSkipSeekBar.NoSkipSeekBarInterceptor {
            // Returns true after showing the unauthorized hint when there is no current item or
            // senderId doesn't own it. Returns false otherwise.
            override fun intercept(): Boolean {
                val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                val playItem = streamSpec?.playItem
                return if (playItem != null && playItem.uid == senderId) {
                    false
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                    true
                }
            }
        }
        binding.progressSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // Only user drags update the label and indicator. Programmatic progress changes
                // are ignored.
                if (fromUser) {
                    infoHideViewModel.debouncedHideScreenInfo()
                    binding.progressIndicator.setProgress(progress)
                    val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                    streamSpec?.playItem?.let { playItem ->
                        updateProgress(
                            (progress / 10_000.0f * (playItem.duration ?: 0)).toLong(),
                            playItem.duration ?: 0
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Marks a drag in progress.
                isDraggingProgress = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seek is issued only on release, not on every step of the drag.
                isDraggingProgress = false
                val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                val playItem = streamSpec?.playItem
                if (playItem != null) {
                    val progress = seekBar?.progress ?: 0
                    // Same 0..10_000 mapping as the drag preview. The seek sent to the player and
                    // the label shown afterwards come from the same value.
                    val seekProgress =
                        (progress / 10_000.0f * (playItem.duration ?: 0).toFloat()).toLong()
                    rtcClient.seekPlayerTo(playItem.itemId, seekProgress)
                    updateProgress(seekProgress, playItem.duration ?: 0)
                }
            }
        })

        binding.volumeBar.setVolume(rtcClient.getVolume())
        binding.volumeBar.setButtonClickListener(
            ScreenInfoLightOffClickListener(this, 8)
        )
        binding.volumeBar.addVolumeChangeListener(object : VolumeControlView.VolumeChangeListener {
            override fun onChange(percent: Double, fromUser: Boolean) {
                if (fromUser) {
                    rtcClient.setVolume(percent)
                    infoHideViewModel.debouncedHideScreenInfo()
                }
            }

            // The polarity is the reverse of the seek interceptor. Here true means the owner may
            // change the volume, and false shows the unauthorized hint.
            override fun onStart(percent: Double): Boolean {
                val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                val playItem = streamSpec?.playItem
                return if (playItem != null && playItem.uid == senderId) {
                    true
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                    false
                }
            }

            override fun onStop() {}
        })

        chatroomVM.currentSize.safeObserver(viewLifecycleOwner) { size ->
            when (size) {
                StageSize.Min -> {
                    binding.topView.show()
                }

                StageSize.Medium -> {
                    binding.topView.hide()
                    binding.topExpand.hide()
                }

                StageSize.Max -> {
                    binding.topExpand.show()
                    binding.activitySetting.hide()
                    binding.screenView.hideIfVisible()
                    binding.activityClose.hide()
                    binding.fullScreen.hide()
                }
            }
        }
        // Stage size and talking members are pushed into holder 0 together. In Max size, the item
        // live status is also re-rendered.
        chatroomVM.currentSize.combineLatest(rtmThreadModel.liveTalkingMembers)
            .toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { data ->
                listAdapter.updateSingleHolder<StageListItemHolder>(dataIndex = 0, count = 1) {
                    it.stageSize = data.first
                    it.talkingMemberIds = data.second.map { user -> user.id }
                }
                if (chatroomVM.isMax()) renderItemLiveStatus()
            }

        chatViewModel.chat.toNonNullLiveData().safeObserver(viewLifecycleOwner) { data ->
            listAdapter.updateSingleHolder<StageListItemHolder>(dataIndex = 0, count = 1) {
                it.chat = data
            }
        }
        rtmThreadModel.freeTalkApplyCount.toNonNullLiveData().safeObserver(viewLifecycleOwner) {
            binding.freeTalkApply.text = "申请发言($it)"
        }

        rtmThreadModel.currentStreamItem.toNonNullLiveData().safeObserver(viewLifecycleOwner) {
            updateStreamData(it)
        }

        // Remembers the last item id across emissions so the RTC client is reset only when the
        // playing item actually changes. A switch to or from no item counts as a change. The first
        // emission with no item doesn't reset, because both sides are null.
        var previousItemId: Long? = null
        rtmThreadModel.currentStreamItem.safeObserver(viewLifecycleOwner) {
            val currentItemId = if (it is StreamSpec) {
                it.playItem?.itemId
            } else {
                null
            }
            if (currentItemId != previousItemId) {
                previousItemId = currentItemId
                rtcClient.reset()
            }
        }

        rtmThreadModel.currentPlayingInfo.combineLatest(rtmThreadModel.currentSkipTimeLeft)
            .toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { data ->
                val action = data.first
                // isLocalPlaying is written by this observer and the chat one below, both from
                // currentPlayingInfo, so it always means state == 1.
                isLocalPlaying = action?.state == 1
                renderPlayActionInfo(action?.copy(), data.second)
            }
        chatViewModel.chat.combineLatest(rtmThreadModel.currentPlayingInfo).toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { data ->
                val localNowPlayingInfo = data.second
                isLocalPlaying = localNowPlayingInfo?.state == 1
                // State 2 credits pauseBy and state 1 credits playBy. Any other state leaves the
                // movie holder untouched.
                val playerUID =
                    when (localNowPlayingInfo?.state) {
                        2 -> localNowPlayingInfo.pauseBy
                        1 -> localNowPlayingInfo.playBy
                        else -> return@safeObserver
                    }
                val size = listAdapter.removeTalkingPlayerId()
                listAdapter.updateSingleHolder<MovieListItemHolder>(
                    dataIndex = 1,
                    count = size
                ) { info1 ->
                    info1.previousPlayer = info1.currentPlayer
                    info1.currentPlayer = data.first?.mercuryOnSeatUserList?.find {
                        it.uid == playerUID
                    }
                }
            }

        rtmThreadModel.currentMoviePlay.safeObserver(viewLifecycleOwner) { streamItem ->
            listAdapter.updateSingleHolder<MovieListItemHolder>(dataIndex = 1, count = 0) {
                it.currentMovie = streamItem
            }
        }

        rtmThreadModel.liveTalkingMembers.combineLatest(rtmThreadModel.liveAudienceStatus)
            .toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { data ->
                if (!chatroomVM.isMax()) {
                    updateTalkingMemberStatus(listAdapter.currentItemHolders)
                }
            }

        chatViewModel.chat.combineLatest(
            rtmThreadModel.liveAudienceStatus,
            rtmThreadModel.liveTalkingMembers
        ).toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { data ->
                val chat = data.first
                val liveAudienceStatus = data.second
                val canPreSpeak = chat?.preSpeak == true
                val canFreeTalk = chat?.freeTalk == true
                // Deferred with post, so the buttons change after the current message on the main
                // thread, using the values captured from this emission.
                binding.centerView.post {
                    val isPrivileged = chat?.isUserPrivilege(senderId) == true
                    val apply = binding.freeTalkApply
                    val cancelApply = binding.freeTalkCancelApply
                    val mic = binding.freeTalkMic
                    val quit = binding.freeTalkQuit
                    when (liveAudienceStatus) {
                        LiveAudienceStatus.AUDIENCE -> {
                            // For privileged users the apply button is never changed here,
                            // whatever the status.
                            if (!isPrivileged) {
                                apply.isVisible = canFreeTalk
                            }
                            cancelApply?.isVisible = false
                            mic?.isVisible = false
                            quit?.isVisible = false
                        }

                        LiveAudienceStatus.APPLIED_FREE_TALK -> {
                            if (!isPrivileged) {
                                apply.isVisible = canFreeTalk
                            }
                            // Cancelling an application needs both free talk and pre-speak to be
                            // enabled on the chat.
                            cancelApply?.isVisible = canFreeTalk && canPreSpeak
                            mic?.isVisible = false
                            quit?.isVisible = false
                        }

                        // An invited audience member sees the same buttons as a plain audience
                        // member until the status becomes FREE_TALKING.
                        LiveAudienceStatus.INVITED_FREE_TALK -> {
                            if (!isPrivileged) {
                                apply.isVisible = canFreeTalk
                            }
                            cancelApply?.isVisible = false
                            mic?.isVisible = false
                            quit?.isVisible = false
                        }

                        LiveAudienceStatus.FREE_TALKING -> {
                            if (!isPrivileged) {
                                apply.isVisible = canFreeTalk
                            }
                            cancelApply?.isVisible = false
                            mic?.isVisible = true
                            quit?.isVisible = true
                            updateFreeTalkMicText()
                        }
                    }
                }
            }
        binding.speakerButton.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 10
            )
        )
        rtcClient.audioRoute.safeObserver(viewLifecycleOwner) {
            // A null route falls back to the default route's icon.
            updateSpeakerIcon(it ?: Constants.AUDIO_ROUTE_DEFAULT)
        }
        rtcClient.localMuteByAdmin.toNonNullLiveData().safeObserver(viewLifecycleOwner) { muted ->
            binding.broadcastAdmin.setImageResource(
                if (muted) {
                    R.drawable.ic_broadcast
                } else {
                    R.drawable.ic_broadcast_mute
                }
            )
        }
        rtcClient.localMuteByPresenter.toNonNullLiveData().safeObserver(viewLifecycleOwner) { muted ->
            binding.broadcastPresenter.setImageResource(
                if (muted) {
                    R.drawable.ic_broadcast
                } else {
                    R.drawable.ic_broadcast_mute
                }
            )
        }

        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.playerList.adapter = adapter
        rtmThreadModel.liveTalkingMembers.toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { members ->
                adapter.submitData(members.map { LiveTalkingMemberHolder(it) })
            }
        // On every tick: refresh the stage in max size, otherwise the talking member holders
        tickerFlow.onEach {
            if (chatroomVM.isMax()) {
                renderItemLiveStatus()
            } else {
                // This adapter is only given LiveTalkingMemberHolder items by the submitData call
                // above, which is what the cast relies on.
                @Suppress("UNCHECKED_CAST")
                updateTalkingMemberStatus(adapter.currentItemHolders as List<LiveTalkingMemberHolder>)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        rtmThreadModel.remoteAcceptConfirmed.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                viewLifecycleOwner.lifecycleScope.launch { screeningRoomFragmentInviteHandler() }
            }
        }

        rtmThreadModel.inviteToFreeTalk.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                shouldJoinLiveTalk(it)
            }
        }

        infoHideViewModel.visibility.combineLatest(
            chatroomVM.currentSize,
            rtmThreadModel.currentStreamItem,
            rtmThreadModel.currentPlayingInfo
        ).toNonNullLiveData()
            .safeObserver(viewLifecycleOwner) { data ->
                val (isVisible, passSize, _, currentPlayingInfo) = data
                // Speaker status is read at the time of the emission, not combined as a source. A
                // status change alone doesn't re-run this block.
                val isSpeaker =
                    rtmThreadModel.liveAudienceStatus.value == LiveAudienceStatus.FREE_TALKING
                binding.apply {
                    topExpand.isVisible = false
                    listView.isVisible = isVisible && passSize != StageSize.Min
                    activityControl.isVisible = isVisible && isSpeaker
                    freeTalkController.isVisible = isVisible
                    displayShrink.isVisible = isVisible && passSize == StageSize.Max
                    displayExpand.isVisible = isVisible && passSize == StageSize.Max
                    fullScreen.isVisible = isVisible && passSize == StageSize.Max
                    activitySetting.setVisible(passSize == StageSize.Max)
                    screenView.setStartIcon(com.zenlevo.mercury.R.drawable.ic_croutonLogo)
                    screenView.startIcon?.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    val streamSpec = rtmThreadModel.currentStreamItem.value as? StreamSpec
                    screenView.overlayText = if (streamSpec != null) {
                        val cuckoo =
                            rtmThreadModel.getSeat(streamSpec.cuckooUid)?.rtm?.displayAudioName
                                ?: "点档号未找到"
                        // The online count is appended only when lastOnlineFlag is false. A null
                        // count shows as N/A.
                        if (lastOnlineFlag) {
                            cuckoo
                        } else {
                            "$cuckoo (当前仅 ${onlineCount?:"N/A"} 人在线)"
                        }
                    } else {
                        "未知点播源"
                    }


                    val playItem = currentPlayingInfo?.playItem
                    // The top bar is hidden while the screen info is visible, and whenever there
                    // is no play item or the stage is Min.
                    topView.isInvisible =
                        isVisible || playItem == null || passSize == StageSize.Min
                    topView.setImageIfDifferent(
                        playItem?.album?.fallbackUrl, com.zenlevo.mercury.R.drawable.ic_croutonLogo
                    )
                    topText.text = playItem?.title ?: "未知视频"

                    // Position is divided by 1000 to get seconds; a missing position shows 0:00.
                    // For example, 125_000 gives 125 s, which is shown as 02:05 if toPaddedTime
                    // pads to two digits.
                    val seconds = currentPlayingInfo?.position?.let {
                        it / 1000
                    } ?: 0
                    val minute = seconds / 60
                    val second = seconds % 60
                    timelineView.isInvisible = !isVisible || playItem == null
                    val duration = playItem?.duration ?: 0
                    timelineView.text =
                        "${minute.toPaddedTime()}:${second.toPaddedTime()} / ${duration.msToMS()}"

                    progressSeek.isVisible = isVisible && playItem != null
                    progressLayout.isVisible = isVisible && playItem != null
                    // Next and previous follow the info visibility. Play and pause are removed
                    // only for speakers and otherwise keep their visibility.
                    val show = isVisible && playItem != null && !isSpeaker
                    playButton.isGone = isSpeaker
                    pauseButton.isGone = isSpeaker
                    nextButton.isVisible = show
                    prevButton.isVisible = show
                    volumeBar.isVisible = isVisible && playItem != null

                    // The thin indicator replaces the seek bar while the info layer is hidden. It
                    // also has to be enabled in Settings.
                    progressIndicator.isVisible = !isVisible && playItem != null &&
                        Settings.getShowProgressIndicator()
                    progressIndicator.setProgress(currentPlayingInfo?.let {
                        val progress = currentPlayingInfo.position

                        // A zero duration would turn the Double division into NaN or Infinity, so
                        // it maps to 0 instead. For example, position 30_000 on a 120_000 duration
                        // gives 2500 on the 0..10_000 scale.
                        if (duration == 0) {
                            0
                        } else {
                            (progress / duration.toDouble() * 10_000).toInt()
                        }
                    } ?: 0)
                }
            }

        rtmThreadModel.currentEngineVendor.toNonNullLiveData().safeObserver(viewLifecycleOwner) {
            // The engine vendor name is appended only for privileged users; everyone else sees
            // just the version name.
            binding.versionIndicator.text = if (chat?.isUserPrivilege(senderId) == true ) {
                "${BuildConfig.VERSION_NAME} (${it.name})"
            } else {
                BuildConfig.VERSION_NAME
            }
        }

        setupMemberList()
    }

    override fun getActivityType(): Int = 5
}
