package com.zenlevo.mercury.viewholdermap

import android.view.View
import androidx.fragment.app.Fragment
import collections.ListFactory
import com.zenlevo.mercury.databinding.CellPurchaseProductBinding
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBinding
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBinding
import com.zenlevo.mercury.databinding.LiveTalkingMemberBinding
import com.zenlevo.mercury.databinding.MenuItemCellBinding
import com.zenlevo.mercury.databinding.PlayListItemBinding
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder
import com.zenlevo.mercury.ui.chat.detail.FreeTalkItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.InviteMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.ListHeaderViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberInviteItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveTalkingMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.ScreeningRoomFragment
import com.zenlevo.mercury.ui.chat.detail.ScreeningRoomVideoPlayerFragment
import com.zenlevo.mercury.ui.chat.detail.StageFragment
import com.zenlevo.mercury.ui.chat.detail.VoiceRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchRateMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder
import com.zenlevo.mercury.ui.chat.list.InviteViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionViewHolder
import com.zenlevo.mercury.ui.common.FlagEntryViewHolder
import com.zenlevo.mercury.ui.common.FlagFragment
import com.zenlevo.mercury.ui.common.LockedStatusImageViewHolder
import com.zenlevo.mercury.ui.common.MediaTabViewHolder
import com.zenlevo.mercury.ui.common.MenuFragment
import com.zenlevo.mercury.ui.common.MenuItemViewHolder
import com.zenlevo.mercury.ui.common.view.HeaderTextViewHolder
import com.zenlevo.mercury.ui.common.view.TableStatusViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaTileViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellViewHolder
import com.zenlevo.mercury.ui.user.GenderCellViewHolder
import com.zenlevo.mercury.ui.user.ImageCellViewHolder
import com.zenlevo.mercury.ui.user.ImageProviderCellViewHolder
import com.zenlevo.mercury.ui.user.MediaCellViewHolder
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment
import com.zenlevo.mercury.ui.wallet.InAppBalanceViewHolder
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyStateViewHolder
import com.zenlevo.mercury.utils.viewmodel.LoadStateViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

// Click handlers for the view holders built by this factory: each one routes a click
// to the nearest owning fragment of the expected type and then notifies the holder.
object ViewHolderFactory {

    // Finds the fragment hosting the view, walks up its parents to the first one of type T
    // and falls back to the hosting fragment's activity.
    private inline fun <reified T> findParent(view: View): T? {
        // Any exception from the lookup is treated the same as no hosting fragment, so the caller
        // gets null rather than a crash.
        val start: Fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        } ?: return null
        // The hosting fragment itself is tested first, so the nearest match wins over any outer
        // fragment of the same type.
        var current: Fragment? = start
        while (current != null) {
            if (current is T) return current
            current = current.parentFragment
        }
        // The fallback uses the activity of the hosting fragment, not of the outermost parent; the
        // safe cast yields null when that activity is missing or is not a T.
        return start.activity as? T
    }

    /**
     * Each public entry point forwards unchanged to its private handler, so the routing rules live
     * in one place per cell type.
     */
    fun onAtMentionClick(holder: AtMentionViewHolder, view: View) {
        handleAtMentionClick(holder, view)
    }

    fun onBubbleStickerStartMessageClick(holder: BubbleStickerStartMessageViewHolder, view: View) {
        handleBubbleStickerStartMessageClick(holder, view)
    }

    fun onEmptyStageClick(holder: EmptyStageViewHolder, view: View) {
        handleEmptyStageClick(holder, view)
    }

    /**
     * Cells like this one have no fragment to route to, so the click only reaches the holder and
     * the view is ignored.
     */
    private fun handleEmptyStateViewClick(
        holder: EmptyStateViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleFlagEntryClick(
            binding: TableCellBinding,
            holder: FlagEntryViewHolder,
            view: View) {
        // When no FlagFragment is found, the callback is skipped but the holder below is still
        // notified.
        findParent<FlagFragment>(view)?.onFlagEntryClick(binding.root, holder.itemHolder)


        // The holder is notified only after the fragment callback has run, and only when this
        // hierarchy check passes.
        if (ListFactory.hierarchyOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun handleFreeTalkItemClick(
        binding: LiveOnlineMemberNewBinding,
        holder: FreeTalkItemViewHolder,
        view: View) {
        // Both lookups always run, so a view nested under both a StageFragment and a
        // ScreeningRoomFragment reports the click to each, stage first.
        findParent<StageFragment>(view)?.onUserItemClick(binding.root, holder.itemHolder)
        findParent<ScreeningRoomFragment>(view)?.onUserItemClick(binding.root, holder.itemHolder)

        // The notification does not depend on either fragment having been found.
        if (ListFactory.hierarchyOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun handleFriendMatchRateClick(
            holder: FriendMatchRateMessageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleFriendshipMessageClick(
            holder: FriendshipMessageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    fun onListHeaderClick(holder: ListHeaderViewHolder, view: View) {
        handleListHeaderClick(holder, view)
    }

    private fun handleGenderCellClick(
            holder: GenderCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleGuideLineMessageClick(
            holder: GuideLineMessageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleHeaderTextClick(
            holder: HeaderTextViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    fun onTableStatusClick(holder: TableStatusViewHolder, view: View) {
        handleTableStatusClick(holder, view)
    }

    fun onRoleItemClick(holder: RoleItemViewHolder, view: View) {
        handleRoleItemClick(holder, view)
    }

    private fun handleImageCellClick(
            holder: ImageCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleImageProviderCellClick(
            holder: ImageProviderCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleInAppBalanceClick(
            holder: InAppBalanceViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleInAppProductClick(
            binding: CellPurchaseProductBinding,
            holder: InAppProductViewHolder,
            view: View) {
        // The shimmer frame, not the cell root, is passed as the clicked view.
        findParent<ConsumableBillingFragment>(view)?.didClickPurchase(binding.shimmerFrame, holder.itemHolder)

        // The hierarchy is taken from the shimmer frame but checked for the cell root, unlike the
        // other cells, which check the root against its own hierarchy.
        if (ListFactory.hierarchyOf(binding.shimmerFrame).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun handleInAppProductViewClick(
            holder: InAppProductViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleInviteMemberClick(
        holder: InviteMemberViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleInviteClick(
        holder: InviteViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    fun onPlayerClick(holder: PlayerViewHolder, view: View) {
        handlePlayerClick(holder, view)
    }

    /**
     * Cells that call back into a fragment also take their binding, which supplies the view passed
     * to that fragment.
     */
    fun onVoiceRoleItemClick(binding: LayoutRoleVoiceItemBinding, holder: VoiceRoleItemViewHolder, view: View) {
        handleVoiceRoleItemClick(binding, holder, view)
    }

    fun onPlayerApplyClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        handlePlayerApplyClick(binding, holder, view)
    }

    fun onPlayListClick(binding: PlayListItemBinding, holder: PlayListViewHolder, view: View) {
        handlePlayListClick(binding, holder, view)
    }

    private fun handleListHeaderClick(
        holder: ListHeaderViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleLiveMemberInviteItemClick(
        holder: LiveMemberInviteItemViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleLiveMemberItemClick(
            holder: LiveMemberItemViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleLiveMemberClick(
        holder: LiveMemberViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleLiveTalkingMemberClick(
            binding: LiveTalkingMemberBinding,
            holder: LiveTalkingMemberViewHolder,
            view: View) {
        // A member cell under both fragment types reports to the screening room first and then to
        // the video player fragment.
        findParent<ScreeningRoomFragment>(view)?.didClickMember(binding.root, holder.itemHolder)
        findParent<ScreeningRoomVideoPlayerFragment>(view)?.onReactorClick(binding.root, holder.itemHolder)

        // The holder is notified after both fragment callbacks, whether or not either fragment was
        // found.
        if (ListFactory.hierarchyOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    private fun handleLoadStateClick(
            holder: LoadStateViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleLockedStatusImageClick(
            holder: LockedStatusImageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    fun onEditPollOptionCellClick(holder: EditPollOptionCellViewHolder, view: View) {
        handleEditPollOptionCellClick(holder, view)
    }

    private fun handleMediaCellClick(
            holder: MediaCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleMediaGridClick(
            holder: MediaGridViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleMediaTabClick(
            holder: MediaTabViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleMediaTileClick(
            holder: MediaTileViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleMediaClick(
            holder: MediaViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleMeetMatchDetailRateClick(
            holder: MeetMatchDetailRateViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    private fun handleMenuItemClick(
            binding: MenuItemCellBinding,
            holder: MenuItemViewHolder,
            view: View) {
        // With no MenuFragment above the view and none as its activity, the selection goes
        // nowhere, while the holder is still notified below.
        findParent<MenuFragment>(view)?.onMenuSelect(binding.root, holder.itemHolder)
        if (ListFactory.hierarchyOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

}
