package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragmentArgs
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadRawMedia
import com.zenlevo.mercury.ui.common.view.loadResource
import kotlin.jvm.internal.Ref
import logging.AppLog

class ScreeningRoomFragment : RtcFragment(), IRtcCanvasProvider {

    private fun toggleScreenInfo(view: View) {
        // With no current stream item, a tap changes nothing.
        rtmThreadModel.currentStreamItem.value ?: return
        // A hidden menu shows the info and schedules its auto-hide. A visible one hides both at
        // once.
        if (!binding.menuView.isVisible) {
            infoHideViewModel.showScreenInfo()
            infoHideViewModel.debouncedHideScreenInfo()
        } else {
            infoHideViewModel.hideScreenInfo()
            forceHideMenuView()
        }
    }

    private fun openActivitySettings(view: View) {
        view.navPushFragment(
            R.id.chatroom_activity_settings,
            ActivitySettingsFragmentArgs(safeArgs.threadId, 5).toBundle()
        )
    }

    private fun openChatroomPlayers(view: View) {
        view.navPushFragment(
            R.id.navigation_chatroom_players,
            ChatroomPlayersFragmentArgs(safeArgs.threadId, 5).toBundle()
        )
    }

    private fun openManagePlayList(view: View) {
        view.navPushFragment(
            R.id.navigation_manage_play_list,
            ManagePlayListFragmentArgs(safeArgs.threadId).toBundle()
        )
    }

    private fun onPlayListClick(view: View) {
        didClickPlayList(view)
    }

    private fun hideInfoDebounced(view: View) {
        infoHideViewModel.debouncedHideScreenInfo()
    }

    private fun onInfoClick(view: View) {
        // In the mini stage a tap only expands the stage. Otherwise the dialog opens and cannot be
        // cancelled.
        if (chatroomVM.isMini()) {
            chatroomVM.expandStage()
        } else {
            NavBottomSheetDialogFragment.create(
                ChatroomActivityInfoDialog::class,
                ChatroomActivityInfoDialogArgs(safeArgs.threadId).toBundle(),
                cancelable = false
            ).show(this)
        }
    }

    private fun onShrinkClick(view: View) {
        chatroomVM.shrinkStage()
    }

    private fun applyStageHeight(stageHeight: Int?) {
        AppLog.d("screenroom stage height $stageHeight")
        val stageMini = 1
        val stageExpand = 2
        val stageShrink = 3
        // Only stage 1 collapses the content. Stages 2, 3 and any other value, including null,
        // take the else branch.
        if (stageHeight == stageMini) {
            binding.content.isVisible = false
            binding.topExpand.isVisible = true
            binding.topButtons.isVisible = false
            binding.topView.setBackgroundResource(R.drawable.round_corner_black66_r8)
            binding.activityArrow.isVisible = false
            binding.activityIndicator.setBackgroundResource(0)
        } else {
            binding.content.isVisible = true
            binding.topExpand.isVisible = false
            binding.topButtons.isVisible = true
            binding.topView.setBackgroundResource(0)
            binding.activityArrow.isVisible = true
            binding.activityIndicator.setBackgroundResource(R.drawable.background_chatroom_type_bg)
        }
        // Unknown or null stages hide the list and all three display buttons.
        binding.listView.visibility = if (stageHeight == stageShrink) View.VISIBLE else View.GONE
        binding.displayMinimum.visibility =
            if (stageHeight == stageExpand) View.VISIBLE else View.GONE
        binding.displayExpand.visibility =
            if (stageHeight == stageExpand) View.VISIBLE else View.GONE
        binding.displayShrink.visibility =
            if (stageHeight == stageShrink) View.VISIBLE else View.GONE
    }

    private fun applyPlayerListVisibility(item: Pair<Int?, List<*>?>) {
        val statusStop = 3
        val status = item.first
        val players = item.second
        // Null players count as empty, so the list stays hidden. A null status is not 3, so it
        // counts as not stopped.
        val visible = status != statusStop && players?.isNotEmpty() == true
        binding.playerList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyChatPrivileges(chat: Chat) {
        // Chat type 1 shows admin controls whatever the sender's privilege, and also hides the
        // apply count below.
        val isAdmin = chat.type == 1 || chat.isUserPrivilege(senderId)
        binding.activityClose.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.activitySetting.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.applyCountParent.visibility = if (chat.type == 1) View.GONE else View.VISIBLE
        binding.addNewVideo.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.volumeBar.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.controlView.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.progressSeek.visibility = if (isAdmin) View.VISIBLE else View.GONE
    }

    private fun applyApplyCount(count: Int?) {
        // Null is shown as 0. The text is still set when the indicator is hidden.
        val count = count ?: 0
        binding.applyIndicator.text = "$count"
        binding.applyIndicator.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun bindStreamSpec(spec: StreamSpec?) {
        if (spec == null) {
            binding.emptyView.isVisible = true
            binding.playerView.isVisible = false
            binding.progressIndicator.isVisible = false
            binding.videoName.text = null
            binding.videoName.isSelected = false
            // The empty state drops the "/ " prefix used while playing.
            binding.videoDuration.text = "00:00"
        } else {
            binding.emptyView.isVisible = false
            binding.playerView.isVisible = true
            binding.progressIndicator.isVisible = true
            binding.videoName.isSelected = true
            binding.videoName.text = spec.playItem.playSourceTitle
            binding.videoDuration.text =
                "/ ${TimeUtil.formatDuration(spec.playItem.duration ?: 0L, requireContext())}"
        }
    }

    // Reloads the thumbnail only when the playing item changes.
    private fun bindThumbnail(imgUri: Ref.ObjectRef<Long?>, spec: StreamSpec?) {
        // The Ref keeps the last item id across calls, so media loads only when the item changes.
        // A null spec stores null, so the same item reloads after the stream clears.
        if (imgUri.element != spec?.playItem?.itemId) {
            imgUri.element = spec?.playItem?.itemId
            if (spec == null) {
                binding.thumbView.setImageDrawable(null)
                binding.musicView.setImageDrawable(null)
            } else if (spec.isMusic && spec.playItem.thumbnail == null) {
                binding.musicView.loadRawMedia(R.raw.musiccover)
                binding.thumbView.loadResource(R.drawable.musiccover_static)
            } else if (spec.playItem.isObjectDisabled) {
                binding.thumbView.setImageDrawable(null)
            } else {
                binding.thumbView.loadMedia(spec.playItem.thumbnail)
            }
            // Shown in every branch, even when the image was just cleared.
            binding.thumbView.isVisible = true
        }
    }

    private fun bindErrorState(item: Pair<LocalNowPlayingInfo?, Long?>) {
        val error = item.first?.error
        val errorCode = item.second
        if (error != null) {
            binding.errorContent.text = error.localizedMessage(requireContext(), errorCode)
            binding.errorContent.isVisible = true
            binding.errorTitle.isVisible = true

            // Runs only while an error is present. The error code may be null.
            tickToCheck(item.first?.itemId, errorCode)
        } else {
            binding.errorContent.isVisible = false
            binding.errorTitle.isVisible = false
        }
    }

}
