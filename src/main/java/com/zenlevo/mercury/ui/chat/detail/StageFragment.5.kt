package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.utils.Tuple5
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.rtc.EngineVendor
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercurymodel.User

class StageFragment : RtcFragment() {

    companion object {
        @JvmStatic
        private fun StageFragment.updateSpeakerSelected(audioRoute: Int?) {
            // Only route 0 marks the speaker selected. A null or other route clears it.
            binding.speakerImageView.isSelected = audioRoute == 0
        }

        @JvmStatic
        private fun StageFragment.updateApplyIndicator(pair: Pair<Int?, Int?>) {
            // Voice chat reads the first count, every other activity the second. A null count
            // becomes 0, which hides the badge.
            val count = if (isVoiceChat(safeArgs.activityType)) pair.first else pair.second
            val indicator = count ?: 0
            binding.applyIndicator.text = indicator.toString()
            binding.applyIndicator.setVisibleOrGone(indicator > 0)
        }

        @JvmStatic
        private fun StageFragment.updateActivityButtons(tuple: Tuple5<Chat?, List<Player>?,List<Player>?, List<Player>?, User?>) {
            // Chat types 1 and 4 always show the close button and hide the apply count. Settings
            // shows only for role play. Other types show both buttons only for a privileged
            // sender.
            if (tuple.first?.type == 1 || tuple.first?.type == 4) {
                binding.activityClose.setVisibleOrGone(true)
                binding.activitySetting.setVisibleOrGone(isRolePlay(safeArgs.activityType))
                binding.applyCountParent.setVisibleOrGone(false)
            } else{
                val showPrivilege = tuple.first?.isUserPrivilege(senderId) == true
                binding.activityClose.setVisibleOrGone(showPrivilege)
                // Activity type 3 never shows settings, even for a privileged sender.
                binding.activitySetting.setVisibleOrGone(safeArgs.activityType != 3 && showPrivilege)
                binding.applyCountParent.setVisibleOrGone(true)
            }
            if (isRolePlay(safeArgs.activityType)){
                setupRolePlayHeadIcon(tuple.fifth?.icon)
            }
        }

        // Switches the speakerphone for routes 0 and 1; any other route only shows a tip.
        @JvmStatic
        private fun StageFragment.toggleSpeakerRoute(view: View) {
            when(rtcClient.audioRoute.value) {
                0 -> rtcClient.setSpeakerphone(false)
                1 -> rtcClient.setSpeakerphone(true)
                else -> {
                    val message = getString(R.string.meet_now_bluetooth_tip)
                    infoHud(message)
                }
            }
        }

        @JvmStatic private fun StageFragment.updateMicSelected(selected: Boolean) {
            binding.freeTalkMic.isSelected = selected
            binding.rolePlayMicWhite.isSelected = selected
        }

        @JvmStatic private fun StageFragment.updateMicEnabled(hasPrivilege: Boolean) {
            // Inverted on purpose: holding the privilege disables both mic buttons, and lacking it
            // enables them.
            binding.freeTalkMic.isEnabled = !hasPrivilege
            binding.rolePlayMicWhite.isEnabled = !hasPrivilege
        }

        @JvmStatic private fun StageFragment.updateVoiceInvite(pair: Pair<Chat?, List<TalkingMember>?>) {
            val chat = pair.first
            val members = pair.second
            // Chats that are not type 1 leave the invite dialog as it is. They neither show it nor
            // dismiss it.
            if (chat?.type == 1) {
                val inviter = pair.second?.firstOrNull()?.user
                // The invite prompt appears only for activity type 3 with exactly one talking
                // member who is not the current user. Any other case in a type 1 chat dismisses
                // it.
                if (safeArgs.activityType == 3 && members?.size == 1 && inviter?.uid != senderId) {
                    // "-" stands in when the inviter has no nickname.
                    val inviterName = inviter?.nickname ?: "-"
                    val inviterMessage = getString(R.string.chat_single_invite_tips, inviterName)
                    promptVoiceChatInviteDialog(inviter, inviterMessage) { accepted ->
                        if (accepted) acceptVoiceCall() else rejectVoiceCall()
                    }
                }
                else dismissVoiceChatInviteDialog()
            }
            // Shown only for direct chats with at least one talking member.
            binding.speakerButton.setVisibleOrGone(chat?.isDirect == true && !members.isNullOrEmpty())
        }

        @JvmStatic
        private fun StageFragment.updateUnsupportService(service: Int) {
            // The banner shows whenever the vendor for this service is unavailable.
            binding.unsupportService.visibility = if (EngineVendor.isVendorAvailable(service)) View.GONE else View.VISIBLE
        }

        // Logs the current user's roles that appear only in the new list (taken) or only in the old one (released).
        @JvmStatic
        private fun StageFragment.logTakenRoles(rolePlaysChangePair: Pair<List<Role>?, List<Role>?>) {
            val updatedRoles = rolePlaysChangePair.second?.filter { it.playerUid == senderId } ?: emptyList()
            val originalRoles = rolePlaysChangePair.first?.filter { it.playerUid == senderId } ?: emptyList()
            val takenRoleIds = mutableListOf<Long>()
            val releasedRoleIds = mutableListOf<Long>()
            // A null list counts as empty. Example: old roles [1, 2] and new [2, 3] give taken [3]
            // and released [1].
            updatedRoles.forEach { newRole -> if (originalRoles.none { it.roleId == newRole.roleId }) takenRoleIds.add(newRole.roleId)}
            originalRoles.forEach { oldRole -> if (updatedRoles.none { it.roleId == oldRole.roleId }) releasedRoleIds.add(oldRole.roleId) }
            requireRtmVMStore().logTakeRoles(threadId, takenRoleIds, releasedRoleIds)
        }

        @JvmStatic private fun StageFragment.updatePendingAccept(pendingPlayerList: List<Player>){
            // This only moves the status to PendingAccept. A sender missing from the list leaves
            // the current status unchanged.
            val senderInList = pendingPlayerList.firstOrNull { it.user.uid == senderId }
            if (senderInList != null) { rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.PendingAccept)}
        }
    }

    private fun expandStageIconClick(view: View){
        chatroomVM.expandStage()
    }

    private fun shrinkStageIconClick(view: View){
        chatroomVM.shrinkStage()
    }

    private fun expandStageButtonClick(view: View) { chatroomVM.expandStage() }

    private fun shrinkStageButtonClick(view: View) { chatroomVM.shrinkStage() }

    private fun closeButtonClick(view: View) { didClickCloseButton(view) }

    private fun activityIndicatorClick(view: View) {
        // While the stage is mini, tapping the indicator expands it instead of opening the
        // activity.
        if (chatroomVM.isMini){
            chatroomVM.expandStage()
        }else{
            didClickActivityIndicator(view)
        }
    }

    private fun settingsButtonClick(view: View) {
        didClickSettingsButton(view)
    }

    private fun rejectVoiceCall() {
        this.ensureViewScope {
            threadId.let{
                rtmBlockingService.unblockDirectVoiceByThread(threadId)
            }
            rtmThreadModel.setDirectVoiceDeclined()
            rtmVM.logRejectDirectVoice(threadId, senderId)
            dismissVoiceChatInviteDialog()
        }
    }
}
