package com.zenlevo.mercury.viewholdermap

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.databinding.BottomSheetOptionItemBinding
import com.zenlevo.mercury.databinding.CellRoleSelectionBinding
import com.zenlevo.mercury.databinding.ChatRoleItemBinding
import com.zenlevo.mercury.databinding.ChatSearchItemBinding
import com.zenlevo.mercury.databinding.ChatTakeRoleItemBinding
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBinding
import com.zenlevo.mercury.databinding.MenuItemCellBinding
import com.zenlevo.mercury.databinding.PlayListPlaceholderItemBinding
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.databinding.ReactionDetailUserBinding
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.databinding.SelectUserIconViewBinding
import com.zenlevo.mercury.databinding.StageEmptyLayoutBinding
import com.zenlevo.mercury.databinding.ViewHolderTopUpPaymentBinding
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding
import com.zenlevo.mercury.databinding.VoterCellBinding
import com.zenlevo.mercury.ui.chat.detail.AddRoleViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementCardMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.DiceViewHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineViewHolder
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder
import com.zenlevo.mercury.ui.chat.detail.InviteMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderViewHolder
import com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.ReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.StageFragment
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.VoiceRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.VoterViewHolder
import com.zenlevo.mercury.ui.chat.detail.VotersFragment
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatSearchViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionAllViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionResultViewHolder
import com.zenlevo.mercury.ui.common.ActionViewHolder
import com.zenlevo.mercury.ui.common.CommonTextViewHolder
import com.zenlevo.mercury.ui.common.MenuItemViewHolder
import com.zenlevo.mercury.ui.common.OptionAddViewHolder
import com.zenlevo.mercury.ui.common.SheetViewHolder
import com.zenlevo.mercury.ui.common.view.AlertBannerViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellViewHolder
import com.zenlevo.mercury.ui.common.view.UserCenterItemViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeViewHolder
import com.zenlevo.mercury.ui.push.SimpleAppPushViewHolder
import com.zenlevo.mercury.ui.richtext.PollViewHolder
import com.zenlevo.mercury.ui.richtext.VoiceCellViewHolder
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder
import com.zenlevo.mercury.ui.user.BlogBackgroundCellViewHolder
import com.zenlevo.mercury.ui.user.GenderCellViewHolder
import com.zenlevo.mercury.ui.user.MediaCellViewHolder
import com.zenlevo.mercury.ui.user.UserBackgroundCellViewHolder
import com.zenlevo.mercury.ui.user.UserIconCellViewHolder
import com.zenlevo.mercury.ui.user.UserProfileCellViewHolder
import com.zenlevo.mercury.ui.user.UserTableCellViewHolder
import com.zenlevo.mercury.ui.user.list.SelectedUserIconViewHolder
import com.zenlevo.mercury.ui.user.list.UserPickerViewHolder
import com.zenlevo.mercury.ui.wallet.TopUpPaymentHeaderViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyListViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyStateViewHolder

// ViewHolderFactory - click handlers for the view holders it builds
object ViewHolderFactory {

    /**
     * These handlers only forward the click to the holder's own listener. They ignore view, so
     * every view wired to one of them reports the same click.
     */
    private fun userBackgroundCellClick(holder: UserBackgroundCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun userCenterItemClick(holder: UserCenterItemViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun userIconCellClick(holder: UserIconCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun userPickerClick(holder: UserPickerViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun userProfileCellClick(holder: UserProfileCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun userTableCellClick(holder: UserTableCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun voiceCellClick(holder: VoiceCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    /**
     * The holder's listener is notified after the enclosing StageFragment, so the fragment's
     * onRoleItemClick runs first for the same tap.
     */
    private fun voiceRoleItemClick(binding: LayoutRoleVoiceItemBinding, holder: VoiceRoleItemViewHolder, view: View) {
        // Any exception from the lookup is swallowed and leaves startFragment null, so a tap never
        // crashes here; only the fragment callback is skipped.
        val startFragment: Fragment? = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        // Stays null when no StageFragment is found, so the safe call below becomes a no-op rather
        // than a crash.
        var parentFragment: StageFragment? = null
        if (startFragment != null) {
            // Walk up the fragment hierarchy, falling back to the host activity
            var current: Fragment? = startFragment
            // Stops at the nearest StageFragment, starting with startFragment itself. A top-level
            // fragment has a null parentFragment, so the loop always ends.
            while (current != null && current !is StageFragment) {
                current = current.parentFragment
            }
            // A non-null current can only leave the loop as a StageFragment, so the hard cast
            // cannot throw.
            parentFragment = if (current != null) current as StageFragment else startFragment.activity as? StageFragment
        }
        // The fragment gets binding.root rather than the tapped view, so it sees the row's root
        // even when the click came from a child view.
        parentFragment?.onRoleItemClick(binding.root, holder.itemHolder)
        // holder.notifyOnViewClick() runs after the fragment callback, and it runs even when no
        // StageFragment was found.
        if (setOf(binding.root).contains(binding.root)) holder.notifyOnViewClick()
    }

    /**
     * Same flow as voiceRoleItemClick, but it looks for VotersFragment and calls onVoterClick.
     */
    private fun voterClick(binding: VoterCellBinding, holder: VoterViewHolder, view: View) {
        // Any exception from the lookup is swallowed and leaves startFragment null, so a tap never
        // crashes here; only the fragment callback is skipped.
        val startFragment: Fragment? = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        // Stays null when no VotersFragment is found, so the safe call below becomes a no-op.
        var parentFragment: VotersFragment? = null
        if (startFragment != null) {
            // Walk up the fragment hierarchy, falling back to the host activity
            var current: Fragment? = startFragment
            // Stops at the nearest VotersFragment, starting with startFragment itself. The walk
            // ends at the top-level fragment, whose parentFragment is null.
            while (current != null && current !is VotersFragment) {
                current = current.parentFragment
            }
            // A non-null current can only leave the loop as a VotersFragment, so the hard cast
            // cannot throw.
            parentFragment = if (current != null) current as VotersFragment else startFragment.activity as? VotersFragment
        }
        // The fragment gets binding.root rather than the tapped view, so it sees the row's root
        // even when the click came from a child view.
        parentFragment?.onVoterClick(binding.root, holder.itemHolder)
        // holder.notifyOnViewClick() runs after the fragment callback, and it runs even when no
        // VotersFragment was found.
        if (setOf(binding.root).contains(binding.root)) holder.notifyOnViewClick()
    }
    private fun webBridgeClick(holder: WebBridgeViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    private fun welcomeMessageClick(holder: WelcomeMessageViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    /**
     * Public entry points. Each one passes its arguments unchanged to the private handler with the
     * same name minus the on prefix, so behaviour changes belong in those handlers.
     */
    fun onPlayerApplyTapClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {playerApplyTapClick(binding, holder, view)}
    fun onPlayerClick(binding: VoiceChatAllPlayersBinding, holder: PlayerViewHolder, view: View) {playerClick(binding, holder, view)}
    fun onOptionAddClick(holder: OptionAddViewHolder, view: View) {optionAddClick(holder, view)}
    fun onBlogBackgroundCellClick(holder: BlogBackgroundCellViewHolder, view: View) {blogBackgroundCellClick(holder, view)}
    fun onGenderCellClick(holder: GenderCellViewHolder, view: View) {genderCellClick(holder, view)}
    fun onActionClick(holder: ActionViewHolder, view: View) {actionClick(holder, view)}
    fun onReactorClick(binding: ReactionDetailUserBinding, holder: ReactorViewHolder, view: View) {reactorClick(binding, holder, view)}
    fun onRoleMemberItemClick(binding: ChatRoleItemBinding, holder: RoleMemberItemViewHolder, view: View) {roleMemberItemClick(binding, holder, view)}
    fun onTopUpPaymentHeaderClick(binding: ViewHolderTopUpPaymentBinding, holder: TopUpPaymentHeaderViewHolder, view: View) {topUpPaymentHeaderClick(binding, holder, view)}
    fun onFriendshipMessageClick(holder: FriendshipMessageViewHolder, view: View) {friendshipMessageClick(holder, view)}
    fun onRoleEditClick(binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View) {roleEditClick(binding, holder, view)}
    fun onTableSelectionCellClick(holder: TableSelectionCellViewHolder, view: View) {tableSelectionCellClick(holder, view)}
    fun onSheetClick(binding: BottomSheetOptionItemBinding, holder: SheetViewHolder, view: View) {sheetClick(binding, holder, view)}
    fun onChatSearchClick(binding: ChatSearchItemBinding, holder: ChatSearchViewHolder, view: View) {chatSearchClick(binding, holder, view)}
    fun onEmptyStateClick(holder: EmptyStateViewHolder, view: View) {emptyStateClick(holder, view)}
    fun onChatMenuStickersClick(holder: ChatMenuStickersViewHolder, view: View) {chatMenuStickersClick(holder, view)}
    /**
     * Reaches voterClick, which calls VotersFragment.onVoterClick when that fragment is an
     * ancestor of the tapped view.
     */
    fun onVoterClick(binding: VoterCellBinding, holder: VoterViewHolder, view: View) {voterClick(binding, holder, view)}
    fun onDividerLineClick(holder: DividerLineViewHolder, view: View) {dividerLineClick(holder, view)}
    fun onBubbleDiceStartMessageClick(holder: BubbleDiceStartMessageViewHolder, view: View) {bubbleDiceStartMessageClick(holder, view)}
    fun onUserBackgroundCellClick(holder: UserBackgroundCellViewHolder, view: View) {userBackgroundCellClick(holder, view)}
    fun onBubbleAnnouncementCardMessageClick(holder: BubbleAnnouncementCardMessageViewHolder, view: View) {bubbleAnnouncementCardMessageClick(holder, view)}
    fun onMeetMatchDetailRateClick(holder: MeetMatchDetailRateViewHolder, view: View) {meetMatchDetailRateClick(holder, view)}
    /**
     * TakeRoleItemViewHolder has two entry points. This one takes the binding and routes to
     * takeRoleItemRootClick, while onTakeRoleItemClick has no binding and routes to
     * takeRoleItemClick.
     */
    fun onTakeRoleItemRootClick(binding: ChatTakeRoleItemBinding, holder: TakeRoleItemViewHolder, view: View) {takeRoleItemRootClick(binding, holder, view)}
    /**
     * RoleDetailViewHolder has two entry points with the same signature, this one and
     * onRoleDetailPageTapClick. They route to different handlers, so the caller's choice decides
     * the behaviour.
     */
    fun onRoleDetailPageClick(binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View) {roleDetailPageClick(binding, holder, view)}
    fun onSelectedUserIconClick(binding: SelectUserIconViewBinding, holder: SelectedUserIconViewHolder, view: View) {selectedUserIconClick(binding, holder, view)}
    fun onTableCellCheckmarkClick(holder: TableCellCheckmarkViewHolder, view: View) {tableCellCheckmarkClick(holder, view)}
    fun onAlertMessageClick(holder: AlertMessageViewHolder, view: View) {alertMessageClick(holder, view)}
    fun onAddRoleClick(holder: AddRoleViewHolder, view: View) {addRoleClick(holder, view)}
    fun onAlertBannerClick(holder: AlertBannerViewHolder, view: View) {alertBannerClick(holder, view)}
    fun onPollClick(holder: PollViewHolder, view: View) {pollClick(holder, view)}
    fun onTakeRoleItemClick(holder: TakeRoleItemViewHolder, view: View) {takeRoleItemClick(holder, view)}
    fun onTableCellDoubleLineClick(holder: TableCellDoubleLineViewHolder, view: View) {tableCellDoubleLineClick(holder, view)}
    fun onCommonReactionClick(holder: CommonReactionViewHolder, view: View) {commonReactionClick(holder, view)}
    fun onDiceClick(holder: DiceViewHolder, view: View) {diceClick(holder, view)}
    fun onEmptyListClick(holder: EmptyListViewHolder, view: View) {emptyListClick(holder, view)}
    fun onInviteMemberClick(holder: InviteMemberViewHolder, view: View) {inviteMemberClick(holder, view)}
    fun onMediaCellClick(holder: MediaCellViewHolder, view: View) {mediaCellClick(holder, view)}
    fun onMediaGridClick(holder: MediaGridViewHolder, view: View) {mediaGridClick(holder, view)}
    fun onRoleDetailPageTapClick(binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View) {roleDetailPageTapClick(binding, holder, view)}
    fun onUserPickerClick(holder: UserPickerViewHolder, view: View) {userPickerClick(holder, view)}
    fun onCommonTextClick(holder: CommonTextViewHolder, view: View) {commonTextClick(holder, view)}
    fun onNsfwLandscapeClick(holder: NSFWLandscapeViewHolder, view: View) {nsfwLandscapeClick(holder, view)}
    fun onAtMentionResultClick(holder: AtMentionResultViewHolder, view: View) {atMentionResultClick(holder, view)}
    fun onReactionHeaderClick(binding: ReactionDetailHeaderBinding, holder: ReactionViewHolder, view: View) {reactionHeaderClick(binding, holder, view)}
    /**
     * PlayerApplyViewHolder also has two entry points with the same signature, this one and
     * onPlayerApplyTapClick. They route to separate handlers.
     */
    fun onPlayerApplyRootClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {playerApplyRootClick(binding, holder, view)}
    fun onPlayListPlaceholderClick(binding: PlayListPlaceholderItemBinding, holder: PlayListPlaceholderViewHolder, view: View) {playListPlaceholderClick(binding, holder, view)}
    fun onTableSelectionDoubleLineCellClick(holder: TableSelectionDoubleLineCellViewHolder, view: View) {tableSelectionDoubleLineCellClick(holder, view)}
    fun onMenuItemClick(binding: MenuItemCellBinding, holder: MenuItemViewHolder, view: View) {menuItemClick(binding, holder, view)}
    fun onAtMentionAllClick(holder: AtMentionAllViewHolder, view: View) {atMentionAllClick(holder, view)}
    fun onEmptyStageClick(binding: StageEmptyLayoutBinding, holder: EmptyStageViewHolder, view: View) {emptyStageClick(binding, holder, view)}
    fun onSimpleAppPushClick(holder: SimpleAppPushViewHolder, view: View) {simpleAppPushClick(holder, view)}
}
