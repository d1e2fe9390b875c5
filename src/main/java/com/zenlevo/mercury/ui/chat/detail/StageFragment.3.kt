package com.zenlevo.mercury.ui.chat.detail

import android.Manifest
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSaveArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentStageBinding
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragmentArgs
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requestPermission
import com.zenlevo.mercury.ui.common.requireClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StageFragment: RtcFragment() {


    private val binding: FragmentStageBinding by viewBinding(FragmentStageBinding::bind)
    private val safeArgs by threadSaveArgs<StageFragmentArgs>()
    /**
     * This is initialised without synchronisation, so the first access must stay on one thread.
     */
    private val applyListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ValueViewModel<List<Player>>(safeArgs, lazyOf(repoDep))
    }
    private val sender by lazy(LazyThreadSafetyMode.NONE) {
        senderLiveDataOf(this)
    }

    private fun didClickRolePlayStartMic(sender: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing happens when no chat is loaded.
            val chat = chat ?: return@launch
            // if not in chat, join
            val joinMessage = chat.specialStringForParty(R.string.chat_join_apply_message, R.string.party_on_you_need_to_join_first)
            // Stops when checkChatMembership reports false; it receives the party-specific join
            // prompt.
            if (!checkChatMembership(
                    sender, chat, joinMessage, R.string.join
                )
            ) {
                return@launch
            }
            // Continues only when chatMemberStatusV2 is exactly 1. A null currentMemberInfo also
            // stops here, with no message.
            if (chat.currentMemberInfo?.chatMemberStatusV2 != 1) {
                return@launch
            }
            // The finally block also runs on the early returns below, so progress is always hidden
            // when this block exits.
            try {
                // check permission
                val failMessage = getString(R.string.chat_voice_permission_rejected, this@StageFragment.getBrandName())
                val voiceGranted = requestPermission(Manifest.permission.RECORD_AUDIO, failMessage)
                if (!voiceGranted) {
                    return@launch
                }
                if (!askConfirmLiveVoice()) {
                    return@launch
                }
                // Only a ProgressImageButton shows progress; any other sender view just triggers
                // the request.
                if (sender is ProgressImageButton) {
                    sender.showProgress(true)
                }
                requireClient().confirmFreeTalk(safeArgs.threadId)
                // This runs before the finally block, so the progress indicator stays visible for
                // at least 200 ms after confirmFreeTalk returns.
                delay(200)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                (sender as? ProgressImageButton)?.showProgress(false)
            }
        }
    }

    private fun didClickSettingsButton(sender: View) {
        sender.navPushFragment(
            R.id.chatroom_activity_settings,
            ActivitySettingsFragmentArgs(
                safeArgs.threadId,
                safeArgs.activityType,
            ).toBundle()
        )
    }

    private fun didClickStageMessage(sender: View) {
        sender.navPushFragment(
            R.id.navigation_chatroom_players,
            ChatroomPlayersFragmentArgs(
                safeArgs.threadId,
                safeArgs.activityType,
            ).toBundle()
        )
    }

    private fun didClickSwitchRole() {
        NavBottomSheetDialogFragment.create(
            RoleSwitchFragment::class,
            RoleSwitchFragmentArgs(safeArgs.threadId).toBundle(),
            0.6f
        ).show(this)
    }

    private fun freeTalkItemHolder(
        showUserLevel: Boolean,
        talkingMember: TalkingMember,
        scale: Int
    ): FreeTalkItemHolder {
        val user = talkingMember.user
        // This is null when there is no chat.
        val admin = chat?.getUserLevelCompatByRepoDep(user.uid, repoDep)
        // The local user's holder reads the live mute state from rtcClient. Other members get
        // fixed snapshots: their current isMute, and presenter-mute always false.
        return if (user.uid == senderId) {
            // self
            FreeTalkItemHolder(
                user,
                admin,
                showUserLevel,
                scale,
                true,
                rtcClient.localMuteByAdmin,
                rtcClient.localMuteByPresenter,
                talkingMember
            ).apply {
                // ownerId and agoraId are set after construction, on every holder this method
                // returns.
                ownerId.value = talkingMember.user.uid
                agoraId.value = talkingMember.agoraUid
            }
        } else {
            FreeTalkItemHolder(
                user,
                admin,
                showUserLevel,
                scale,
                true,
                MutableLiveData(talkingMember.isMute),
                MutableLiveData(false),
                talkingMember
            ).apply {
                ownerId.value = talkingMember.user.uid
                agoraId.value = talkingMember.agoraUid
            }
        }
    }

}
