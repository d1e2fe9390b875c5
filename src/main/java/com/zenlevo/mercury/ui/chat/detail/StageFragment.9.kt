package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.infoHud
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import lifecyclescope.lifecycleScopeOf
import livedata.mapCombined

/**
 * Stage screen for a live activity: it sets up either voice-chat or roleplay controls, then reacts
 * to room, role and audio state for as long as the view exists.
 */
class StageFragment : RtcFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val smallParent = binding.listView
        val largeParent = binding.centerView
        observeStageMaxSize(view, smallParent, largeParent)

        binding.topBar.setOnClick {
        }
        binding.topExpand.setOnClickListener {
        }
        binding.displayShrink.setOnClickListener {
        }
        binding.displayExpand.setOnClickListener {
        }
        binding.displayMinimum.setOnClickListener {
        }
        binding.activityIndicator.setOnClickListener {
        }
        binding.activitySetting.setOnClickListener {
        }
        binding.activityClose.setOnClickListener {
        }
        binding.freeTalkApply.setOnClickListener {
        }
        binding.freeTalkCancelApply.setOnClickListener {
        }
        binding.freeTalkMic.setOnClickListener {
        }
        binding.freeTalkQuit.setOnClickListener {
        }
        binding.roleSwitcher.setOnClickListener {
        }
        binding.rolePlayMicWhite.setOnClickListener {
        }
        binding.roleplayQuit.setOnClickListener {
        }
        binding.rolePlayStartMic.setOnClick {
        }
        binding.roleplayApply.setOnClick {
        }
        binding.stageMessage.setOnClick {
        }

        // Exactly one of the two control groups is shown, and the title and icon follow the same
        // branch.
        if (safeArgs.activityType.isVoiceChat) {
            binding.voiceControl.setVisibleOrGone(true)
            binding.roleplayControl.setVisibleOrGone(false)
            binding.activityTitle.setText(R.string.party_free_talk)
            Glide.with(requireContext()).load(R.raw.ic_voice_chat).into(binding.activityIcon)
        } else {
            binding.voiceControl.setVisibleOrGone(false)
            binding.roleplayControl.setVisibleOrGone(true)
            binding.activityTitle.setText(R.string.roleplay)
            Glide.with(requireContext()).load(R.raw.icon_chatroom_roleplay).into(binding.activityIcon)
        }

        setupContent()

        chatroomVM.currentSize.safeObserver(viewLifecycleOwner) {
        }

        rtmThreadModel.remoteSettingsMicMode.observe(viewLifecycleOwner) {
            // Each event is unwrapped with getContentIfNotHandled, so a given event shows its hud
            // at most once. A mode of 1 means the mic is on; any other value shows the mic-off
            // notice.
            it?.getContentIfNotHandled()?.let { mode ->
                infoHud(if (mode == 1) R.string.mic_is_on else R.string.mic_is_off)
            }
        }

        mapCombined(
            combineLatest(
                rtmThreadModel.rolePlayMode,
                rtmThreadModel.currentRoles,
                rtmThreadModel.isOnMic
            )
        ).safeObserver(viewLifecycleOwner) {
        }

        mapCombined(
            combineLatest(
                rtmThreadModel.liveTalkingMembers,
                rtmThreadModel.liveAudienceStatus
            )
        ).safeObserver(viewLifecycleOwner) {
        }

        mapCombined(
            combineLatest(
                chatViewModel.chat,
                rtmThreadModel.liveTalkingMembers,
                rtmThreadModel.currentRoles,
                rtmThreadModel.currentRoleInUse,
                sender
            )
        ).safeObserver(viewLifecycleOwner) {
        }

        rtmThreadModel.currentRoleUntaken.observe(viewLifecycleOwner) {
            // The notice is skipped only when the chat's hostUid equals senderId and untaken is
            // true. A null chat always leads to the notice.
            it?.getContentIfNotHandled()?.let { untaken ->
                val hostVideoDisplayEnabled = chat.let { chat ->
                    chat?.hostUid == senderId && untaken
                }
                if (!hostVideoDisplayEnabled) alertNotice(R.string.party_role_play_removed_by_host, R.string.got)
            }
        }

        rtmThreadModel.currentRoleRemoved.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                alertNotice(R.string.party_role_deleted, R.string.got)
            }
        }

        rtmThreadModel.currentRoleUpdated.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                shouldConfirmRoleUpdate(it)
            }
        }

        // The two apply counts can change in quick bursts, so they are debounced by 200 ms and the
        // observer handles only the settled pair.
        mapCombined(
            combineLatest(
                rtmThreadModel.freeTalkApplyCount,
                rtmThreadModel.rolePlayApplyCount
            )
        ).debounce(200L)
            .safeObserver(viewLifecycleOwner) {
            }

        rtcClient.localMuteByAdmin.safeObserver(viewLifecycleOwner) {
        }

        rtcClient.localMuteByPresenter.safeObserver(viewLifecycleOwner) {
        }

        binding.speakerButton.setOnClickListener {
        }
        rtcClient.audioRoute.safeObserver(viewLifecycleOwner) {
        }

        rtmThreadModel.inviteToFreeTalk.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                shouldJoinLiveTalk(it)
            }
        }

        rtmThreadModel.inviteToRolePlay.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                shouldJoinRolePlay(it)
            }
        }

        applyListViewModel.result.safeObserver(viewLifecycleOwner) {
        }

        rtmThreadModel.acceptToRolePlay.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                // The first and second values of the event's pair are passed in the same order to
                // takeRoleWhenApproved.
                takeRoleWhenApproved(it.first, it.second)
            }
        }

        rtmThreadModel.remoteAcceptConfirmed.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                viewLifecycleOwner.lifecycleScopeOf().launch {
                }
            }
        }

        // This short 20 ms debounce merges a chat update and a members update that arrive together
        // into one callback.
        mapCombined(
            combineLatest(
                chatViewModel.chat,
                rtmThreadModel.liveTalkingMembers
            )
        ).debounce(20L)
            .safeObserver(viewLifecycleOwner) {
            }

        // The roles list is observed through toDiff rather than as the raw list.
        rtmThreadModel.currentRoles.toDiff().safeObserver(viewLifecycleOwner) {
        }

        mapCombined(rtmThreadModel.currentEngineVendor).safeObserver(viewLifecycleOwner) {
        }
    }
}
