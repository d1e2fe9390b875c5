package com.zenlevo.mercury.ui.chat.detail

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.LiveStreamRole

class StageFragment : RtcFragment() {

    private fun onViewCreated18(fragment: StageFragment, view: TextView) {

        fragment.showRoleViewPager()
    }


    private fun onViewCreated19(fragment: StageFragment, view: ImageView) {

        fragment.didClickStageMessage(view)

    }


    private fun onViewCreated2(fragment: StageFragment, view: FrameLayout) {

        // A click only expands a mini stage and does nothing otherwise.
        if (fragment.chatroomVM.isMini()) {
            fragment.chatroomVM.expandStage()
        }
    }

    // Updates the stage views for the given display state
    private fun onViewCreated20(fragment: StageFragment, integer: Int?) {
        Logger.d("stage ${integer}")
        // Only state 1 gets the compact top bar; null and every other value take the full layout
        // below.
        if (integer == 1) {
            fragment.binding.activityArrow.setVisibleOrGone(false)
            fragment.binding.activityIndicator.setBackgroundResource(0)
            fragment.binding.topBar.setBackgroundResource(R.drawable.round_corner_black66_r8)
            fragment.binding.topExpand.setVisibleOrGone(true)
            fragment.binding.topButtons.setVisibleOrGone(false)
            fragment.binding.centerView.setVisibleOrGone(false)
            fragment.binding.bottomBar.setVisibleOrGone(false)
        } else {
            fragment.binding.activityArrow.setVisibleOrGone(true)
            fragment.binding.activityIndicator.setBackgroundResource(R.drawable.background_chatroom_type_bg)
            fragment.binding.topBar.setBackgroundResource(0)
            fragment.binding.topExpand.setVisibleOrGone(false)
            fragment.binding.topButtons.setVisibleOrGone(true)
            fragment.binding.centerView.setVisibleOrGone(true)
            fragment.binding.bottomBar.setVisibleOrGone(true)
        }
        // The list shows only in state 3 and the middle view only in state 2, so state 1, null or
        // any other value hides both.
        fragment.binding.listView.setVisibleOrGone(integer == 3)
        fragment.binding.middleCenter.setVisibleOrGone(integer == 2)

        fragment.binding.displayMinimum.setVisibleOrGone(integer == 2)
        fragment.binding.displayExpand.setVisibleOrGone(integer == 2)
        fragment.binding.displayShrink.setVisibleOrGone(integer == 3)
    }

    // it: role-play state code, current roles, and whether the mic control replaces the start button
    private fun onViewCreated24(fragment: StageFragment, it: Triple<Int?, List<Role>?, Boolean?>) {
        if (it.first == 2) {
            // A null role list counts as the sender not holding a role, which leads to the apply
            // view.
            if (it.second?.any { it.playerUid == fragment.senderId } == true) {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(false)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(true)
                fragment.binding.rolePlayStartMic.setVisibleOrGone(true)
                // The third flag decides which one of the start and control mic buttons is shown
                // to a role holder.
                if (it.third == true) {
                    fragment.binding.rolePlayStartMic.setVisibleOrGone(false)
                    fragment.binding.rolePlayControlMic.setVisibleOrGone(true)
                } else {
                    fragment.binding.rolePlayStartMic.setVisibleOrGone(true)
                    fragment.binding.rolePlayControlMic.setVisibleOrGone(false)
                }
            } else {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(true)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(false)
            }
        } else if (it.first == 1) {
            if (it.second?.any { it.playerUid == fragment.senderId } == true) {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(false)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(true)
                fragment.binding.rolePlayControlMic.setVisibleOrGone(false)
            } else {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(true)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(false)
            }

            // In state 1 the start-mic button is hidden for everyone, holder or not.
            fragment.binding.rolePlayStartMic.setVisibleOrGone(false)
        } else if (it.first == 0) {
            fragment.binding.roleplayApplyContainer.setVisibleOrGone(true)
            fragment.binding.roleplayPresenterContainer.setVisibleOrGone(false)
            fragment.binding.rolePlayStartMic.setVisibleOrGone(false)
            fragment.binding.rolePlayControlMic.setVisibleOrGone(false)
        }
    }

    private fun onViewCreated25(fragment: StageFragment, chatUiState: Pair<Any?, LiveAudienceStatus?>) {
        // Visibility follows the sender's live role from the model, not from the passed state; a
        // role that is neither Audience nor Presenter hides both containers.
        val streamRole = fragment.rtmThreadModel.currentLiveStreamRole(fragment.senderId)
        fragment.binding.voiceApplyContainer.setVisibleOrGone(streamRole == LiveStreamRole.Audience)
        fragment.binding.voicePresenterContainer.setVisibleOrGone(streamRole == LiveStreamRole.Presenter)
        // Apply and cancel-apply are mutually exclusive; a null status counts as not pending, so
        // apply shows.
        fragment.binding.freeTalkApply.setVisibleOrGone(chatUiState.second != LiveAudienceStatus.PendingAccept)
        fragment.binding.freeTalkCancelApply.setVisibleOrGone(chatUiState.second == LiveAudienceStatus.PendingAccept)
    }


}
