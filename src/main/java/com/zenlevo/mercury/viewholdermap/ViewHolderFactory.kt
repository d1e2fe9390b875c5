/*
 * Builds RecyclerView view holders for many list cell layouts and routes the clicks on them. Each
 * public builder looks for the NavFragment that hosts the parent list and asks its inflated-views
 * cache for a view of the cell's layout. It binds to that view or inflates a new one without
 * attaching it, sets the lifecycle owner when the binding is a data-binding class, wraps the
 * binding in a holder and installs the click listeners once, at creation. The public @JvmStatic
 * on-, bind- and handle- entry points forward to private handlers, and some builder lambdas call
 * those handlers directly. A handler either just calls the holder's notifyOnViewClick, or first
 * walks from the clicked view's fragment up through its parents, then to its activity, to find a
 * fragment of an expected type and call it. The object keeps no state, so every fragment lookup is
 * done again on each call.
 */
package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.nav.InflatedViewsCache
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.UserProfileViewHolder
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ActionPanelItemBinding
import com.zenlevo.mercury.databinding.AlertBannerCellBinding
import com.zenlevo.mercury.databinding.AppPushHolderLayoutBinding
import com.zenlevo.mercury.databinding.AtMentionListTitleBinding
import com.zenlevo.mercury.databinding.AtMentionResultBinding
import com.zenlevo.mercury.databinding.BottomSheetOptionItemBinding
import com.zenlevo.mercury.databinding.BridgeWebviewBinding
import com.zenlevo.mercury.databinding.CellAddRoleBinding
import com.zenlevo.mercury.databinding.CellCommonTextBinding
import com.zenlevo.mercury.databinding.CellLinkItemBinding
import com.zenlevo.mercury.databinding.CellPaymentWayBinding
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBinding
import com.zenlevo.mercury.databinding.CellPurchaseProductBinding
import com.zenlevo.mercury.databinding.CellRoleSelectionBinding
import com.zenlevo.mercury.databinding.ChatMenuItemBinding
import com.zenlevo.mercury.databinding.ChatMenuStickersBinding
import com.zenlevo.mercury.databinding.ChatMessageBannerBinding
import com.zenlevo.mercury.databinding.ChatRoleItemBinding
import com.zenlevo.mercury.databinding.ChatSearchItemBinding
import com.zenlevo.mercury.databinding.ChatTakeRoleItemBinding
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding
import com.zenlevo.mercury.databinding.CustomizeOnlineStatusImageLayoutBinding
import com.zenlevo.mercury.databinding.DiceImageHolderLayoutBinding
import com.zenlevo.mercury.databinding.EditPollOptionCellBinding
import com.zenlevo.mercury.databinding.EmptyStateViewBinding
import com.zenlevo.mercury.databinding.FreeTalkInviteMemberBinding
import com.zenlevo.mercury.databinding.HeaderTextCellBinding
import com.zenlevo.mercury.databinding.HolderDividerBinding
import com.zenlevo.mercury.databinding.HolderEmptyListBinding
import com.zenlevo.mercury.databinding.HolderUserCenterBinding
import com.zenlevo.mercury.databinding.InviteMemberViewBinding
import com.zenlevo.mercury.databinding.ItemChatPermissionBinding
import com.zenlevo.mercury.databinding.ItemDividerLineBinding
import com.zenlevo.mercury.databinding.ItemDividerLineMarginHorizontalBinding
import com.zenlevo.mercury.databinding.ItemOneLineEmojiBinding
import com.zenlevo.mercury.databinding.LayoutChatroomInviteBinding
import com.zenlevo.mercury.databinding.LayoutNsfwBinding
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBinding
import com.zenlevo.mercury.databinding.LiveOnlineMemberBinding
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBinding
import com.zenlevo.mercury.databinding.LiveTalkingMemberBinding
import com.zenlevo.mercury.databinding.LiveUserFreeTalkBinding
import com.zenlevo.mercury.databinding.LoadStateViewBinding
import com.zenlevo.mercury.databinding.LockedStatusImageHolderLayoutBinding
import com.zenlevo.mercury.databinding.MediaGridBinding
import com.zenlevo.mercury.databinding.MediaTabViewBinding
import com.zenlevo.mercury.databinding.MediaTileViewBinding
import com.zenlevo.mercury.databinding.MediaViewBinding
import com.zenlevo.mercury.databinding.MeetMatchCardBinding
import com.zenlevo.mercury.databinding.MenuItemCellBinding
import com.zenlevo.mercury.databinding.MessageAlertBinding
import com.zenlevo.mercury.databinding.MessageAlertWidelyBinding
import com.zenlevo.mercury.databinding.MessageBubbleAnnouncementBinding
import com.zenlevo.mercury.databinding.MessageBubbleDiceStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleImageStartBinding
import com.zenlevo.mercury.databinding.MessageBubblePollStartBinding
import com.zenlevo.mercury.databinding.MessageBubblePredictionStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleShareObjectBinding
import com.zenlevo.mercury.databinding.MessageBubbleStickerStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleTextStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleTimeBinding
import com.zenlevo.mercury.databinding.MessageBubbleVideoStartBinding
import com.zenlevo.mercury.databinding.MessageFriendshipBinding
import com.zenlevo.mercury.databinding.MessageMatchRateBinding
import com.zenlevo.mercury.databinding.MessageTemplateBinding
import com.zenlevo.mercury.databinding.MessageWelcomeBinding
import com.zenlevo.mercury.databinding.OptionAddBinding
import com.zenlevo.mercury.databinding.OptionCellBinding
import com.zenlevo.mercury.databinding.OptionTitleCellBinding
import com.zenlevo.mercury.databinding.PlayListItemBinding
import com.zenlevo.mercury.databinding.PlayListPlaceholderItemBinding
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBinding
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.databinding.ReactionDetailUserBinding
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.databinding.SelectUserIconViewBinding
import com.zenlevo.mercury.databinding.SelectableUserViewBinding
import com.zenlevo.mercury.databinding.SpaceHolderLayoutBinding
import com.zenlevo.mercury.databinding.StageEmptyLayoutBinding
import com.zenlevo.mercury.databinding.TabTitleNotNullCellBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.TableDoubleLineCellBinding
import com.zenlevo.mercury.databinding.TableSectionHeaderBinding
import com.zenlevo.mercury.databinding.TableSectionImageHeaderBinding
import com.zenlevo.mercury.databinding.TableStatusHolderLayoutBinding
import com.zenlevo.mercury.databinding.TableSwitchCellBinding
import com.zenlevo.mercury.databinding.UserPickerViewBinding
import com.zenlevo.mercury.databinding.UserTableCellBinding
import com.zenlevo.mercury.databinding.ViewHolderAtMentionAllBinding
import com.zenlevo.mercury.databinding.ViewHolderAtMentionItemBinding
import com.zenlevo.mercury.databinding.ViewHolderCircleInviteUserBinding
import com.zenlevo.mercury.databinding.ViewHolderTopUpPaymentBinding
import com.zenlevo.mercury.databinding.ViewHolderTwoButtonBinding
import com.zenlevo.mercury.databinding.ViewHolderTwoButtonVerticalBinding
import com.zenlevo.mercury.databinding.VoiceCellBinding
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBinding
import com.zenlevo.mercury.databinding.VoterCellBinding
import com.zenlevo.mercury.ui.chat.detail.AddRoleViewHolder
import com.zenlevo.mercury.ui.chat.detail.AllRolesFragment
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementCardMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatAllInUseRolesFragment
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactionDetailFragment
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.DiceViewHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineViewHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineWithMarginViewHolder
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder
import com.zenlevo.mercury.ui.chat.detail.FreeTalkItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.InviteMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.ListHeaderViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberInviteItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveTalkingMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.ManagePlayListFragment
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderViewHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListViewHolder
import com.zenlevo.mercury.ui.chat.detail.ReactionDetailFragment
import com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.ReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleDetailListFragment
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleSwitchFragment
import com.zenlevo.mercury.ui.chat.detail.ScreeningRoomFragment
import com.zenlevo.mercury.ui.chat.detail.ScreeningRoomVideoPlayerFragment
import com.zenlevo.mercury.ui.chat.detail.StageFragment
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.VoiceRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.VoterViewHolder
import com.zenlevo.mercury.ui.chat.detail.VotersFragment
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchRateMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.ShareObjectMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatSearchViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatroomAllPlayersFragment
import com.zenlevo.mercury.ui.chat.list.ChatroomWaitingListFragment
import com.zenlevo.mercury.ui.chat.list.InviteViewHolder
import com.zenlevo.mercury.ui.chat.list.MyChatSearchFragment
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionAllViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionListTitleViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionResultViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionViewHolder
import com.zenlevo.mercury.ui.chat.view.ViewLongClickListener
import com.zenlevo.mercury.ui.common.ActionViewHolder
import com.zenlevo.mercury.ui.common.BottomSheetOptionFragment
import com.zenlevo.mercury.ui.common.CommonTextViewHolder
import com.zenlevo.mercury.ui.common.CustomizeStatusImageViewHolder
import com.zenlevo.mercury.ui.common.FlagEntryViewHolder
import com.zenlevo.mercury.ui.common.FlagFragment
import com.zenlevo.mercury.ui.common.LockedStatusImageViewHolder
import com.zenlevo.mercury.ui.common.MediaTabViewHolder
import com.zenlevo.mercury.ui.common.MenuFragment
import com.zenlevo.mercury.ui.common.MenuItemViewHolder
import com.zenlevo.mercury.ui.common.OptionAddViewHolder
import com.zenlevo.mercury.ui.common.OptionCellViewHolder
import com.zenlevo.mercury.ui.common.PollOptionCellViewHolder
import com.zenlevo.mercury.ui.common.SheetViewHolder
import com.zenlevo.mercury.ui.common.TitleCellViewHolder
import com.zenlevo.mercury.ui.common.view.AlertBannerViewHolder
import com.zenlevo.mercury.ui.common.view.DividerLineItemViewHolder
import com.zenlevo.mercury.ui.common.view.HeaderTextViewHolder
import com.zenlevo.mercury.ui.common.view.SpacePlaceViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullViewHolder
import com.zenlevo.mercury.ui.common.view.TableCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSectionLiveHeaderViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellViewHolder
import com.zenlevo.mercury.ui.common.view.TableStatusViewHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellViewHolder
import com.zenlevo.mercury.ui.common.view.TaskTwoButtonViewHolder
import com.zenlevo.mercury.ui.common.view.TaskVerticalTwoButtonViewHolder
import com.zenlevo.mercury.ui.common.view.UserCenterItemViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaTileViewHolder
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeViewHolder
import com.zenlevo.mercury.ui.push.ChatMessageAppPushViewHolder
import com.zenlevo.mercury.ui.push.SimpleAppPushViewHolder
import com.zenlevo.mercury.ui.richtext.BlockLinkViewHolder
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellViewHolder
import com.zenlevo.mercury.ui.richtext.PollViewHolder
import com.zenlevo.mercury.ui.richtext.RichTextCellViewHolder
import com.zenlevo.mercury.ui.richtext.VoiceCellViewHolder
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder
import com.zenlevo.mercury.ui.user.AppIconCellViewHolder
import com.zenlevo.mercury.ui.user.BlogBackgroundCellViewHolder
import com.zenlevo.mercury.ui.user.GenderCellViewHolder
import com.zenlevo.mercury.ui.user.ImageCellViewHolder
import com.zenlevo.mercury.ui.user.ImageProviderCellViewHolder
import com.zenlevo.mercury.ui.user.MediaCellViewHolder
import com.zenlevo.mercury.ui.user.UserBackgroundCellViewHolder
import com.zenlevo.mercury.ui.user.UserIconCellViewHolder
import com.zenlevo.mercury.ui.user.UserProfileCellViewHolder
import com.zenlevo.mercury.ui.user.UserTableCellViewHolder
import com.zenlevo.mercury.ui.user.list.SelectableUserViewHolder
import com.zenlevo.mercury.ui.user.list.SelectedUserIconViewHolder
import com.zenlevo.mercury.ui.user.list.UserPickerViewHolder
import com.zenlevo.mercury.ui.user.list.UsersPickerFragment
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment
import com.zenlevo.mercury.ui.wallet.InAppBalanceViewHolder
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder
import com.zenlevo.mercury.ui.wallet.PaymentWayViewHolder
import com.zenlevo.mercury.ui.wallet.SelectPaymentWayDialog
import com.zenlevo.mercury.ui.wallet.TopUpPaymentHeaderViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyListViewHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyStateViewHolder
import com.zenlevo.mercury.utils.viewmodel.LoadStateViewHolder
import com.zenlevo.mercury.utils.viewmodel.PagingHiddenViewHolder
import com.zenlevo.mercury.utils.viewmodel.SpaceDimenViewHolder
import com.zenlevo.mercury.utils.viewmodel.SpaceViewHolder

// Click handlers that forward view-holder clicks to the holders and their hosting fragments.
object ViewHolderFactory {

    /**
     * Holder-only handler, reached through onActionClick. The view argument plays no part: the
     * click goes straight to the holder's notifyOnViewClick, with no fragment lookup.
     */
    private fun actionClick(
        holder: ActionViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAddRoleClick. It looks up no fragment; the holder's own notifyOnViewClick
     * is the whole effect of the click.
     */
    private fun addRoleClick(
        holder: AddRoleViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAlertBannerClick. It only notifies the holder, so any reaction to a banner
     * tap has to come from the holder side.
     */
    private fun alertBannerClick(
        holder: AlertBannerViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAlertMessageClick. It only notifies the holder and does not search the
     * fragment hierarchy.
     */
    private fun alertMessageClick(
        holder: AlertMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAppIconCellClick. The app icon cell uses the shared table_cell layout, but
     * its click needs no binding here, only the holder.
     */
    private fun appIconCellClick(
        holder: AppIconCellViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAtMentionAllClick. It only notifies the holder.
     */
    private fun atMentionAllClick(
        holder: AtMentionAllViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAtMentionListTitleClick. It only notifies the holder.
     */
    private fun atMentionListTitleClick(
        holder: AtMentionListTitleViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAtMentionResultClick. It only notifies the holder.
     */
    private fun atMentionResultClick(
        holder: AtMentionResultViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onAtMentionClick, one of the few public wrappers that sit near the top of
     * the object. It only notifies the holder.
     */
    private fun atMentionClick(
        holder: AtMentionViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through bindBlockLinkClick rather than an on-prefixed wrapper. It only notifies the
     * holder.
     */
    private fun blockLinkClick(
        holder: BlockLinkViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBlogBackgroundCellClick. It only notifies the holder.
     */
    private fun blogBackgroundCellClick(
        holder: BlogBackgroundCellViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBubbleAnnouncementCardMessageClick. Like the other bubble message
     * handlers, it only notifies the holder.
     */
    private fun bubbleAnnouncementCardMessageClick(
        holder: BubbleAnnouncementCardMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBubbleDiceStartMessageClick. It only notifies the holder.
     */
    private fun bubbleDiceStartMessageClick(
        holder: BubbleDiceStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBubbleImageStartMessageClick. It only notifies the holder.
     */
    private fun bubbleImageStartMessageClick(
        holder: BubbleImageStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBubblePollStartMessageClick. It only notifies the holder.
     */
    private fun bubblePollStartMessageClick(
        holder: BubblePollStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBubblePredictionStartMessageClick. It only notifies the holder.
     */
    private fun bubblePredictionStartMessageClick(
        holder: BubblePredictionStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onBubbleStickerStartMessageClick. It only notifies the holder.
     */
    private fun bubbleStickerStartMessageClick(
        holder: BubbleStickerStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMessageTextClick; that public name differs from this private one, so
     * search by the wrapper's name when tracing text bubble clicks.
     */
    private fun bubbleTextStartMessageClick(
        holder: BubbleTextStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMessageVideoClick, a wrapper whose name also differs from this handler's.
     * It only notifies the holder.
     */
    private fun bubbleVideoStartMessageClick(
        holder: BubbleVideoStartMessageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onChatMenuItemClick. It only notifies the holder.
     */
    private fun chatMenuItemClick(
        holder: ChatMenuItemViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onChatMenuStickersClick. It only notifies the holder.
     */
    private fun chatMenuStickersClick(
        holder: ChatMenuStickersViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onChatMessageAppPushClick. It only notifies the holder.
     */
    private fun chatMessageAppPushClick(
        holder: ChatMessageAppPushViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onChatSearchClick. It finds a MyChatSearchFragment for the clicked view,
     * passes it the row root and the holder's itemHolder through onClickChat, then notifies the
     * holder. If the view has no fragment, or nothing of that type is found, only the holder is
     * notified.
     */
    private fun chatSearchClick(
        binding: ChatSearchItemBinding,
        holder: ChatSearchViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: MyChatSearchFragment? = null
        // FragmentManager.findFragment throws IllegalStateException when the view is not inside a
        // fragment's view. The catch turns that into null, so a view outside any fragment skips
        // the routing instead of crashing the click.
        val found: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            // Example: the view sits in child fragment C, whose parent P is a
            // MyChatSearchFragment. C fails the cast, current moves to P, P matches and the loop
            // stops with target set to P.
            var current: Fragment? = found
            while (true) {
                // A null current means the chain went past the top-level fragment without a match.
                // The activity of found, the fragment that holds the view, is then the last
                // candidate.
                if (current == null) {
                    target = found.activity as? MyChatSearchFragment
                    break
                }
                val match = current as? MyChatSearchFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        // With no target the fragment callback is skipped, but the holder is still notified below.
        // The fragment always hears about the click before the holder does.
        target?.onClickChat(binding.root, holder.itemHolder)

        // The list holds only the root, so this test is always true and every call ends in
        // notifyOnViewClick.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Clear-all handler for a reaction header, reached through the three-argument
     * onCommonReactionClick overload; the two-argument overload goes to commonReactionClick
     * instead. It sends the clear-all button to CommonReactionDetailFragment.onClearAllReaction.
     */
    private fun commonReactionClearAllClick(
        binding: ReactionDetailHeaderBinding,
        holder: CommonReactionViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: CommonReactionDetailFragment? = null
        val found: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? CommonReactionDetailFragment
                    break
                }
                val match = current as? CommonReactionDetailFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        // The fragment gets binding.clearAllButton, whichever view started the click, and receives
        // no itemHolder.
        target?.onClearAllReaction(binding.clearAllButton)

        // This is true only when clearAllButton is itself the layout root.
        // CommonReactionViewHolderBuilder gives the root its own listener only when the button is
        // not the root, so the holder is notified here only in the case where the root has no
        // separate listener.
        if (listOf<View>(binding.clearAllButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Target of the two-argument onCommonReactionClick overload. It only notifies the holder; the
     * overload with a binding runs the clear-all routine instead.
     */
    private fun commonReactionClick(
        holder: CommonReactionViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Plain-click routine for a reactor row, reached through handleCommonReactorClick. It finds a
     * CommonReactionDetailFragment, calls onReactorClick with the root and itemHolder, and then
     * notifies the holder on every call.
     */
    private fun commonReactorClick(
        binding: CommonReactionDetailUserBinding,
        holder: CommonReactorViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: CommonReactionDetailFragment? = null
        val found: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? CommonReactionDetailFragment
                    break
                }
                val match = current as? CommonReactionDetailFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        // Only the row root and the item behind the holder reach the fragment, never the view
        // passed in.
        target?.onReactorClick(binding.root, holder.itemHolder)

        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Long-press routine for a reactor row. onCommonReactorClick calls it and returns its result.
     * It calls onReactorLongClick on the fragment it finds and never notifies the holder.
     */
    private fun commonReactorLongClick(
        binding: CommonReactionDetailUserBinding,
        holder: CommonReactorViewHolder,
        view: View,
    ): Boolean {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: CommonReactionDetailFragment? = null
        val found: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? CommonReactionDetailFragment
                    break
                }
                val match = current as? CommonReactionDetailFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        // The same lookup as the plain click, but the fragment method differs, so the fragment can
        // tell a press from a tap.
        target?.onReactorLongClick(binding.root, holder.itemHolder)

        // Returns true even when no fragment was found. An OnLongClickListener that returns true
        // marks the long press as consumed, so the framework does not follow it with a click.
        return true
    }

    /**
     * Reached through onCommonTextClick. It only notifies the holder.
     */
    private fun commonTextClick(
        holder: CommonTextViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onCustomizeStatusImageClick. It only notifies the holder.
     */
    private fun customizeStatusImageClick(
        holder: CustomizeStatusImageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onDiceClick. It only notifies the holder.
     */
    private fun diceClick(
        holder: DiceViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onDividerLineItemClick, which serves the holder_divider layout. It only
     * notifies the holder.
     */
    private fun dividerLineItemClick(
        holder: DividerLineItemViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onDividerLineClick, which serves the item_divider_line layout. It only
     * notifies the holder.
     */
    private fun dividerLineClick(
        holder: DividerLineViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through bindDividerLineClick, whose name drops the WithMargin part of the holder
     * type. It only notifies the holder.
     */
    private fun dividerLineWithMarginClick(
        holder: DividerLineWithMarginViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onEditPollOptionCellClick. It only notifies the holder.
     */
    private fun editPollOptionCellClick(
        holder: EditPollOptionCellViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onEmptyListClick. It only notifies the holder.
     */
    private fun emptyListClick(
        holder: EmptyListViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Setup-button handler, reached through the three-argument onEmptyStageClick overload. It
     * finds a StageFragment and calls onSetUpClick with setupButton, then notifies the holder in
     * one layout case only.
     */
    private fun emptyStageSetupClick(
        binding: StageEmptyLayoutBinding,
        holder: EmptyStageViewHolder,
        view: View,
    ) {
        // Walk up from the view's fragment to the nearest matching one, else try its activity.
        var target: StageFragment? = null
        val found: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        if (found != null) {
            var current: Fragment? = found
            while (true) {
                if (current == null) {
                    target = found.activity as? StageFragment
                    break
                }
                val match = current as? StageFragment
                if (match != null) {
                    target = match
                    break
                }
                current = current.parentFragment
            }
        }
        // The fragment gets only the setup button; the holder's item is not passed.
        target?.onSetUpClick(binding.setupButton)

        // This is true only when setupButton is the root view. That is also the case in which
        // EmptyStageViewHolderBuilder skips the separate root listener, so the holder still gets
        // notified once.
        if (listOf(binding.setupButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Target of the two-argument onEmptyStageClick overload. It only notifies the holder; which
     * overload runs depends only on whether a binding is passed.
     */
    private fun emptyStageClick(
        holder: EmptyStageViewHolder,
        view: View,
    ) {
        holder.notifyOnViewClick()
    }

    // Click handlers for the view holders built by this factory: each one routes a click
    // to the nearest owning fragment of the expected type and then notifies the holder.
    // Finds the fragment hosting the view, walks up its parents to the first one of type T
    // and falls back to the hosting fragment's activity.
    private inline fun <reified T> findParent(view: View): T? {
        // The catch yields null and the elvis returns at once, so a view outside any fragment
        // gives null without the activity ever being checked.
        val start: Fragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        } ?: return null
        var current: Fragment? = start
        // The loop ends once parentFragment is null, that is, past the top-level fragment.
        // Example: the view is in C and C's parent P is a T, so the second pass returns P.
        while (current != null) {
            if (current is T) return current
            current = current.parentFragment
        }
        // The activity fallback uses start, the fragment that holds the view, not the last one
        // visited. The as? cast gives null when the activity is not a T.
        return start.activity as? T
    }

    @JvmStatic
    fun onAtMentionClick(holder: AtMentionViewHolder, view: View) {
        atMentionClick(holder, view)
    }

    /**
     * Public entry for sticker bubbles; forwards without change.
     */
    @JvmStatic
    fun onBubbleStickerStartMessageClick(holder: BubbleStickerStartMessageViewHolder, view: View) {
        bubbleStickerStartMessageClick(holder, view)
    }

    /**
     * Two-argument overload: only the holder hears the click. The overload with
     * StageEmptyLayoutBinding, near the end of the object, routes to StageFragment instead.
     */
    @JvmStatic
    fun onEmptyStageClick(holder: EmptyStageViewHolder, view: View) {
        emptyStageClick(holder, view)
    }

    /**
     * Reached through onEmptyStateClick. The view parameter is marked unused, and only the holder
     * is notified.
     */
    private fun handleEmptyStateViewClick(
        holder: EmptyStateViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onFlagEntryClick. It uses findParent to reach a FlagFragment and calls
     * onFlagEntryClick with the row root and itemHolder before notifying. The binding is a
     * TableCellBinding because FlagEntryViewHolderBuilder uses the shared table_cell layout.
     */
    private fun handleFlagEntryClick(
            binding: TableCellBinding,
            holder: FlagEntryViewHolder,
            view: View) {
        findParent<FlagFragment>(view)?.onFlagEntryClick(binding.root, holder.itemHolder)


        // The list contains the root, so this is always true and the holder is notified after the
        // fragment on every call.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through both bindFreeTalkItemClick and onFreeTalkItemClick. The StageFragment and
     * the ScreeningRoomFragment are looked up separately, each with a fresh fragment search. If
     * both types are on the chain, both receive onUserItemClick, the stage first.
     */
    private fun handleFreeTalkItemClick(
        binding: LiveOnlineMemberNewBinding,
        holder: FreeTalkItemViewHolder,
        view: View) {
        findParent<StageFragment>(view)?.onUserItemClick(binding.root, holder.itemHolder)
        findParent<ScreeningRoomFragment>(view)?.onUserItemClick(binding.root, holder.itemHolder)

        // Always true, so the holder is notified after the fragment callbacks, whether or not
        // either one was found.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onFriendMatchRateMessageClick. FriendMatchRateMessageViewHolderBuilder does
     * not use it: that builder's lambda calls notifyOnViewClick directly, which has the same
     * effect.
     */
    private fun handleFriendMatchRateClick(
            holder: FriendMatchRateMessageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onFriendshipMessageClick. Its builder also calls notifyOnViewClick straight
     * from a lambda.
     */
    private fun handleFriendshipMessageClick(
            holder: FriendshipMessageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Public entry whose private target, handleListHeaderClick, is defined further down. It only
     * notifies the holder.
     */
    @JvmStatic
    fun onListHeaderClick(holder: ListHeaderViewHolder, view: View) {
        handleListHeaderClick(holder, view)
    }

    /**
     * Reached through onGenderCellClick. GenderCellViewHolderBuilder's lambda skips it and
     * notifies the holder directly.
     */
    private fun handleGenderCellClick(
            holder: GenderCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached both through bindGuideLineMessageClick and from the root lambda in
     * GuideLineMessageViewHolderBuilder.
     */
    private fun handleGuideLineMessageClick(
            holder: GuideLineMessageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Unlike most handlers this one is public and static itself, with no private twin.
     * HeaderTextViewHolderBuilder does not call it; its lambda notifies the holder directly.
     */
    @JvmStatic fun handleHeaderTextClick(
            holder: HeaderTextViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Forwards to tableStatusClick, which only notifies the holder.
     */
    @JvmStatic
    fun onTableStatusClick(holder: TableStatusViewHolder, view: View) {
        tableStatusClick(holder, view)
    }

    /**
     * Forwards to roleItemClick. RoleItemViewHolderBuilder's root lambda calls that same routine.
     */
    @JvmStatic
    fun onRoleItemClick(holder: RoleItemViewHolder, view: View) {
        roleItemClick(holder, view)
    }

    /**
     * Reached through onImageCellClick and from the root lambda in ImageCellViewHolderBuilder.
     */
    private fun handleImageCellClick(
            holder: ImageCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onImageProviderCellClick. Its builder's lambda notifies the holder directly
     * instead.
     */
    private fun handleImageProviderCellClick(
            holder: ImageProviderCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onInAppBalanceClick and from InAppBalanceViewHolderBuilder's root lambda.
     */
    private fun handleInAppBalanceClick(
            holder: InAppBalanceViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Purchase path, reached from the shimmerFrame lambda in InAppProductViewHolderBuilder and
     * from the three-argument onInAppProductClick overload. It calls
     * ConsumableBillingFragment.didClickPurchase with the shimmer frame and itemHolder.
     */
    private fun handleInAppProductClick(
            binding: CellPurchaseProductBinding,
            holder: InAppProductViewHolder,
            view: View) {
        findParent<ConsumableBillingFragment>(view)?.didClickPurchase(binding.shimmerFrame, holder.itemHolder)

        // This is true only when shimmerFrame is the root. Otherwise the builder's own root lambda
        // does the notifying, and a tap on the frame never reaches it, because the frame's
        // listener takes the click.
        if (listOf(binding.shimmerFrame).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Target of the two-argument onInAppProductClick overload. It only notifies the holder and
     * never calls didClickPurchase.
     */
    private fun handleInAppProductViewClick(
            holder: InAppProductViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onInviteMemberClick. It only notifies the holder.
     */
    private fun handleInviteMemberClick(
        holder: InviteMemberViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onInviteClick. It only notifies the holder.
     */
    private fun handleInviteClick(
        holder: InviteViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Two-argument overload that only notifies the holder. The overload that also takes
     * VoiceChatAllPlayersBinding, further down, opens the player menu through
     * ChatroomAllPlayersFragment.
     */
    @JvmStatic
    fun onPlayerClick(holder: PlayerViewHolder, view: View) {
        playerClick(holder, view)
    }

    /**
     * Forwards to voiceRoleItemClick, which walks to a StageFragment and always notifies the
     * holder afterwards.
     */
    @JvmStatic
    fun onVoiceRoleItemClick(binding: LayoutRoleVoiceItemBinding, holder: VoiceRoleItemViewHolder, view: View) {
        voiceRoleItemClick(binding, holder, view)
    }

    /**
     * Two-argument entry for waiting-list rows; it only notifies the holder. The profile, accept
     * and reject routines need the binding and have their own entry points.
     */
    @JvmStatic
    fun onPlayerApplyClick(holder: PlayerApplyViewHolder, view: View) {
        playerApplyClick(holder, view)
    }

    /**
     * Forwards to playListClick, which asks ManagePlayListFragment.onItemSelect to handle the row.
     */
    @JvmStatic
    fun onPlayListClick(binding: PlayListItemBinding, holder: PlayListViewHolder, view: View) {
        playListClick(binding, holder, view)
    }

    /**
     * Reached through onListHeaderClick. It only notifies the holder.
     */
    private fun handleListHeaderClick(
        holder: ListHeaderViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onLiveMemberInviteItemClick. It only notifies the holder.
     */
    private fun handleLiveMemberInviteItemClick(
        holder: LiveMemberInviteItemViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onLiveMemberItemClick. It only notifies the holder.
     */
    private fun handleLiveMemberItemClick(
            holder: LiveMemberItemViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onLiveMemberClick. It only notifies the holder.
     */
    private fun handleLiveMemberClick(
        holder: LiveMemberViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onLiveTalkingMemberClick. It tries ScreeningRoomFragment.didClickMember and
     * then ScreeningRoomVideoPlayerFragment.onReactorClick, each with its own lookup, so either,
     * both or neither may run.
     */
    private fun handleLiveTalkingMemberClick(
            binding: LiveTalkingMemberBinding,
            holder: LiveTalkingMemberViewHolder,
            view: View) {
        findParent<ScreeningRoomFragment>(view)?.didClickMember(binding.root, holder.itemHolder)
        findParent<ScreeningRoomVideoPlayerFragment>(view)?.onReactorClick(binding.root, holder.itemHolder)

        // Always true, so the holder is notified after whichever fragments were found.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through bindLoadStateClick. It only notifies the holder.
     */
    private fun handleLoadStateClick(
            holder: LoadStateViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onLockedStatusImageClick. It only notifies the holder.
     */
    private fun handleLockedStatusImageClick(
            holder: LockedStatusImageViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Forwards to editPollOptionCellClick, which only notifies the holder.
     */
    @JvmStatic
    fun onEditPollOptionCellClick(holder: EditPollOptionCellViewHolder, view: View) {
        editPollOptionCellClick(holder, view)
    }

    /**
     * Reached through onMediaCellClick. It only notifies the holder.
     */
    private fun handleMediaCellClick(
            holder: MediaCellViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMediaGridClick. It only notifies the holder.
     */
    private fun handleMediaGridClick(
            holder: MediaGridViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMediaTabClick. It only notifies the holder.
     */
    private fun handleMediaTabClick(
            holder: MediaTabViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMediaTileClick. It only notifies the holder.
     */
    private fun handleMediaTileClick(
            holder: MediaTileViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMediaClick. It only notifies the holder.
     */
    private fun handleMediaClick(
            holder: MediaViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMeetMatchDetailRateClick. It only notifies the holder.
     */
    private fun handleMeetMatchDetailRateClick(
            holder: MeetMatchDetailRateViewHolder,
            view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onMenuItemClick. It finds a MenuFragment with findParent and calls
     * onMenuSelect with the root and itemHolder. The list test always holds, so the holder is
     * notified next.
     */
    private fun handleMenuItemClick(
            binding: MenuItemCellBinding,
            holder: MenuItemViewHolder,
            view: View) {
        findParent<MenuFragment>(view)?.onMenuSelect(binding.root, holder.itemHolder)
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    // Click handlers that route view holder clicks to their owning fragments or to the holder's own notification.
    @Suppress("UNUSED_PARAMETER")
    private fun messageTimeClick(holder: MessageTimeViewHolder, view: View) {
        // Reached through onMessageTimeClick. It only notifies the holder.
        holder.notifyOnViewClick()
    }

    /**
     * Public name for the text bubble click; it forwards to bubbleTextStartMessageClick.
     */
    @JvmStatic
    fun onMessageTextClick(holder: BubbleTextStartMessageViewHolder, view: View) {
        bubbleTextStartMessageClick(holder, view)
    }

    /**
     * Public name for the video bubble click; it forwards to bubbleVideoStartMessageClick.
     */
    @JvmStatic
    fun onMessageVideoClick(holder: BubbleVideoStartMessageViewHolder, view: View) {
        bubbleVideoStartMessageClick(holder, view)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun nsfwLandscapeClick(holder: NSFWLandscapeViewHolder, view: View) {
        // Reached through onNsfwLandscapeClick. It only notifies the holder.
        holder.notifyOnViewClick()
    }

    /**
     * Forwards to spacePlaceClick, which only notifies the holder.
     */
    @JvmStatic
    fun onSpacePlaceClick(holder: SpacePlaceViewHolder, view: View) {
        spacePlaceClick(holder, view)
    }

    /**
     * Forwards to handleMediaTileClick.
     */
    @JvmStatic
    fun onMediaTileClick(holder: MediaTileViewHolder, view: View) {
        handleMediaTileClick(holder, view)
    }

    /**
     * Overload with a binding: it runs the clear-all routine, not commonReactionClick. Passing or
     * leaving out the binding chooses between these two very different paths.
     */
    @JvmStatic
    fun onCommonReactionClick(binding: ReactionDetailHeaderBinding, holder: CommonReactionViewHolder, view: View) {
        commonReactionClearAllClick(binding, holder, view)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun oneLineEmojiClick(holder: OneLineEmojiViewHolder, view: View) {
        // Reached through bindOneLineEmojiClick. It only notifies the holder.
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun optionAddClick(holder: OptionAddViewHolder, view: View) {
        // Reached through onOptionAddClick. It only notifies the holder.
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun optionCellClick(holder: OptionCellViewHolder, view: View) {
        // Reached through onOptionCellClick. It only notifies the holder.
        holder.notifyOnViewClick()
    }

    /**
     * Forwards to roleDetailViewClick, the root-only routine, not to one of the five button
     * routines.
     */
    @JvmStatic
    fun onRoleDetailClick(holder: RoleDetailViewHolder, view: View) {
        roleDetailViewClick(holder, view)
    }

    /**
     * Forwards to handleLiveMemberClick.
     */
    @JvmStatic
    fun onLiveMemberClick(holder: LiveMemberViewHolder, view: View) {
        handleLiveMemberClick(holder, view)
    }

    /**
     * Reached through onPaymentWayClick. It runs the usual walk as a do-while: look up the parent
     * chain for a SelectPaymentWayDialog, otherwise try the activity, then call onClickPaymentWay
     * with the root and itemHolder, then notify.
     */
    private fun paymentWayClick(binding: CellPaymentWayBinding, holder: PaymentWayViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        // When the view has no fragment, the whole block is skipped and only the holder is
        // notified.
        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: SelectPaymentWayDialog? = null

            // Traverse parents. stop at SelectPaymentWayDialog
            do {
                // A null parentFragment means the chain ran out without a match, so the activity
                // of ktxFragment, the starting fragment, is the last candidate.
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? SelectPaymentWayDialog
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? SelectPaymentWayDialog
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    // Climb one level. A top-level fragment has a null parentFragment, which the
                    // check at the top of the next pass handles.
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.onClickPaymentWay(binding.root, holder.itemHolder)
            }
        }

        // The list contains the root, so this always holds and the holder is notified whether or
        // not the dialog was found.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onPlayListPlaceholderClick. It walks to a ManagePlayListFragment and calls
     * onMenuSelect, then notifies the holder.
     */
    private fun playListPlaceholderClick(binding: PlayListPlaceholderItemBinding, holder: PlayListPlaceholderViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ManagePlayListFragment? = null

            // Traverse parents. stop at ManagePlayListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ManagePlayListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ManagePlayListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                // Only the root view is passed; unlike playListClick, the holder's itemHolder does
                // not reach the fragment.
                finalTarget.onMenuSelect(binding.root)
            }
        }

        // Always true, so every placeholder click also notifies the holder.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onPlayListClick. It walks to a ManagePlayListFragment and calls onItemSelect
     * with the row root and itemHolder.
     */
    private fun playListClick(binding: PlayListItemBinding, holder: PlayListViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ManagePlayListFragment? = null

            // Traverse parents. stop at ManagePlayListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ManagePlayListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ManagePlayListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.onItemSelect(binding.root, holder.itemHolder)
            }
        }

        // Always true, so the holder is notified after the fragment.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Profile routine for a waiting-list row, reached through both onPlayerApplyProfileClick and
     * onPlayerApplyTapClick. It walks to a ChatroomWaitingListFragment and calls showUserProfile
     * with requestUser and itemHolder.
     */
    private fun playerApplyProfileClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomWaitingListFragment? = null

            // Traverse parents. stop at ChatroomWaitingListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomWaitingListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomWaitingListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                // The fragment gets the requestUser view, not the root or the clicked view.
                finalTarget.showUserProfile(binding.requestUser, holder.itemHolder)
            }
        }

        // The holder is notified only if requestUser, acceptButton or rejectButton is the root
        // view. PlayerApplyViewHolderBuilder gives the root its own listener only when none of
        // them is, so the root click still notifies in that case.
        if (listOf(binding.requestUser, binding.acceptButton, binding.rejectButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Accept routine, reached through onPlayerApplyAcceptClick. It uses the same walk to
     * ChatroomWaitingListFragment and calls clickAccept with acceptButton and itemHolder.
     */
    private fun playerApplyAcceptClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomWaitingListFragment? = null

            // Traverse parents. stop at ChatroomWaitingListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomWaitingListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomWaitingListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.clickAccept(binding.acceptButton, holder.itemHolder)
            }
        }

        // Same gate as the profile and reject routines: the holder is notified only when one of
        // the three child views is the root.
        if (listOf(binding.requestUser, binding.acceptButton, binding.rejectButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reject routine, reached through onPlayerApplyRejectClick. It calls clickReject with
     * rejectButton and itemHolder on the ChatroomWaitingListFragment it finds.
     */
    private fun playerApplyRejectClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomWaitingListFragment? = null

            // Traverse parents. stop at ChatroomWaitingListFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomWaitingListFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomWaitingListFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.clickReject(binding.rejectButton, holder.itemHolder)
            }
        }

        // Notifies only when requestUser, acceptButton or rejectButton is the root itself.
        if (listOf(binding.requestUser, binding.acceptButton, binding.rejectButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onPlayerApplyClick and onPlayerApplyRootClick; the latter takes a binding
     * but passes only holder and view. It only notifies the holder.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun playerApplyClick(holder: PlayerApplyViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Forwards to playerRolePlayerClick, the rolePlayer routine.
     */
    @JvmStatic
    fun onPlayerRolePlayerClick(binding: VoiceChatAllPlayersBinding, holder: PlayerViewHolder, view: View) {
        playerRolePlayerClick(binding, holder, view)
    }

    /**
     * Forwards to the profile routine, as onPlayerApplyTapClick does.
     */
    @JvmStatic
    fun onPlayerApplyProfileClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        playerApplyProfileClick(binding, holder, view)
    }

    /**
     * Forwards to the accept routine.
     */
    @JvmStatic
    fun onPlayerApplyAcceptClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        playerApplyAcceptClick(binding, holder, view)
    }

    /**
     * Forwards to the reject routine.
     */
    @JvmStatic
    fun onPlayerApplyRejectClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {
        playerApplyRejectClick(binding, holder, view)
    }

    /**
     * Show-menu routine, reached through the three-argument onPlayerClick overload. It walks to a
     * ChatroomAllPlayersFragment and calls showMenuOption with showMenu and itemHolder.
     */
    private fun playerShowMenuClick(binding: VoiceChatAllPlayersBinding, holder: PlayerViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomAllPlayersFragment? = null

            // Traverse parents. stop at ChatroomAllPlayersFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomAllPlayersFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomAllPlayersFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                finalTarget.showMenuOption(binding.showMenu, holder.itemHolder)
            }
        }

        // True only when showMenu or rolePlayer is the root. That matches PlayerViewHolderBuilder,
        // which gives the root its own listener only when neither of them is.
        if (listOf(binding.showMenu, binding.rolePlayer).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onPlayerRolePlayerClick. It finds a ChatroomAllPlayersFragment and calls
     * showUserProfile with the rolePlayer view and itemHolder.
     */
    private fun playerRolePlayerClick(binding: VoiceChatAllPlayersBinding, holder: PlayerViewHolder, view: View) {
        val ktxFragment = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }

        if (null != ktxFragment) {
            var parentFragment: Fragment? = ktxFragment
            var finalTarget: ChatroomAllPlayersFragment? = null

            // Traverse parents. stop at ChatroomAllPlayersFragment
            do {
                if (null == parentFragment) {
                    val activityTarget = ktxFragment.activity as? ChatroomAllPlayersFragment
                    finalTarget = activityTarget
                    break
                }
                val target = parentFragment as? ChatroomAllPlayersFragment
                if (null != target) {
                    finalTarget = target
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            } while (true)

            if (null != finalTarget) {
                // Same fragment type as the show-menu routine, but showUserProfile receives the
                // rolePlayer view instead of the menu button.
                finalTarget.showUserProfile(binding.rolePlayer, holder.itemHolder)
            }
        }

        // Same gate as the show-menu routine: the holder is notified only if one of the two child
        // views is the root.
        if (listOf(binding.showMenu, binding.rolePlayer).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun playerClick(holder: PlayerViewHolder, view: View) {
        // Target of the two-argument onPlayerClick overload. It only notifies the holder.
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun pollOptionCellClick(holder: PollOptionCellViewHolder, view: View) {
        // Reached through onPollOptionCellClick and from PollOptionCellViewHolderBuilder's root
        // lambda.
        holder.notifyOnViewClick()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun pollClick(holder: PollViewHolder, view: View) {
        // Reached through onPollClick and from PollViewHolderBuilder's root lambda.
        holder.notifyOnViewClick()
    }

    /**
     * Forwards to customizeStatusImageClick.
     */
    @JvmStatic
    fun onCustomizeStatusImageClick(holder: CustomizeStatusImageViewHolder, view: View) {
        customizeStatusImageClick(holder, view)
    }

    /**
     * Two-argument overload: it only notifies the holder. The overload with
     * CellPurchaseProductBinding runs the purchase routine.
     */
    @JvmStatic
    fun onInAppProductClick(holder: InAppProductViewHolder, view: View) {
        handleInAppProductViewClick(holder, view)
    }

    /**
     * Forwards to webBridgeClick, which only notifies the holder.
     */
    @JvmStatic
    fun onWebBridgeClick(holder: WebBridgeViewHolder, view: View) {
        webBridgeClick(holder, view)
    }

    /**
     * Forwards to handleLiveTalkingMemberClick, which may reach two different screening-room
     * fragments.
     */
    @JvmStatic
    fun onLiveTalkingMemberClick(binding: LiveTalkingMemberBinding, holder: LiveTalkingMemberViewHolder, view: View) {
        handleLiveTalkingMemberClick(binding, holder, view)
    }

    /**
     * Returns Boolean because it runs the long-press routine commonReactorLongClick and passes on
     * its true. The plain click of a reactor row is reached through handleCommonReactorClick.
     */
    @JvmStatic
    fun onCommonReactorClick(binding: CommonReactionDetailUserBinding, holder: CommonReactorViewHolder, view: View): Boolean {
        return commonReactorLongClick(binding, holder, view)
    }

    /**
     * Root click of a reactor row, which reaches here through UserProfileViewHolder's default
     * kind.
     */
    @JvmStatic
    fun handleCommonReactorClick(binding: CommonReactionDetailUserBinding, holder: CommonReactorViewHolder, view: View) {
        // Forwards without change; commonReactorClick does the fragment walk and always notifies
        // the holder afterwards.
        commonReactorClick(binding, holder, view)
    }

    // Finds the fragment owning the view, walks up its parents for a T and
    // falls back to the fragment's activity; null if no fragment owns the view.
    private inline fun <reified T : Any> findFragmentOrNull(view: View): T? {
        // Works like findParent, but with the T : Any bound, so T itself is non-null and a null
        // result only ever means nothing was found. The reaction, role-detail and role-edit
        // handlers use this one.
        val fragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        if (fragment == null) {
            return null
        }
        var current: Fragment? = fragment
        // Example: the view is in C, C's parent is a RoleDetailListFragment R. C fails the
        // is-test, R passes on the next pass, and R is returned.
        while (current != null) {
            if (current is T) {
                return current
            }
            current = current.parentFragment
        }
        // The fallback is the activity of the first fragment found; the as? cast yields null when
        // that activity is not a T.
        return fragment.activity as? T
    }

    /**
     * Forwards to atMentionListTitleClick.
     */
    @JvmStatic
    fun onAtMentionListTitleClick(holder: AtMentionListTitleViewHolder, view: View) {
        atMentionListTitleClick(holder, view)
    }

    /**
     * Forwards to handleImageProviderCellClick.
     */
    @JvmStatic
    fun onImageProviderCellClick(holder: ImageProviderCellViewHolder, view: View) {
        handleImageProviderCellClick(holder, view)
    }

    /**
     * Forwards to taskTwoButtonClick.
     */
    @JvmStatic
    fun onTaskTwoButtonClick(holder: TaskTwoButtonViewHolder, view: View) {
        taskTwoButtonClick(holder, view)
    }

    /**
     * Reached from the clearAllButton lambda in ReactionViewHolderBuilder and from
     * onReactionHeaderClick. It uses the same fragment type as the common reaction header, but
     * calls onClearAllChatMessageReaction rather than onClearAllReaction.
     */
    private fun reactionHeaderClick(
        binding: ReactionDetailHeaderBinding, holder: ReactionViewHolder, view: View
    ) {
        findFragmentOrNull<CommonReactionDetailFragment>(view)
            ?.onClearAllChatMessageReaction(binding.clearAllButton)
        // True only if clearAllButton is the root. ReactionViewHolderBuilder installs its root
        // lambda only when it is not, so the holder hears about this click only when the root has
        // no listener of its own.
        if (listOf<View>(
                binding.clearAllButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from ReactionViewHolderBuilder's root lambda and from onReactionClick. It only
     * notifies the holder.
     */
    private fun reactionViewClick(
        holder: ReactionViewHolder, view: View
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached from ReactorViewHolderBuilder's root lambda and from onReactorClick. It finds a
     * ReactionDetailFragment and calls onReactorClick with the root and itemHolder.
     */
    private fun reactorClick(
        binding: ReactionDetailUserBinding, holder: ReactorViewHolder, view: View
    ) {
        findFragmentOrNull<ReactionDetailFragment>(view)
            ?.onReactorClick(binding.root, holder.itemHolder)
        // The list holds the root, so the holder is always notified after the fragment.
        if (listOf(
                binding.root
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from RichTextCellViewHolderBuilder's root lambda and from onRichTextCellClick.
     */
    private fun richTextCellClick(
        holder: RichTextCellViewHolder, view: View
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Take-button routine, reached from the takeButton lambda in RoleDetailViewHolderBuilder and
     * from onRoleDetailPageTapClick. It finds a RoleDetailListFragment and calls
     * didClickTakeButton with the button and itemHolder.
     */
    private fun roleDetailTakeButtonClick(
        binding: RoleDetailPageBinding,
        holder: RoleDetailViewHolder,
        view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickTakeButton(binding.takeButton, holder.itemHolder)
        // The same five-view list as in the builder: the holder is notified only when one of these
        // views is the root, which is exactly when the builder gives the root no lambda of its
        // own.
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from the activateAiButton lambda; it calls didClickActivateAi on the
     * RoleDetailListFragment it finds.
     */
    private fun roleDetailActivateAiClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickActivateAi(binding.activateAiButton, holder.itemHolder)
        // Notifies only when one of the five child views is the root.
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from the roleAvatar lambda; it calls didClickRoleAvatar with the avatar view and
     * itemHolder.
     */
    private fun roleDetailRoleAvatarClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickRoleAvatar(binding.roleAvatar, holder.itemHolder)
        // Notifies only when one of the five child views is the root.
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from the rolePlayer lambda; it calls didClickRolePlayer with that view and
     * itemHolder.
     */
    private fun roleDetailRolePlayerClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickRolePlayer(binding.rolePlayer, holder.itemHolder)
        // Notifies only when one of the five child views is the root.
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from the moreButton lambda; it calls didClickMoreButton with the button and
     * itemHolder.
     */
    private fun roleDetailMoreButtonClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickMoreButton(binding.moreButton, holder.itemHolder)
        // Notifies only when one of the five child views is the root.
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Root-only routine, reached from RoleDetailViewHolderBuilder's gated root lambda and from
     * onRoleDetailClick, bindRoleDetailClick and onRoleDetailPageClick. It only notifies the
     * holder.
     */
    private fun roleDetailViewClick(
        holder: RoleDetailViewHolder, view: View
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Root-click routine of RoleEditViewHolderBuilder, also reached through
     * onRoleEditSelectionClick. It offers the click to ChatAllInUseRolesFragment.onRoleClick and
     * to AllRolesFragment.onRoleSingleClick, each with its own lookup, then notifies the holder.
     */
    private fun roleEditSelectionClick(
        binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View
    ) {
        findFragmentOrNull<ChatAllInUseRolesFragment>(view)
            ?.onRoleClick(binding.root, holder.itemHolder)
        findFragmentOrNull<AllRolesFragment>(view)
            ?.onRoleSingleClick(binding.root, holder.itemHolder)
        // The root is in the list, so this is always true and every selection click notifies the
        // holder.
        if (listOf(
                binding.root, binding.roleEdit
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached from the roleEdit lambda in RoleEditViewHolderBuilder. It calls
     * AllRolesFragment.onRoleEditClick with the edit view and itemHolder.
     */
    private fun roleEditButtonClick(
        binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View
    ) {
        findFragmentOrNull<AllRolesFragment>(view)
            ?.onRoleEditClick(binding.roleEdit, holder.itemHolder)
        // Always true for the same reason as the selection routine: the root is listed.
        if (listOf(
                binding.root, binding.roleEdit
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * The bind-prefixed entry points are plain forwarders, like the on-prefixed ones.
     */
    @JvmStatic
    fun bindBlockLinkClick(holder: BlockLinkViewHolder, view: View) {
        blockLinkClick(holder, view)
    }

    /**
     * Forwards to dividerLineWithMarginClick; the holder type is the margin variant.
     */
    @JvmStatic
    fun bindDividerLineClick(holder: DividerLineWithMarginViewHolder, view: View) {
        dividerLineWithMarginClick(holder, view)
    }

    /**
     * One of two public routes into handleFreeTalkItemClick; the other is onFreeTalkItemClick.
     */
    @JvmStatic
    fun bindFreeTalkItemClick(binding: LiveOnlineMemberNewBinding, holder: FreeTalkItemViewHolder, view: View) {
        handleFreeTalkItemClick(binding, holder, view)
    }

    /**
     * Forwards to the guide-line handler that its builder's lambda also calls.
     */
    @JvmStatic
    fun bindGuideLineMessageClick(holder: GuideLineMessageViewHolder, view: View) {
        handleGuideLineMessageClick(holder, view)
    }

    /**
     * Forwards to handleLoadStateClick.
     */
    @JvmStatic
    fun bindLoadStateClick(holder: LoadStateViewHolder, view: View) {
        handleLoadStateClick(holder, view)
    }

    /**
     * Forwards to oneLineEmojiClick.
     */
    @JvmStatic
    fun bindOneLineEmojiClick(holder: OneLineEmojiViewHolder, view: View) {
        oneLineEmojiClick(holder, view)
    }

    /**
     * Forwards to the root-only routine, so no RoleDetailListFragment method runs.
     */
    @JvmStatic
    fun bindRoleDetailClick(binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View) {
        roleDetailViewClick(holder, view)
    }

    /**
     * Long-press routine, reached from onRoleEditClick, onRoleEditLongClick and the root
     * long-click lambda in RoleEditViewHolderBuilder. It finds an AllRolesFragment, parents first
     * and then the activity, and calls onRoleClick with the root. It never notifies the holder.
     */
    private fun roleEditClick(binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View): Boolean {
        var fragment: AllRolesFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            // When the view is outside any fragment the empty catch leaves viewFragment null, and
            // the whole lookup below is skipped.
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    // fragment is overwritten on every pass, so after the loop it holds either the
                    // match or the result of the activity cast. result mirrors it and gates the
                    // call below.
                    fragment = if (current is AllRolesFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    // The activity of the starting fragment is the last candidate; the as? cast
                    // leaves fragment null when the activity is not an AllRolesFragment.
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? AllRolesFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            // It calls onRoleClick, the same method name the selection routine calls on
            // ChatAllInUseRolesFragment, but here on AllRolesFragment.
            fragment?.onRoleClick(root, holder.itemHolder)
        }
        // Returns true whether or not a fragment handled the press. The builder's long-click
        // lambda returns its own true anyway.
        return true
    }

    /**
     * Reached from RoleItemViewHolderBuilder's root lambda and from onRoleItemClick. RoleItem and
     * RoleMemberItem share the chat_role_item layout, but only the member holder's clicks reach
     * RoleSwitchFragment.
     */
    private fun roleItemClick(holder: RoleItemViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Remove-button routine, reached from the removeButton lambda in
     * RoleMemberItemViewHolderBuilder and from onRoleMemberRemoveClick. It calls
     * RoleSwitchFragment.shouldRemoveMember with the button and itemHolder.
     */
    private fun roleMemberRemoveClick(binding: ChatRoleItemBinding, holder: RoleMemberItemViewHolder, view: View) {
        var fragment: RoleSwitchFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is RoleSwitchFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? RoleSwitchFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val removeButton = binding.removeButton
            // The fragment sees the remove button rather than the row root, so it can tell a
            // removal from a take.
            fragment?.shouldRemoveMember(removeButton, holder.itemHolder)
        }
        // The root is listed, so the holder is always notified, even after a remove.
        if (listOf(binding.removeButton, binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Take routine for a role member row, reached from the builder's root lambda and from
     * onRoleMemberItemClick. It calls RoleSwitchFragment.shouldTakeRole with the root and
     * itemHolder.
     */
    private fun roleMemberTakeClick(binding: ChatRoleItemBinding, holder: RoleMemberItemViewHolder, view: View) {
        var fragment: RoleSwitchFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is RoleSwitchFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? RoleSwitchFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            fragment?.shouldTakeRole(root, holder.itemHolder)
        }
        // Always true because the root is in the list.
        if (listOf(binding.removeButton, binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through handleSelectableUserClick. It only notifies the holder.
     */
    private fun selectableUserClick(holder: SelectableUserViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onSelectedUserIconClick. It finds a UsersPickerFragment and calls
     * onClickSelectedIcon with the root and itemHolder, then notifies.
     */
    private fun selectedUserIconClick(binding: SelectUserIconViewBinding, holder: SelectedUserIconViewHolder, view: View) {
        var fragment: UsersPickerFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is UsersPickerFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? UsersPickerFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            fragment?.onClickSelectedIcon(root, holder.itemHolder)
        }
        // Always true, so the holder is notified after the picker fragment.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Forwards to shareObjectMessageClick, which is defined right below.
     */
    @JvmStatic
    fun bindShareObjectMessageClick(holder: ShareObjectMessageViewHolder, view: View) {
        shareObjectMessageClick(holder, view)
    }

    /**
     * It only notifies the holder.
     */
    private fun shareObjectMessageClick(holder: ShareObjectMessageViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onSheetClick. It finds a BottomSheetOptionFragment and calls back with the
     * root and itemHolder, then notifies the holder.
     */
    private fun sheetViewHolderClick(binding: BottomSheetOptionItemBinding, holder: SheetViewHolder, view: View) {
        var fragment: BottomSheetOptionFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is BottomSheetOptionFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? BottomSheetOptionFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            fragment?.back(root, holder.itemHolder)
        }
        // Always true, so the holder is notified after the sheet's fragment.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onSimpleAppPushClick. It only notifies the holder.
     */
    private fun simpleAppPushClick(holder: SimpleAppPushViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onSpacePlaceClick. It only notifies the holder.
     */
    private fun spacePlaceClick(holder: SpacePlaceViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableCellCheckmarkClick. It only notifies the holder.
     */
    private fun tableCellCheckmarkClick(holder: TableCellCheckmarkViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableCellDoubleLineClick. It only notifies the holder.
     */
    private fun tableCellDoubleLineClick(holder: TableCellDoubleLineViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableCellSubTitleNotNullClick. It only notifies the holder.
     */
    private fun tableCellSubTitleNotNullClick(holder: TableCellSubTitleNotNullViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableCellClick. It only notifies the holder.
     */
    private fun tableCellClick(holder: TableCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableSectionHeaderClick. It only notifies the holder.
     */
    private fun tableSectionHeaderClick(holder: TableSectionHeaderViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableSectionImageHeaderClick. It only notifies the holder.
     */
    private fun tableSectionImageHeaderClick(holder: TableSectionImageHeaderViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableSectionLiveHeaderClick. It only notifies the holder.
     */
    private fun tableSectionLiveHeaderClick(holder: TableSectionLiveHeaderViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableSelectionCellClick. It only notifies the holder.
     */
    private fun tableSelectionCellClick(holder: TableSelectionCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableSelectionDoubleLineCellClick. It only notifies the holder.
     */
    private fun tableSelectionDoubleLineCellClick(holder: TableSelectionDoubleLineCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableStatusClick. It only notifies the holder.
     */
    private fun tableStatusClick(holder: TableStatusViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTableSwitchCellClick. It only notifies the holder.
     */
    private fun tableSwitchCellClick(holder: TableSwitchCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Take-button routine, reached through onTakeRoleItemRootClick despite that name. It finds a
     * RoleSwitchFragment and calls shouldSelectRole.
     */
    private fun takeRoleClick(binding: ChatTakeRoleItemBinding, holder: TakeRoleItemViewHolder, view: View) {
        var fragment: RoleSwitchFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is RoleSwitchFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? RoleSwitchFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val takeButton = binding.takeButton
            // Only the button is passed; unlike shouldTakeRole and shouldRemoveMember, this call
            // gets no itemHolder.
            fragment?.shouldSelectRole(takeButton)
        }
        // True only when takeButton is the root, which is when TakeRoleItemViewHolderBuilder gives
        // the root no separate listener.
        if (listOf<View>(binding.takeButton).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Reached through onTakeRoleItemClick. It only notifies the holder.
     */
    private fun takeRoleItemClick(holder: TakeRoleItemViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTaskTwoButtonClick. It only notifies the holder.
     */
    private fun taskTwoButtonClick(holder: TaskTwoButtonViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTaskVerticalTwoButtonClick. It only notifies the holder.
     */
    private fun taskVerticalTwoButtonClick(holder: TaskVerticalTwoButtonViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTemplateMessageClick. It only notifies the holder.
     */
    private fun templateMessageClick(holder: TemplateMessageViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTitleCellClick. It only notifies the holder.
     */
    private fun titleCellClick(holder: TitleCellViewHolder, view: View) {
        holder.notifyOnViewClick()
    }

    /**
     * Reached through onTopUpPaymentHeaderClick. It finds a ConsumableBillingFragment, the same
     * fragment type the purchase routine uses, and calls toggle with the root and itemHolder.
     */
    private fun topUpPaymentHeaderClick(binding: ViewHolderTopUpPaymentBinding, holder: TopUpPaymentHeaderViewHolder, view: View) {
        var fragment: ConsumableBillingFragment? = null
        var result: Any? = null
        var viewFragment: Fragment? = null
        try {
            viewFragment = FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) { }
        if (viewFragment != null) {
            // Walk up the parent fragments, then fall back to the hosting activity
            var current: Fragment? = viewFragment
            while (true) {
                if (current != null) {
                    fragment = if (current is ConsumableBillingFragment) current else null
                    if (fragment != null) {
                        result = fragment
                        break
                    } else {
                        current = current.parentFragment
                        continue
                    }
                } else {
                    val activity: Any? = viewFragment.activity
                    fragment = activity as? ConsumableBillingFragment
                    result = fragment
                    break
                }
            }
        }

        if (result != null) {
            val root = binding.root
            fragment?.toggle(root, holder.itemHolder)
        }
        // Always true, so the holder is notified after the toggle.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Forwards to userIconCellClick, which only notifies the holder.
     */
    @JvmStatic
    fun bindUserIconCellClick(holder: UserIconCellViewHolder, view: View) {
        userIconCellClick(holder, view)
    }

    // ViewHolderFactory - click handlers for the view holders it builds
    private fun userBackgroundCellClick(holder: UserBackgroundCellViewHolder, view: View) {
        // Reached through onUserBackgroundCellClick.
        holder.notifyOnViewClick()
    }
    private fun userCenterItemClick(holder: UserCenterItemViewHolder, view: View) {
        // Reached through handleUserCenterItemClick.
        holder.notifyOnViewClick()
    }
    private fun userIconCellClick(holder: UserIconCellViewHolder, view: View) {
        // Reached through bindUserIconCellClick.
        holder.notifyOnViewClick()
    }
    private fun userPickerClick(holder: UserPickerViewHolder, view: View) {
        // Reached through onUserPickerClick.
        holder.notifyOnViewClick()
    }
    private fun userProfileCellClick(holder: UserProfileCellViewHolder, view: View) {
        // Reached through onUserProfileCellClick.
        holder.notifyOnViewClick()
    }
    private fun userTableCellClick(holder: UserTableCellViewHolder, view: View) {
        // Reached through onUserTableCellClick.
        holder.notifyOnViewClick()
    }
    private fun voiceCellClick(holder: VoiceCellViewHolder, view: View) {
        // Reached through onVoiceCellClick.
        holder.notifyOnViewClick()
    }
    /**
     * Reached through onVoiceRoleItemClick. A compact form of the walk: climb until null or a
     * StageFragment; if the loop stopped on a fragment, that fragment is the stage, otherwise the
     * starting fragment's activity is tried.
     */
    private fun voiceRoleItemClick(binding: LayoutRoleVoiceItemBinding, holder: VoiceRoleItemViewHolder, view: View) {
        val startFragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        var parentFragment: StageFragment? = null
        if (startFragment != null) {
            // Walk up the fragment hierarchy, falling back to the host activity
            var current: Fragment? = startFragment
            while (current != null && current !is StageFragment) {
                current = current.parentFragment
            }
            // The cast in the non-null branch cannot fail, because the loop only stops on null or
            // on a StageFragment.
            parentFragment = if (current != null) current as StageFragment else startFragment.activity as? StageFragment
        }
        // It calls onRoleItemClick with the row root and itemHolder; with no StageFragment found,
        // this is skipped.
        parentFragment?.onRoleItemClick(binding.root, holder.itemHolder)
        // A set that holds only the root always contains it, so the holder is notified on every
        // call.
        if (setOf(binding.root).contains(binding.root)) holder.notifyOnViewClick()
    }

    /**
     * Reached through onVoterClick. It uses the same compact walk, targeting VotersFragment, and
     * calls onVoterClick with the root and itemHolder.
     */
    private fun voterClick(binding: VoterCellBinding, holder: VoterViewHolder, view: View) {
        val startFragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: Exception) {
            null
        }
        var parentFragment: VotersFragment? = null
        if (startFragment != null) {
            // Walk up the fragment hierarchy, falling back to the host activity
            var current: Fragment? = startFragment
            while (current != null && current !is VotersFragment) {
                current = current.parentFragment
            }
            parentFragment = if (current != null) current as VotersFragment else startFragment.activity as? VotersFragment
        }
        parentFragment?.onVoterClick(binding.root, holder.itemHolder)
        // Always true, so the holder is notified after the fragment.
        if (setOf(binding.root).contains(binding.root)) holder.notifyOnViewClick()
    }
    /**
     * Reached through onWebBridgeClick. It only notifies the holder.
     */
    private fun webBridgeClick(holder: WebBridgeViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    /**
     * Reached through onWelcomeMessageClick. It only notifies the holder.
     */
    private fun welcomeMessageClick(holder: WelcomeMessageViewHolder, view: View) {
        holder.notifyOnViewClick()
    }
    /**
     * A second public name for the waiting-list profile routine; it behaves exactly like
     * onPlayerApplyProfileClick.
     */
    @JvmStatic
    fun onPlayerApplyTapClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {playerApplyProfileClick(binding, holder, view)}
    @JvmStatic
    fun onOptionAddClick(holder: OptionAddViewHolder, view: View) {optionAddClick(holder, view)}
    @JvmStatic
    fun onBlogBackgroundCellClick(holder: BlogBackgroundCellViewHolder, view: View) {blogBackgroundCellClick(holder, view)}
    @JvmStatic
    fun onGenderCellClick(holder: GenderCellViewHolder, view: View) {handleGenderCellClick(holder, view)}
    @JvmStatic
    fun onActionClick(holder: ActionViewHolder, view: View) {actionClick(holder, view)}
    /**
     * Forwards to reactorClick, which targets ReactionDetailFragment rather than
     * CommonReactionDetailFragment.
     */
    @JvmStatic
    fun onReactorClick(binding: ReactionDetailUserBinding, holder: ReactorViewHolder, view: View) {reactorClick(binding, holder, view)}
    /**
     * Despite the general name, this runs the take routine (shouldTakeRole), not the remove
     * routine.
     */
    @JvmStatic
    fun onRoleMemberItemClick(binding: ChatRoleItemBinding, holder: RoleMemberItemViewHolder, view: View) {roleMemberTakeClick(binding, holder, view)}
    @JvmStatic
    fun onTopUpPaymentHeaderClick(binding: ViewHolderTopUpPaymentBinding, holder: TopUpPaymentHeaderViewHolder, view: View) {topUpPaymentHeaderClick(binding, holder, view)}
    @JvmStatic
    fun onFriendshipMessageClick(holder: FriendshipMessageViewHolder, view: View) {handleFriendshipMessageClick(holder, view)}
    /**
     * Runs the long-press routine and drops its Boolean result; use onRoleEditLongClick when the
     * caller needs true back.
     */
    @JvmStatic
    fun onRoleEditClick(binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View) {roleEditClick(binding, holder, view)}
    @JvmStatic
    fun onTableSelectionCellClick(holder: TableSelectionCellViewHolder, view: View) {tableSelectionCellClick(holder, view)}
    /**
     * Forwards to sheetViewHolderClick, which calls back on the BottomSheetOptionFragment it
     * finds.
     */
    @JvmStatic
    fun onSheetClick(binding: BottomSheetOptionItemBinding, holder: SheetViewHolder, view: View) {sheetViewHolderClick(binding, holder, view)}
    @JvmStatic
    fun onChatSearchClick(binding: ChatSearchItemBinding, holder: ChatSearchViewHolder, view: View) {chatSearchClick(binding, holder, view)}
    @JvmStatic
    fun onEmptyStateClick(holder: EmptyStateViewHolder, view: View) {handleEmptyStateViewClick(holder, view)}
    @JvmStatic
    fun onChatMenuStickersClick(holder: ChatMenuStickersViewHolder, view: View) {chatMenuStickersClick(holder, view)}
    @JvmStatic
    fun onVoterClick(binding: VoterCellBinding, holder: VoterViewHolder, view: View) {voterClick(binding, holder, view)}
    @JvmStatic
    fun onDividerLineClick(holder: DividerLineViewHolder, view: View) {dividerLineClick(holder, view)}
    @JvmStatic
    fun onBubbleDiceStartMessageClick(holder: BubbleDiceStartMessageViewHolder, view: View) {bubbleDiceStartMessageClick(holder, view)}
    @JvmStatic
    fun onUserBackgroundCellClick(holder: UserBackgroundCellViewHolder, view: View) {userBackgroundCellClick(holder, view)}
    @JvmStatic
    fun onBubbleAnnouncementCardMessageClick(holder: BubbleAnnouncementCardMessageViewHolder, view: View) {bubbleAnnouncementCardMessageClick(holder, view)}
    @JvmStatic
    fun onMeetMatchDetailRateClick(holder: MeetMatchDetailRateViewHolder, view: View) {handleMeetMatchDetailRateClick(holder, view)}
    /**
     * Runs the take-button routine (shouldSelectRole). onTakeRoleItemClick, the plain one, only
     * notifies the holder.
     */
    @JvmStatic
    fun onTakeRoleItemRootClick(binding: ChatTakeRoleItemBinding, holder: TakeRoleItemViewHolder, view: View) {takeRoleClick(binding, holder, view)}
    /**
     * Runs the root-only routine; no RoleDetailListFragment method is called.
     */
    @JvmStatic
    fun onRoleDetailPageClick(binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View) {roleDetailViewClick(holder, view)}
    @JvmStatic
    fun onSelectedUserIconClick(binding: SelectUserIconViewBinding, holder: SelectedUserIconViewHolder, view: View) {selectedUserIconClick(binding, holder, view)}
    @JvmStatic
    fun onTableCellCheckmarkClick(holder: TableCellCheckmarkViewHolder, view: View) {tableCellCheckmarkClick(holder, view)}
    @JvmStatic
    fun onAlertMessageClick(holder: AlertMessageViewHolder, view: View) {alertMessageClick(holder, view)}
    @JvmStatic
    fun onAddRoleClick(holder: AddRoleViewHolder, view: View) {addRoleClick(holder, view)}
    @JvmStatic
    fun onAlertBannerClick(holder: AlertBannerViewHolder, view: View) {alertBannerClick(holder, view)}
    @JvmStatic
    fun onPollClick(holder: PollViewHolder, view: View) {pollClick(holder, view)}
    @JvmStatic
    fun onTakeRoleItemClick(holder: TakeRoleItemViewHolder, view: View) {takeRoleItemClick(holder, view)}
    @JvmStatic
    fun onTableCellDoubleLineClick(holder: TableCellDoubleLineViewHolder, view: View) {tableCellDoubleLineClick(holder, view)}
    /**
     * Two-argument overload: it only notifies the holder.
     */
    @JvmStatic
    fun onCommonReactionClick(holder: CommonReactionViewHolder, view: View) {commonReactionClick(holder, view)}
    @JvmStatic
    fun onDiceClick(holder: DiceViewHolder, view: View) {diceClick(holder, view)}
    @JvmStatic
    fun onEmptyListClick(holder: EmptyListViewHolder, view: View) {emptyListClick(holder, view)}
    @JvmStatic
    fun onInviteMemberClick(holder: InviteMemberViewHolder, view: View) {handleInviteMemberClick(holder, view)}
    @JvmStatic
    fun onMediaCellClick(holder: MediaCellViewHolder, view: View) {handleMediaCellClick(holder, view)}
    @JvmStatic
    fun onMediaGridClick(holder: MediaGridViewHolder, view: View) {handleMediaGridClick(holder, view)}
    /**
     * Runs the take-button routine, so the fragment's didClickTakeButton is called, not the
     * root-only routine.
     */
    @JvmStatic
    fun onRoleDetailPageTapClick(binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View) {roleDetailTakeButtonClick(binding, holder, view)}
    @JvmStatic
    fun onUserPickerClick(holder: UserPickerViewHolder, view: View) {userPickerClick(holder, view)}
    @JvmStatic
    fun onCommonTextClick(holder: CommonTextViewHolder, view: View) {commonTextClick(holder, view)}
    @JvmStatic
    fun onNsfwLandscapeClick(holder: NSFWLandscapeViewHolder, view: View) {nsfwLandscapeClick(holder, view)}
    /**
     * A handle-prefixed public name that forwards to userCenterItemClick.
     */
    @JvmStatic
    fun handleUserCenterItemClick(holder: UserCenterItemViewHolder, view: View) {userCenterItemClick(holder, view)}
    @JvmStatic
    fun onTableSectionLiveHeaderClick(holder: TableSectionLiveHeaderViewHolder, view: View) {tableSectionLiveHeaderClick(holder, view)}
    /**
     * A handle-prefixed public name that forwards to selectableUserClick.
     */
    @JvmStatic
    fun handleSelectableUserClick(holder: SelectableUserViewHolder, view: View) {selectableUserClick(holder, view)}
    @JvmStatic
    fun onInAppBalanceClick(holder: InAppBalanceViewHolder, view: View) {handleInAppBalanceClick(holder, view)}
    @JvmStatic
    fun onChatMessageAppPushClick(holder: ChatMessageAppPushViewHolder, view: View) {chatMessageAppPushClick(holder, view)}
    @JvmStatic
    fun onRichTextCellClick(holder: RichTextCellViewHolder, view: View) {richTextCellClick(holder, view)}
    @JvmStatic
    fun onPollOptionCellClick(holder: PollOptionCellViewHolder, view: View) {pollOptionCellClick(holder, view)}
    @JvmStatic
    fun onFriendMatchRateMessageClick(holder: FriendMatchRateMessageViewHolder, view: View) {handleFriendMatchRateClick(holder, view)}
    @JvmStatic
    fun onTableCellClick(holder: TableCellViewHolder, view: View) {tableCellClick(holder, view)}
    /**
     * The second public route into handleFreeTalkItemClick, alongside bindFreeTalkItemClick.
     */
    @JvmStatic
    fun onFreeTalkItemClick(binding: LiveOnlineMemberNewBinding, holder: FreeTalkItemViewHolder, view: View) {handleFreeTalkItemClick(binding, holder, view)}
    @JvmStatic
    fun onAtMentionResultClick(holder: AtMentionResultViewHolder, view: View) {atMentionResultClick(holder, view)}
    /**
     * Forwards to reactionHeaderClick, the chat-message clear-all routine.
     */
    @JvmStatic
    fun onReactionHeaderClick(binding: ReactionDetailHeaderBinding, holder: ReactionViewHolder, view: View) {reactionHeaderClick(binding, holder, view)}
    /**
     * Takes a binding but runs only the holder-only routine, the same as onPlayerApplyClick.
     */
    @JvmStatic
    fun onPlayerApplyRootClick(binding: PlayerWaitingListViewBinding, holder: PlayerApplyViewHolder, view: View) {playerApplyClick(holder, view)}
    /**
     * Forwards to playListPlaceholderClick, which passes only the root to
     * ManagePlayListFragment.onMenuSelect.
     */
    @JvmStatic
    fun onPlayListPlaceholderClick(binding: PlayListPlaceholderItemBinding, holder: PlayListPlaceholderViewHolder, view: View) {playListPlaceholderClick(binding, holder, view)}
    @JvmStatic
    fun onTableSelectionDoubleLineCellClick(holder: TableSelectionDoubleLineCellViewHolder, view: View) {tableSelectionDoubleLineCellClick(holder, view)}
    /**
     * Forwards to handleMenuItemClick, which targets MenuFragment.
     */
    @JvmStatic
    fun onMenuItemClick(binding: MenuItemCellBinding, holder: MenuItemViewHolder, view: View) {handleMenuItemClick(binding, holder, view)}
    @JvmStatic
    fun onAtMentionAllClick(holder: AtMentionAllViewHolder, view: View) {atMentionAllClick(holder, view)}
    /**
     * Three-argument overload: it routes to StageFragment.onSetUpClick, unlike the two-argument
     * one near the top of the object.
     */
    @JvmStatic
    fun onEmptyStageClick(binding: StageEmptyLayoutBinding, holder: EmptyStageViewHolder, view: View) {emptyStageSetupClick(binding, holder, view)}
    @JvmStatic
    fun onSimpleAppPushClick(holder: SimpleAppPushViewHolder, view: View) {simpleAppPushClick(holder, view)}

    @JvmStatic
    fun onTableSectionHeaderClick(holder: TableSectionHeaderViewHolder, view: View) {
        tableSectionHeaderClick(holder, view)
    }

    @JvmStatic
    fun onRoleEditSelectionClick(
        binding: CellRoleSelectionBinding,
        holder: RoleEditViewHolder,
        view: View,
    ) {
        roleEditSelectionClick(binding, holder, view)
    }

    /**
     * Three-argument overload: it runs the show-menu routine, while onPlayerClick(holder, view)
     * only notifies the holder.
     */
    @JvmStatic
    fun onPlayerClick(
        binding: VoiceChatAllPlayersBinding,
        holder: PlayerViewHolder,
        view: View,
    ) {
        playerShowMenuClick(binding, holder, view)
    }

    @JvmStatic
    fun onChatMenuItemClick(holder: ChatMenuItemViewHolder, view: View) {
        chatMenuItemClick(holder, view)
    }

    @JvmStatic
    fun onUserTableCellClick(holder: UserTableCellViewHolder, view: View) {
        userTableCellClick(holder, view)
    }

    @JvmStatic
    fun onWelcomeMessageClick(holder: WelcomeMessageViewHolder, view: View) {
        welcomeMessageClick(holder, view)
    }

    @JvmStatic
    fun onMediaClick(holder: MediaViewHolder, view: View) {
        handleMediaClick(holder, view)
    }

    @JvmStatic
    fun onBubblePredictionStartMessageClick(
        holder: BubblePredictionStartMessageViewHolder,
        view: View,
    ) {
        bubblePredictionStartMessageClick(holder, view)
    }

    @JvmStatic
    fun onReactionClick(holder: ReactionViewHolder, view: View) {
        reactionViewClick(holder, view)
    }

    @JvmStatic
    fun onTableSwitchCellClick(holder: TableSwitchCellViewHolder, view: View) {
        tableSwitchCellClick(holder, view)
    }

    @JvmStatic
    fun onImageCellClick(holder: ImageCellViewHolder, view: View) {
        handleImageCellClick(holder, view)
    }

    @JvmStatic
    fun onTaskVerticalTwoButtonClick(holder: TaskVerticalTwoButtonViewHolder, view: View) {
        taskVerticalTwoButtonClick(holder, view)
    }

    @JvmStatic
    fun onOptionCellClick(holder: OptionCellViewHolder, view: View) {
        optionCellClick(holder, view)
    }

    /**
     * Returns the true from roleEditClick, so it can serve as a long-click result that consumes
     * the press.
     */
    @JvmStatic
    fun onRoleEditLongClick(
        binding: CellRoleSelectionBinding,
        holder: RoleEditViewHolder,
        view: View,
    ): Boolean {
        return roleEditClick(binding, holder, view)
    }

    @JvmStatic
    fun onLockedStatusImageClick(holder: LockedStatusImageViewHolder, view: View) {
        handleLockedStatusImageClick(holder, view)
    }

    @JvmStatic
    fun onVoiceCellClick(holder: VoiceCellViewHolder, view: View) {
        voiceCellClick(holder, view)
    }

    /**
     * Forwards to handleFlagEntryClick, which needs the TableCellBinding to pass the row root to
     * FlagFragment.
     */
    @JvmStatic
    fun onFlagEntryClick(
        binding: TableCellBinding,
        holder: FlagEntryViewHolder,
        view: View,
    ) {
        handleFlagEntryClick(binding, holder, view)
    }

    @JvmStatic
    fun onTableCellSubTitleNotNullClick(holder: TableCellSubTitleNotNullViewHolder, view: View) {
        tableCellSubTitleNotNullClick(holder, view)
    }

    @JvmStatic
    fun onMediaTabClick(holder: MediaTabViewHolder, view: View) {
        handleMediaTabClick(holder, view)
    }

    /**
     * Forwards to the remove routine, which passes removeButton to RoleSwitchFragment.
     */
    @JvmStatic
    fun onRoleMemberRemoveClick(
        binding: ChatRoleItemBinding,
        holder: RoleMemberItemViewHolder,
        view: View,
    ) {
        roleMemberRemoveClick(binding, holder, view)
    }

    @JvmStatic
    fun onLiveMemberInviteItemClick(holder: LiveMemberInviteItemViewHolder, view: View) {
        handleLiveMemberInviteItemClick(holder, view)
    }

    @JvmStatic
    fun onAppIconCellClick(holder: AppIconCellViewHolder, view: View) {
        appIconCellClick(holder, view)
    }

    /**
     * Forwards to the dialog-routing routine for payment-way rows.
     */
    @JvmStatic
    fun onPaymentWayClick(
        binding: CellPaymentWayBinding,
        holder: PaymentWayViewHolder,
        view: View,
    ) {
        paymentWayClick(binding, holder, view)
    }

    @JvmStatic
    fun onUserProfileCellClick(holder: UserProfileCellViewHolder, view: View) {
        userProfileCellClick(holder, view)
    }

    @JvmStatic
    fun onTableSectionImageHeaderClick(holder: TableSectionImageHeaderViewHolder, view: View) {
        tableSectionImageHeaderClick(holder, view)
    }

    /**
     * Three-argument overload: it runs the purchase routine on ConsumableBillingFragment.
     */
    @JvmStatic
    fun onInAppProductClick(
        binding: CellPurchaseProductBinding,
        holder: InAppProductViewHolder,
        view: View,
    ) {
        handleInAppProductClick(binding, holder, view)
    }

    @JvmStatic
    fun onMessageTimeClick(holder: MessageTimeViewHolder, view: View) {
        messageTimeClick(holder, view)
    }

    @JvmStatic
    fun onTitleCellClick(holder: TitleCellViewHolder, view: View) {
        titleCellClick(holder, view)
    }

    @JvmStatic
    fun onInviteClick(holder: InviteViewHolder, view: View) {
        handleInviteClick(holder, view)
    }

    @JvmStatic
    fun onDividerLineItemClick(holder: DividerLineItemViewHolder, view: View) {
        dividerLineItemClick(holder, view)
    }

    @JvmStatic
    fun onBubblePollStartMessageClick(holder: BubblePollStartMessageViewHolder, view: View) {
        bubblePollStartMessageClick(holder, view)
    }

    @JvmStatic
    fun onTemplateMessageClick(holder: TemplateMessageViewHolder, view: View) {
        templateMessageClick(holder, view)
    }

    @JvmStatic
    fun onLiveMemberItemClick(holder: LiveMemberItemViewHolder, view: View) {
        handleLiveMemberItemClick(holder, view)
    }

    @JvmStatic
    fun onBubbleImageStartMessageClick(holder: BubbleImageStartMessageViewHolder, view: View) {
        bubbleImageStartMessageClick(holder, view)
    }

    /**
     * Builds the action panel cell. parent is the list; findFragment on it finds the fragment
     * whose view holds the list, and only a NavFragment offers an inflated-views cache. The
     * viewType argument is not used.
     */
    @JvmStatic
    fun ActionViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Any lookup failure becomes null, and then the builder simply inflates, so a list outside
        // a NavFragment still gets holders.
        val navFragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        // The cache is asked by layout id alone; a null answer, or no cache at all, falls through
        // to inflation.
        val reused = cache?.acquire(R.layout.action_panel_item, parent)
        val binding = if (reused != null) {
            // bind attaches the generated binding to an existing hierarchy, so the cached view
            // must come from action_panel_item for the child lookups to match.
            ActionPanelItemBinding.bind(reused)
        } else {
            // attachToRoot is false because RecyclerView adds the item view itself; the parent is
            // still passed so the root's layout params are generated for that parent.
            ActionPanelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The listener is installed here, once per holder, so rebinding a recycled holder never
        // re-registers it.
        val viewHolder = ActionViewHolder(binding)

        // The number is handed to ViewHolderActionClickListener unchanged; nothing in this object
        // gives it meaning.
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 6))
        return viewHolder
    }

    /**
     * The same cache-or-inflate steps for cell_add_role; the root click goes to a
     * ViewHolderClickListener.
     */
    @JvmStatic
    fun AddRoleViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        val reused = cache?.acquire(R.layout.cell_add_role, parent)
        val binding = if (reused != null) {
            CellAddRoleBinding.bind(reused)
        } else {
            CellAddRoleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = AddRoleViewHolder(binding)

        // Only the root gets a listener, so taps on children without their own listeners bubble to
        // this one.
        binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 26))
        return viewHolder
    }

    /**
     * Alert banner cell; its root listener is a ListItemClickListener, a different listener class
     * from the one AddRole uses.
     */
    @JvmStatic
    fun AlertBannerViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        val reused = cache?.acquire(R.layout.alert_banner_cell, parent)
        val binding = if (reused != null) {
            AlertBannerCellBinding.bind(reused)
        } else {
            AlertBannerCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = AlertBannerViewHolder(binding)

        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 1))
        return viewHolder
    }

    /**
     * Message alert cell: it is cached or inflated, then its root is wired to a
     * ListItemClickListener.
     */
    @JvmStatic
    fun AlertMessageViewHolderBuilder(
        parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available.
        val cache = navFragment?.requireInflatedViewsCache()
        val reused = cache?.acquire(R.layout.message_alert, parent)
        val binding = if (reused != null) {
            MessageAlertBinding.bind(reused)
        } else {
            MessageAlertBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = AlertMessageViewHolder(binding)

        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 20))
        return viewHolder
    }

    /**
     * Builds an AppIconCellViewHolder on the shared table_cell layout. Since the cache is asked
     * only by layout id, a cached table_cell view may back this or any other table_cell holder.
     */
    @JvmStatic
    fun AppIconCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: TableCellBinding?
		val viewHolder: ListItemViewHolderBase

        // A one-line form of the same lookup: any exception means no NavFragment and no cache.
        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.table_cell, parent)
        binding = if (cachedView != null) {
                        TableCellBinding.bind(cachedView)
                    } else {
                        TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		// Both branches above yield a binding, so the !! only satisfies the nullable declaration.
		viewHolder = AppIconCellViewHolder(binding!!)
		// ViewHolderClickDispatcher is yet another listener class; the builders spread across four
		// of them plus UserProfileViewHolder.
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 2))

		return viewHolder
    }

    /**
     * At-mention-all row: view_holder_at_mention_all is cached or inflated, and the root goes to a
     * ViewHolderClickDispatcher.
     */
    @JvmStatic
    fun AtMentionAllViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: ViewHolderAtMentionAllBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.view_holder_at_mention_all, parent)
        binding = if (cachedView != null) {
                        ViewHolderAtMentionAllBinding.bind(cachedView)
                    } else {
                        ViewHolderAtMentionAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionAllViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 0))

		return viewHolder
    }

    /**
     * At-mention list title: same structure as the builder above, with its own layout and number.
     */
    @JvmStatic
    fun AtMentionListTitleViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: AtMentionListTitleBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.at_mention_list_title, parent)
        binding = if (cachedView != null) {
                        AtMentionListTitleBinding.bind(cachedView)
                    } else {
                        AtMentionListTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionListTitleViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 14))

		return viewHolder
    }

    /**
     * At-mention result row; it uses a ListItemClickListener instead of the dispatcher.
     */
    @JvmStatic
    fun AtMentionResultViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: AtMentionResultBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.at_mention_result, parent)
        binding = if (cachedView != null) {
                        AtMentionResultBinding.bind(cachedView)
                    } else {
                        AtMentionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionResultViewHolder(binding!!)
		binding.root.setOnClickListener(ListItemClickListener(viewHolder, 11))

		return viewHolder
    }

    /**
     * At-mention item row; it uses a ViewHolderClickListener.
     */
    @JvmStatic
    fun AtMentionViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: ViewHolderAtMentionItemBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.view_holder_at_mention_item, parent)
        binding = if (cachedView != null) {
                        ViewHolderAtMentionItemBinding.bind(cachedView)
                    } else {
                        ViewHolderAtMentionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = AtMentionViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 24))

		return viewHolder
    }

    /**
     * Link block cell from cell_link_item; its root goes to a ListItemClickListener.
     */
    @JvmStatic
    fun BlockLinkViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: CellLinkItemBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.cell_link_item, parent)
        binding = if (cachedView != null) {
                        CellLinkItemBinding.bind(cachedView)
                    } else {
                        CellLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = BlockLinkViewHolder(binding!!)
		binding.root.setOnClickListener(ListItemClickListener(viewHolder, 9))

		return viewHolder
    }

    /**
     * Blog background cell, another table_cell user, so it shares cached views with the other
     * table_cell builders.
     */
    @JvmStatic
    fun BlogBackgroundCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: TableCellBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.table_cell, parent)
        binding = if (cachedView != null) {
                        TableCellBinding.bind(cachedView)
                    } else {
                        TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = BlogBackgroundCellViewHolder(binding!!)
		binding.root.setOnClickListener(ListItemClickListener(viewHolder, 18))

		return viewHolder
    }

    /**
     * Announcement bubble; here the second parameter is ignored, unlike the other bubble builders
     * below.
     */
    @JvmStatic
    fun BubbleAnnouncementCardMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val binding: MessageBubbleAnnouncementBinding?
		val viewHolder: ListItemViewHolderBase

        val parentFragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }

        val cache = parentFragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.message_bubble_announcement, parent)
        binding = if (cachedView != null) {
                        MessageBubbleAnnouncementBinding.bind(cachedView)
                    } else {
                        MessageBubbleAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
		(binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
		viewHolder = BubbleAnnouncementCardMessageViewHolder(binding!!)
		binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 28))

		return viewHolder
    }

    // Builders that inflate chat bubble and menu item layouts (reusing views from the
    // hosting fragment's inflated views cache when available), wrap them in view holders,
    // and attach click listeners to their root views.
    @JvmStatic
    fun BubbleDiceStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Kotlin's is-check gives a smart cast, so fragment ends up as NavFragment? just as with
        // as? in the other builders.
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_dice_start, parent)
        val binding = if (view != null) {
            MessageBubbleDiceStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleDiceStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // Bubble builders pass their second parameter, named position here and viewType in most
        // builders, into the holder constructor; most other builders ignore it.
        val viewHolder = BubbleDiceStartMessageViewHolder(binding, position)
        // The number goes to ListItemClickListener unchanged.
        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 6))
        return viewHolder
    }

    /**
     * Image bubble: same shape as the dice builder, with its own layout and number.
     */
    @JvmStatic
    fun BubbleImageStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_image_start, parent)
        val binding = if (view != null) {
            MessageBubbleImageStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleImageStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // position goes to the holder, as in every bubble builder.
        val viewHolder = BubbleImageStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 12))
        return viewHolder
    }

    /**
     * Poll bubble; its root listener is a ViewHolderClickListener rather than a
     * ListItemClickListener.
     */
    @JvmStatic
    fun BubblePollStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_poll_start, parent)
        val binding = if (view != null) {
            MessageBubblePollStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubblePollStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubblePollStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 29))
        return viewHolder
    }

    /**
     * Prediction bubble from message_bubble_prediction_start.
     */
    @JvmStatic
    fun BubblePredictionStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_prediction_start, parent)
        val binding = if (view != null) {
            MessageBubblePredictionStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubblePredictionStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubblePredictionStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 13))
        return viewHolder
    }

    /**
     * Sticker bubble; its root goes to a ViewHolderActionClickListener.
     */
    @JvmStatic
    fun BubbleStickerStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_sticker_start, parent)
        val binding = if (view != null) {
            MessageBubbleStickerStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleStickerStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleStickerStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 13))
        return viewHolder
    }

    /**
     * Text bubble; it also uses ViewHolderActionClickListener.
     */
    @JvmStatic
    fun BubbleTextStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_text_start, parent)
        val binding = if (view != null) {
            MessageBubbleTextStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleTextStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleTextStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 15))
        return viewHolder
    }

    /**
     * Video bubble; it uses ListItemClickListener.
     */
    @JvmStatic
    fun BubbleVideoStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_video_start, parent)
        val binding = if (view != null) {
            MessageBubbleVideoStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleVideoStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleVideoStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 24))
        return viewHolder
    }

    /**
     * Chat menu item; it takes a position parameter but, unlike the bubbles, does not pass it to
     * its holder.
     */
    @JvmStatic
    fun ChatMenuItemViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = FragmentManager.findFragment<Fragment>(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.chat_menu_item, parent)
        val binding = if (view != null) {
            ChatMenuItemBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            ChatMenuItemBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = ChatMenuItemViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 23))
        return viewHolder
    }

    /**
     * Chat menu stickers, written with let and elvis: the inflate branch runs when the fragment,
     * the cache or the cached view is null.
     */
    @JvmStatic
    fun ChatMenuStickersViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Reuse a pre-inflated view from the hosting fragment's cache when one is available
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: ChatMenuStickersBinding = cache?.acquire(R.layout.chat_menu_stickers, parent)?.let {
            ChatMenuStickersBinding.bind(it)
        } ?: ChatMenuStickersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // Inside apply, this@apply is the holder; inside binding.run, root means binding.root.
        return ChatMenuStickersViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderClickListener(this@apply, 18))
            }
        }
    }

    @JvmStatic
    fun ChatMessageAppPushViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Chat message banner, built with the same let-and-elvis shape.
        val binding: ChatMessageBannerBinding = cache?.acquire(R.layout.chat_message_banner, parent)?.let {
            ChatMessageBannerBinding.bind(it)
        } ?: ChatMessageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return ChatMessageAppPushViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ListItemClickListener(this@apply, 4))
            }
        }
    }

    @JvmStatic
    fun ChatSearchViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Chat search row; its root is the only view with a listener.
        val binding: ChatSearchItemBinding = cache?.acquire(R.layout.chat_search_item, parent)?.let {
            ChatSearchItemBinding.bind(it)
        } ?: ChatSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return ChatSearchViewHolder(binding).apply {
            binding.run {
                // Inside binding.run, this is the binding and this@apply the holder, so
                // UserProfileViewHolder gets the number, the binding and the holder, in that
                // order.
                root.setOnClickListener(UserProfileViewHolder(13, this, this@apply))
            }
        }
    }

    @JvmStatic
    fun CommonReactionViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Reaction header layout; ReactionViewHolderBuilder requests the same
        // reaction_detail_header id.
        val binding: ReactionDetailHeaderBinding = cache?.acquire(R.layout.reaction_detail_header, parent)?.let {
            ReactionDetailHeaderBinding.bind(it)
        } ?: ReactionDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CommonReactionViewHolder(binding).apply {
            binding.run {
                // clearAllButton gets its own listener built from the binding and the holder.
                clearAllButton.setOnClickListener(UserProfileViewHolder(24, this, this@apply))
                // The root only gets the holder's click when it isn't already one of the views with its own listener
                listOf<View>(clearAllButton).run {
                    // Setting a root listener when the root is the button would replace the
                    // button's listener, since a view keeps only one OnClickListener; the check
                    // prevents that.
                    if(!this.contains(binding.root)) {
                        binding.root.setOnClickListener(ListItemClickListener(this@apply, 17))
                    }
                }
            }
        }
    }

    @JvmStatic
    fun CommonReactorViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Reactor row: it gets both a click and a long-click listener on the same root.
        val binding: CommonReactionDetailUserBinding = cache?.acquire(R.layout.common_reaction_detail_user, parent)?.let {
            CommonReactionDetailUserBinding.bind(it)
        } ?: CommonReactionDetailUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CommonReactorViewHolder(binding).apply {
            binding.run {
                // The tap listener; the number is passed through unchanged.
                root.setOnClickListener(UserProfileViewHolder(29, this, this@apply))
                // ViewLongClickListener also takes the number first, then the binding and the
                // holder, the same order as UserProfileViewHolder.
                root.setOnLongClickListener(ViewLongClickListener(2, this, this@apply))
            }
        }
    }

    @JvmStatic
    fun CommonTextViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Common text cell; its root goes to a ViewHolderClickDispatcher.
        val binding: CellCommonTextBinding = cache?.acquire(R.layout.cell_common_text, parent)?.let {
            CellCommonTextBinding.bind(it)
        } ?: CellCommonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CommonTextViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderClickDispatcher(this@apply, 11))
            }
        }
    }

    @JvmStatic
    fun CustomizeStatusImageViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Online-status image cell; its root goes to a ViewHolderActionClickListener.
        val binding: CustomizeOnlineStatusImageLayoutBinding = cache?.acquire(R.layout.customize_online_status_image_layout, parent)?.let {
            CustomizeOnlineStatusImageLayoutBinding.bind(it)
        } ?: CustomizeOnlineStatusImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CustomizeStatusImageViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderActionClickListener(this@apply, 2))
            }
        }
    }

    @JvmStatic
    fun DiceViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // Dice image cell; its root goes to a ListItemClickListener.
        val binding: DiceImageHolderLayoutBinding = cache?.acquire(R.layout.dice_image_holder_layout, parent)?.let {
            DiceImageHolderLayoutBinding.bind(it)
        } ?: DiceImageHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return DiceViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ListItemClickListener(this@apply, 5))
            }
        }
    }

    @JvmStatic
    fun DividerLineItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Divider from holder_divider; the other divider builders use different layouts and holder
        // types.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.holder_divider, parent)
        // The cached view is bound when present; otherwise a new view is inflated without
        // attaching it to the parent.
        val holderDividerBinding =
            if (cachedView != null) HolderDividerBinding.bind(cachedView)
            else HolderDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (holderDividerBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The holder takes the binding alone; viewType is not passed on.
        val holder = DividerLineItemViewHolder(holderDividerBinding)

        // Attach listener for default clicks
        holderDividerBinding.root.setOnClickListener(
            ViewHolderActionClickListener(
                holder,
                3
            )
        )

        return holder

    }
    
    @JvmStatic
    fun EditPollOptionCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Editable poll option cell, following the same cache-then-inflate steps.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.edit_poll_option_cell, parent)
        val editPollOptionCellBinding =
            if (cachedView != null) EditPollOptionCellBinding.bind(cachedView)
            else EditPollOptionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (editPollOptionCellBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = EditPollOptionCellViewHolder(editPollOptionCellBinding)

        // Attach listener for default clicks
        editPollOptionCellBinding.root.setOnClickListener(
            ViewHolderClickDispatcher(
                holder,
                18
            )
        )

        return holder

    }
    
    @JvmStatic
    fun EmptyListViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Empty-list placeholder holder; its root goes to a ViewHolderClickListener.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.holder_empty_list, parent)
        val holderEmptyListBinding =
            if (cachedView != null) HolderEmptyListBinding.bind(cachedView)
            else HolderEmptyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (holderEmptyListBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = EmptyListViewHolder(holderEmptyListBinding)

        // Attach listener for default clicks
        holderEmptyListBinding.root.setOnClickListener(
            ViewHolderClickListener(
                holder,
                28
            )
        )

        return holder

    }
    
    @JvmStatic
    fun EmptyStageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Empty stage: it wires the setup button first, then maybe the root.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.stage_empty_layout, parent)
        val stageEmptyLayoutBinding =
            if (cachedView != null) StageEmptyLayoutBinding.bind(cachedView)
            else StageEmptyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (stageEmptyLayoutBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The holder exists before any listener, because each listener is built around it.
        val holder = EmptyStageViewHolder(stageEmptyLayoutBinding)

        // Attach listener for setup button clicks
        stageEmptyLayoutBinding.setupButton.setOnClickListener(
            UserProfileViewHolder(
                20,
                stageEmptyLayoutBinding,
                holder
            )
        )

        // Only attach the click listener for the root if the setupButton is not also the root
        if (!listOf(stageEmptyLayoutBinding.setupButton).contains(stageEmptyLayoutBinding.root)) {
            // Reached only when setupButton is not the root. If it were, the button's
            // UserProfileViewHolder listener would stay, and emptyStageSetupClick notifies the
            // holder in that case.
            stageEmptyLayoutBinding.root.setOnClickListener(
                ViewHolderClickDispatcher(
                    holder,
                    27
                )
            )
        }
        return holder

    }
    
    @JvmStatic
    fun EmptyStateViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Empty-state view; its root goes to a ViewHolderClickDispatcher.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.empty_state_view, parent)
        val emptyStateViewBinding =
            if (cachedView != null) EmptyStateViewBinding.bind(cachedView)
            else EmptyStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (emptyStateViewBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = EmptyStateViewHolder(emptyStateViewBinding)

        // Attach listener for default clicks
        emptyStateViewBinding.root.setOnClickListener(
            ViewHolderClickDispatcher(
                holder,
                29
            )
        )

        return holder

    }
    
    @JvmStatic
    fun FlagEntryViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Flag entry on table_cell; its root goes to UserProfileViewHolder with the binding, which
        // fits handleFlagEntryClick needing the TableCellBinding.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.table_cell, parent)
        val tableCellBinding =
            if (cachedView != null) TableCellBinding.bind(cachedView)
            else TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (tableCellBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = FlagEntryViewHolder(tableCellBinding)

        // Attach listener for default clicks
        tableCellBinding.root.setOnClickListener(
            UserProfileViewHolder(
                10,
                tableCellBinding,
                holder
            )
        )

        return holder

    }
    
    @JvmStatic
    fun DividerLineViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // item_divider_line divider; its holder type differs from both holder_divider and the
        // margin variant.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.item_divider_line, parent)
        val itemDividerLineBinding =
            if (cachedView != null) ItemDividerLineBinding.bind(cachedView)
            else ItemDividerLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (itemDividerLineBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = DividerLineViewHolder(itemDividerLineBinding)

        // Attach listener for default clicks
        itemDividerLineBinding.root.setOnClickListener(
            ViewHolderActionClickListener(
                holder,
                5
            )
        )

        return holder

    }
    
    @JvmStatic
    fun FreeTalkItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Free-talk member row from live_online_member_new; its root goes to UserProfileViewHolder
        // along with the binding.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.live_online_member_new, parent)
        val liveOnlineMemberNewBinding =
            if (cachedView != null) LiveOnlineMemberNewBinding.bind(cachedView)
            else LiveOnlineMemberNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (liveOnlineMemberNewBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = FreeTalkItemViewHolder(liveOnlineMemberNewBinding)

        // Attach listener for default clicks
        liveOnlineMemberNewBinding.root.setOnClickListener(
            UserProfileViewHolder(
                21,
                liveOnlineMemberNewBinding,
                holder
            )
        )

        return holder

    }
    
    @JvmStatic
    fun DividerLineWithMarginViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Margin divider from item_divider_line_margin_horizontal.
        val fragment = try { FragmentManager.findFragment<Fragment>(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.item_divider_line_margin_horizontal, parent)
        val itemDividerLineMarginHorizontalBinding =
            if (cachedView != null) ItemDividerLineMarginHorizontalBinding.bind(cachedView)
            else ItemDividerLineMarginHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (itemDividerLineMarginHorizontalBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder = DividerLineWithMarginViewHolder(itemDividerLineMarginHorizontalBinding)

        // Attach listener for default clicks
        itemDividerLineMarginHorizontalBinding.root.setOnClickListener(
            ViewHolderClickDispatcher(
                holder,
                26
            )
        )

        return holder

    }

    // Builders that create list item view holders, reusing a pre-inflated view from the hosting
    // NavFragment's cache when one is available, bind their lifecycle owners and wire their
    // click listeners.
    @JvmStatic
    fun FriendMatchRateMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // A cast failure gives null just as an exception does, so a non-NavFragment host inflates.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Lookup, cache and acquire are chained with safe calls; any null link leaves view null.
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.message_match_rate, parent)
        val binding: MessageMatchRateBinding = if (view != null) {
            MessageMatchRateBinding.bind(view)
        } else {
            MessageMatchRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = FriendMatchRateMessageViewHolder(binding)
        // A lambda listener calls notifyOnViewClick directly, skipping handleFriendMatchRateClick,
        // which does the same.
        binding.root.setOnClickListener { viewHolder.notifyOnViewClick() }
        return viewHolder
    }

    @JvmStatic
    fun FriendshipMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.message_friendship, parent)
        val binding: MessageFriendshipBinding = if (view != null) {
            MessageFriendshipBinding.bind(view)
        } else {
            MessageFriendshipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = FriendshipMessageViewHolder(binding)
        // Same direct lambda for friendship messages.
        binding.root.setOnClickListener { viewHolder.notifyOnViewClick() }
        return viewHolder
    }

    @JvmStatic
    fun GenderCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Gender cell on the shared table_cell layout.
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding: TableCellBinding = if (view != null) {
            TableCellBinding.bind(view)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = GenderCellViewHolder(binding)
        // The lambda notifies the holder directly.
        binding.root.setOnClickListener { viewHolder.notifyOnViewClick() }
        return viewHolder
    }

    @JvmStatic
    fun GuideLineMessageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.message_alert_widely, parent)
        val binding: MessageAlertWidelyBinding = if (view != null) {
            MessageAlertWidelyBinding.bind(view)
        } else {
            MessageAlertWidelyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = GuideLineMessageViewHolder(binding)
        // This lambda goes through handleGuideLineMessageClick and passes the clicked view as it.
        binding.root.setOnClickListener { handleGuideLineMessageClick(viewHolder, it) }
        return viewHolder
    }

    @JvmStatic
    fun HeaderTextViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.header_text_cell, parent)
        val binding: HeaderTextCellBinding = if (view != null) {
            HeaderTextCellBinding.bind(view)
        } else {
            HeaderTextCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = HeaderTextViewHolder(binding)
        // The lambda notifies the holder directly; handleHeaderTextClick is not used here.
        binding.root.setOnClickListener { viewHolder.notifyOnViewClick() }
        return viewHolder
    }

    @JvmStatic
    fun ImageCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding: TableCellBinding = if (view != null) {
            TableCellBinding.bind(view)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = ImageCellViewHolder(binding)
        // This lambda goes through handleImageCellClick.
        binding.root.setOnClickListener { handleImageCellClick(viewHolder, it) }
        return viewHolder
    }

    @JvmStatic
    fun ImageProviderCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding: TableCellBinding = if (view != null) {
            TableCellBinding.bind(view)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = ImageProviderCellViewHolder(binding)
        // The image provider cell notifies directly from its lambda.
        binding.root.setOnClickListener { viewHolder.notifyOnViewClick() }
        return viewHolder
    }

    @JvmStatic
    fun InAppBalanceViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.cell_purchase_balance, parent)
        val binding: CellPurchaseBalanceBinding = if (view != null) {
            CellPurchaseBalanceBinding.bind(view)
        } else {
            CellPurchaseBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = InAppBalanceViewHolder(binding)
        // This lambda goes through handleInAppBalanceClick.
        binding.root.setOnClickListener { handleInAppBalanceClick(viewHolder, it) }
        return viewHolder
    }

    @JvmStatic
    fun InAppProductViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val view: View? = fragment?.requireInflatedViewsCache()?.acquire(R.layout.cell_purchase_product, parent)
        val binding: CellPurchaseProductBinding = if (view != null) {
            CellPurchaseProductBinding.bind(view)
        } else {
            CellPurchaseProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The product holder gets two possible listeners: the shimmer frame's and, when the frame
        // is not the root, the root's.
        val viewHolder = InAppProductViewHolder(binding)
        // A tap on the shimmer frame is the product click (the purchase).
        binding.shimmerFrame.setOnClickListener { handleInAppProductClick(binding, viewHolder, it) }
        // The root lambda is installed only when shimmerFrame is not the root, so the frame's
        // purchase listener is never replaced.
        listOf(binding.shimmerFrame).apply { if (!contains(binding.root)) binding.root.setOnClickListener { viewHolder.notifyOnViewClick() } }
        return viewHolder
    }

    /**
     * Each builder reuses a view pre-inflated by the hosting [NavFragment] when one is available
     * and inflates a fresh one otherwise.
     */
    @JvmStatic
    fun InviteViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        // From here, several builders chain lookup, cache, bind and inflate into one expression.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Any null in the chain ends in the elvis branch, which inflates a new unattached view.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.layout_chatroom_invite, parent)?.let { view ->
                LayoutChatroomInviteBinding.bind(view)
            } ?: LayoutChatroomInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // apply returns the binding after setting the lifecycle owner, and let then turns it into
        // the holder.
        return binding.apply {
            // With a lifecycle owner set, LiveData used in the layout's binding expressions is
            // observed and updates the views while that owner is active.
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            InviteViewHolder(it).apply {
                        // binding here is the outer val, so the root is the same view the holder
                        // wraps.
                        binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 10))
                        }
            }
    }

    @JvmStatic
    fun ListHeaderViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // List header built on view_holder_circle_invite_user, a layout whose name differs from
        // the holder's.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.view_holder_circle_invite_user, parent)?.let { view ->
                ViewHolderCircleInviteUserBinding.bind(view)
            } ?: ViewHolderCircleInviteUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            // Widening to Any lets the type test run whatever type the compiler sees for the
            // binding; the result is the same as the plain check.
            if((this as Any) is ViewDataBinding) { (this as ViewDataBinding).lifecycleOwner = lifecycleOwner}
        }.let {
            ListHeaderViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickListener(this, 16))
                        }
            }
    }

    @JvmStatic
    fun InviteMemberViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Invite member view; its root goes to a ListItemClickListener.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.invite_member_view, parent)?.let { view ->
                InviteMemberViewBinding.bind(view)
            } ?: InviteMemberViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            InviteMemberViewHolder(it).apply {
                        binding.root.setOnClickListener(ListItemClickListener(this, 25))
                        }
            }
    }

    @JvmStatic
    fun LiveMemberInviteItemViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Free-talk invite row; it uses the widened type test like the list header.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.free_talk_invite_member, parent)?.let { view ->
                FreeTalkInviteMemberBinding.bind(view)
            } ?: FreeTalkInviteMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if((this as Any) is ViewDataBinding) { (this as ViewDataBinding).lifecycleOwner = lifecycleOwner}
        }.let {
            LiveMemberInviteItemViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 5))
                        }
            }
    }

    @JvmStatic
    fun LiveMemberItemViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Live user free-talk item; its root goes to a ViewHolderClickListener.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.live_user_free_talk, parent)?.let { view ->
                LiveUserFreeTalkBinding.bind(view)
            } ?: LiveUserFreeTalkBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LiveMemberItemViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickListener(this, 19))
                        }
            }
    }

    @JvmStatic
    fun LiveMemberViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Live online member; its root goes to a ViewHolderActionClickListener.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.live_online_member, parent)?.let { view ->
                LiveOnlineMemberBinding.bind(view)
            } ?: LiveOnlineMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LiveMemberViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderActionClickListener(this, 7))
                        }
            }
    }

    @JvmStatic
    fun LiveTalkingMemberViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Talking member row; UserProfileViewHolder receives the binding so handlers can reach the
        // row root.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.live_talking_member, parent)?.let { view ->
                LiveTalkingMemberBinding.bind(view)
            } ?: LiveTalkingMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LiveTalkingMemberViewHolder(it).apply {
                        // The number comes first, then the binding and the holder.
                        binding.root.setOnClickListener(UserProfileViewHolder(14, binding, this))
                        }
            }
    }

    @JvmStatic
    fun LoadStateViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Load-state row; its root goes to a ListItemClickListener.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.load_state_view, parent)?.let { view ->
                LoadStateViewBinding.bind(view)
            } ?: LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LoadStateViewHolder(it).apply {
                        binding.root.setOnClickListener(ListItemClickListener(this, 8))
                        }
            }
    }

    @JvmStatic
    fun LockedStatusImageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Locked status image; its root goes to a ViewHolderActionClickListener.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.locked_status_image_holder_layout, parent)?.let { view ->
                LockedStatusImageHolderLayoutBinding.bind(view)
            } ?: LockedStatusImageHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LockedStatusImageViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderActionClickListener(this, 0))
                        }
            }
    }

    @JvmStatic
    fun MediaCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Resolves the fragment hosting parent; a failed lookup means no cache is used
        val fragment = try {
            // Only a NavFragment host has an inflated-views cache to offer.
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Media cell on table_cell, so it shares the cache pool with the other table_cell cells.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val inflatableBinding = if (inflated != null) {
            TableCellBinding.bind(inflated)
        } else {
            TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // apply returns the holder after the root listener is wired.
        return MediaCellViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderActionClickListener(
                    this,
                    9
                )
            )
        }
    }

    @JvmStatic
    fun MediaGridViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Media grid cell from media_grid.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_grid, parent)
        val inflatableBinding = if (inflated != null) {
            MediaGridBinding.bind(inflated)
        } else {
            MediaGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MediaGridViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderActionClickListener(
                    this,
                    18
                )
            )
        }
    }

    @JvmStatic
    fun MediaTabViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Media tab view; its root goes to a ViewHolderClickDispatcher.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_tab_view, parent)
        val inflatableBinding = if (inflated != null) {
            MediaTabViewBinding.bind(inflated)
        } else {
            MediaTabViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MediaTabViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ViewHolderClickDispatcher(
                    this,
                    9
                )
            )
        }
    }

    @JvmStatic
    fun MediaTileViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Media tile view; its root goes to a ViewHolderClickListener.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_tile_view, parent)
        val inflatableBinding = if (inflated != null) {
            MediaTileViewBinding.bind(inflated)
        } else {
            MediaTileViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MediaTileViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(ViewHolderClickListener(this, 21))
        }
    }

    @JvmStatic
    fun MediaViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Media view: the builder also hands viewType to the holder, unlike most non-bubble
        // builders.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.media_view, parent)
        val inflatableBinding = if (inflated != null) {
            MediaViewBinding.bind(inflated)
        } else {
            MediaViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // viewType goes into MediaViewHolder's constructor next to the binding.
        return MediaViewHolder(inflatableBinding, viewType).apply {
            inflatableBinding.root.setOnClickListener(ViewHolderClickDispatcher(this, 4))
        }
    }

    @JvmStatic
    fun MeetMatchDetailRateViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Meet-match card; its root goes to a ListItemClickListener.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.meet_match_card, parent)
        val inflatableBinding = if (inflated != null) {
            MeetMatchCardBinding.bind(inflated)
        } else {
            MeetMatchCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MeetMatchDetailRateViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ListItemClickListener(
                    this,
                    21
                )
            )
        }
    }

    @JvmStatic
    fun MenuItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Menu item cell: the binding travels with UserProfileViewHolder, which fits
        // handleMenuItemClick passing the root to MenuFragment.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.menu_item_cell, parent)
        val inflatableBinding = if (inflated != null) {
            MenuItemCellBinding.bind(inflated)
        } else {
            MenuItemCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MenuItemViewHolder(inflatableBinding).apply {
            // UserProfileViewHolder takes the number first and receives the binding as well as the
            // holder. Its argument order differs from the other listeners.
            inflatableBinding.root.setOnClickListener(
                UserProfileViewHolder(
                    11,
                    inflatableBinding,
                    this
                )
            )
        }
    }

    @JvmStatic
    fun MessageTimeViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Message time row from message_bubble_time.
        val inflated =
            fragment?.requireInflatedViewsCache()
                ?.acquire(R.layout.message_bubble_time, parent)
        val inflatableBinding = if (inflated != null) {
            MessageBubbleTimeBinding.bind(inflated)
        } else {
            MessageBubbleTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return MessageTimeViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ListItemClickListener(
                    this,
                    27
                )
            )
        }
    }

    @JvmStatic
    fun NSFWLandscapeViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // NSFW overlay layout; its root goes to a ListItemClickListener.
        val inflated =
            fragment?.requireInflatedViewsCache()?.acquire(R.layout.layout_nsfw, parent)
        val inflatableBinding = if (inflated != null) {
            LayoutNsfwBinding.bind(inflated)
        } else {
            LayoutNsfwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (inflatableBinding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return NSFWLandscapeViewHolder(inflatableBinding).apply {
            inflatableBinding.root.setOnClickListener(
                ListItemClickListener(
                    this,
                    22
                )
            )
        }
    }

    @JvmStatic
    fun OneLineEmojiViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Reuse a pre-inflated view from the fragment's cache when one is available
        val cache = fragment?.requireInflatedViewsCache()
        // Emoji row: the cached view or a new one.
        val view = cache?.acquire(R.layout.item_one_line_emoji, parent)
        val binding = if (view != null) {
            ItemOneLineEmojiBinding.bind(view)
        } else {
            ItemOneLineEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        // The root listener is attached inside apply, with this being the holder.
        return OneLineEmojiViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickListener(this, 14))
        }
    }

    @JvmStatic
    fun OptionAddViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Option add row; its root goes to a ViewHolderClickListener.
        val view = cache?.acquire(R.layout.option_add, parent)
        val binding = if (view != null) {
            OptionAddBinding.bind(view)
        } else {
            OptionAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return OptionAddViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickListener(this, 22))
        }
    }

    @JvmStatic
    fun OptionCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Option cell; its root goes to a ListItemClickListener.
        val view = cache?.acquire(R.layout.option_cell, parent)
        val binding = if (view != null) {
            OptionCellBinding.bind(view)
        } else {
            OptionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return OptionCellViewHolder(binding).apply {
            binding.root.setOnClickListener(ListItemClickListener(this, 10))
        }
    }

    @JvmStatic
    fun PagingHiddenViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Builds a bare View with the parent's context. Nothing is inflated or cached and no
        // listener is attached.
        return PagingHiddenViewHolder(View(parent.context))
    }

    @JvmStatic
    fun PaymentWayViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Payment-way row; its binding reaches paymentWayClick through the listener below.
        val view = cache?.acquire(R.layout.cell_payment_way, parent)
        val binding = if (view != null) {
            CellPaymentWayBinding.bind(view)
        } else {
            CellPaymentWayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PaymentWayViewHolder(binding).apply {
            // UserProfileViewHolder takes the number first, then the binding and the holder, unlike
            // ViewHolderClickListener, which takes the holder first.
            binding.root.setOnClickListener(UserProfileViewHolder(25, binding, this))
        }
    }

    @JvmStatic
    fun PlayListPlaceholderViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Playlist placeholder row; UserProfileViewHolder gets the binding and the holder.
        val view = cache?.acquire(R.layout.play_list_placeholder_item, parent)
        val binding = if (view != null) {
            PlayListPlaceholderItemBinding.bind(view)
        } else {
            PlayListPlaceholderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayListPlaceholderViewHolder(binding).apply {
            binding.root.setOnClickListener(UserProfileViewHolder(22, binding, this))
        }
    }

    @JvmStatic
    fun PlayListViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Playlist row; the binding goes with the listener, as playListClick needs the root.
        val view = cache?.acquire(R.layout.play_list_item, parent)
        val binding = if (view != null) {
            PlayListItemBinding.bind(view)
        } else {
            PlayListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayListViewHolder(binding).apply {
            binding.root.setOnClickListener(UserProfileViewHolder(27, binding, this))
        }
    }

    @JvmStatic
    fun PlayerApplyViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Waiting-list row: three child listeners plus a possible root listener.
        val view = cache?.acquire(R.layout.player_waiting_list_view, parent)
        val binding = if (view != null) {
            PlayerWaitingListViewBinding.bind(view)
        } else {
            PlayerWaitingListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayerApplyViewHolder(binding).apply {
            // PlayerApplyClickListener takes the binding first, then the holder, then a number, an
            // order unlike UserProfileViewHolder's.
            binding.requestUser.setOnClickListener(PlayerApplyClickListener(binding, this, 0))
            binding.acceptButton.setOnClickListener(PlayerApplyClickListener(binding, this, 1))
            binding.rejectButton.setOnClickListener(PlayerApplyClickListener(binding, this, 2))
            // The root gets its own listener only if it is not one of the clickable areas
            if (!listOf<View>(binding.requestUser,
                    binding.acceptButton,
                    binding.rejectButton).contains(binding.root)) {
                // Installed only when none of the three child views is the root; otherwise it
                // would replace that child's listener.
                binding.root.setOnClickListener(ListItemClickListener(this, 7))
            }
        }
    }

    @JvmStatic
    fun PlayerViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // All-players row: the menu button and the player view get their own listeners.
        val view = cache?.acquire(R.layout.voice_chat_all_players, parent)
        val binding = if (view != null) {
            VoiceChatAllPlayersBinding.bind(view)
        } else {
            VoiceChatAllPlayersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.run { this.lifecycleOwner = lifecycleOwner }
        return PlayerViewHolder(binding).apply {
            // PlayerClickListener uses the same argument order as PlayerApplyClickListener.
            binding.showMenu.setOnClickListener(PlayerClickListener(binding, this, 0))
            binding.rolePlayer.setOnClickListener(PlayerClickListener(binding, this, 1))
            // The root gets its own listener only if it is not one of the clickable areas
            if (!listOf<View>(binding.showMenu,
                    binding.rolePlayer).contains(binding.root)) {
                // Skipped when showMenu or rolePlayer is the root, so their listeners stay in
                // place.
                binding.root.setOnClickListener(ViewHolderClickListener(this, 15))
            }
        }
    }

    /**
     * Builds list view holders, one builder per cell type. Each builder reuses a pre-inflated view
     * when one is cached and inflates otherwise. Click listeners are wired once, when the holder is
     * created, rather than on every bind.
     */
    // Takes a pre-inflated cell view from the hosting NavFragment's cache, or null when there is none.
    private fun getCellView(layoutId: Int, parent: ViewGroup): View? {
        // The builders below use this helper; it gives the same result as the inline lookups
        // above: null without a NavFragment, without a cache, or without a cached view.
        val navFragment: NavFragment? = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The layout id alone keys the request, so two builders with the same layout id draw from
        // the same pool.
        return navFragment?.requireInflatedViewsCache()?.acquire(layoutId, parent)
    }


    @JvmStatic
    fun PollOptionCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // The binding is named with its full package here, but it is the same cache-else-inflate
        // logic.
        val binding: com.zenlevo.mercury.databinding.PollOptionCellBinding = (getCellView(
            R.layout.poll_option_cell, parent)?.let { com.zenlevo.mercury.databinding.PollOptionCellBinding.bind(it) } ?: com.zenlevo.mercury.databinding.PollOptionCellBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
        val viewHolder = com.zenlevo.mercury.ui.common.PollOptionCellViewHolder(binding)
        // The lambda calls pollOptionCellClick directly, the same routine onPollOptionCellClick
        // uses.
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            pollOptionCellClick(viewHolder, it)
        }

        return viewHolder
    }


    @JvmStatic
    fun PollViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Poll cell: a null cached view falls back to inflation.
        val binding: com.zenlevo.mercury.databinding.CellPollItemBinding = (getCellView(R.layout.cell_poll_item,
            parent)?.let { com.zenlevo.mercury.databinding.CellPollItemBinding.bind(it) } ?: com.zenlevo.mercury.databinding.CellPollItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.richtext.PollViewHolder(binding)
        // Root taps go to pollClick, which only notifies the holder.
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            pollClick(viewHolder, it)
        }

        return viewHolder
    }


    @JvmStatic
    fun ReactionViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Chat reaction header; it uses the same layout as CommonReactionViewHolderBuilder but
        // different routing.
        val binding: com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding = (getCellView(R.layout.reaction_detail_header,
            parent)?.let { com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder(binding)
        // The clear-all lambda runs reactionHeaderClick, which calls
        // onClearAllChatMessageReaction.
        binding.clearAllButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            reactionHeaderClick(binding, viewHolder, it)
        }
        // The root lambda is skipped when clearAllButton is the root, so the button's lambda is
        // not replaced.
        if (!listOf<View>(binding.clearAllButton).contains(binding.root)) {
            binding.root.setOnClickListener {
                val position = viewHolder.bindingAdapterPosition
                reactionViewClick(viewHolder, it)
            }
        }

        return viewHolder
    }


    @JvmStatic
    fun ReactorViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Reactor row from reaction_detail_user.
        val binding: com.zenlevo.mercury.databinding.ReactionDetailUserBinding = (getCellView(R.layout.reaction_detail_user,
            parent)?.let { com.zenlevo.mercury.databinding.ReactionDetailUserBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ReactionDetailUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.ReactorViewHolder(binding)
        // Root taps go to reactorClick, which calls ReactionDetailFragment and then notifies the
        // holder.
        binding.root.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            reactorClick(binding, viewHolder, it)
        }

        return viewHolder
    }


    @JvmStatic
    fun RichTextCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Rich text cell; it is bound or inflated through getCellView.
        val binding: com.zenlevo.mercury.databinding.RichTextCellBinding = (getCellView(R.layout.rich_text_cell,
            parent)?.let { com.zenlevo.mercury.databinding.RichTextCellBinding.bind(it) } ?: com.zenlevo.mercury.databinding.RichTextCellBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = RichTextCellViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            richTextCellClick(viewHolder, it)
        }

        return viewHolder
    }


    @JvmStatic
    fun RoleDetailViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Role detail page with five clickable child views and a gated root.
        val binding: com.zenlevo.mercury.databinding.RoleDetailPageBinding = (getCellView(R.layout.role_detail_page,
            parent)?.let { com.zenlevo.mercury.databinding.RoleDetailPageBinding.bind(it) } ?: com.zenlevo.mercury.databinding.RoleDetailPageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = RoleDetailViewHolder(binding)
        // Each child gets its own lambda, and each lambda calls a routine that targets
        // RoleDetailListFragment with a different method.
        binding.takeButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleDetailTakeButtonClick(binding, viewHolder, it)
        }
        binding.activateAiButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleDetailActivateAiClick(binding, viewHolder, it)
        }
        binding.roleAvatar.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleDetailRoleAvatarClick(binding, viewHolder, it)
        }
        binding.rolePlayer.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleDetailRolePlayerClick(binding, viewHolder, it)
        }
        binding.moreButton.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            roleDetailMoreButtonClick(binding, viewHolder, it)
        }
        // The root lambda is added only when none of the five children is the root; the child
        // routines notify the holder in that case instead.
        if (!listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            binding.root.setOnClickListener {
                val position = viewHolder.bindingAdapterPosition
                roleDetailViewClick(viewHolder, it)
            }
        }

        return viewHolder
    }


    @JvmStatic
    fun RoleEditViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Role selection cell: the root has a click and a long-click listener, and roleEdit has
        // its own click listener.
        val binding: com.zenlevo.mercury.databinding.CellRoleSelectionBinding = (getCellView(
            R.layout.cell_role_selection,
            parent)?.let { com.zenlevo.mercury.databinding.CellRoleSelectionBinding.bind(it) } ?: com.zenlevo.mercury.databinding.CellRoleSelectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = RoleEditViewHolder(binding)
        // The root click runs roleEditSelectionClick, which may reach two different fragments.
        binding.root.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleEditSelectionClick(binding, viewHolder, it)
        }
        // The edit view's click goes only to AllRolesFragment.onRoleEditClick.
        binding.roleEdit.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleEditButtonClick(binding, viewHolder, it)
        }

        // The long press runs roleEditClick, which calls AllRolesFragment.onRoleClick and never
        // notifies the holder.
        binding.root.setOnLongClickListener {
            val position = viewHolder.bindingAdapterPosition
            roleEditClick(binding, viewHolder, it)
            // Returning true consumes the long press, so the root's click listener does not also
            // fire for the same gesture.
            true
        }
        return viewHolder
    }


    @JvmStatic
    fun RoleItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Role item on chat_role_item; its root click only notifies the holder.
        val binding: com.zenlevo.mercury.databinding.ChatRoleItemBinding = (getCellView(R.layout.chat_role_item,
            parent)?.let { com.zenlevo.mercury.databinding.ChatRoleItemBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ChatRoleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.RoleItemViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            roleItemClick(viewHolder, it)
        }

        return viewHolder
    }


    @JvmStatic
    fun RoleMemberItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Role member row on the same chat_role_item layout, but with fragment routing on two
        // views.
        val binding: com.zenlevo.mercury.databinding.ChatRoleItemBinding = (getCellView(R.layout.chat_role_item,
            parent)?.let { com.zenlevo.mercury.databinding.ChatRoleItemBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ChatRoleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder(binding)
        // The remove button runs the remove routine, which passes the button to
        // RoleSwitchFragment.shouldRemoveMember.
        binding.removeButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            roleMemberRemoveClick(binding, viewHolder, it)
        }
        // The row takes the role; the remove button removes it.
        binding.root.setOnClickListener {
            // The root listener is set even though removeButton has its own; a tap on the button
            // goes to the button's listener only.
            val position = viewHolder.getBindingAdapterPosition()
            roleMemberTakeClick(binding, viewHolder, it)
        }

        return viewHolder
    }

    /**
     * Builders that inflate or bind a layout for each list item type
     * and return the matching view holder.
     */
    @JvmStatic
    fun SelectableUserViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Selectable user row.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // A recycled root comes from the NavFragment's cache when one is available.
        val recycledRoot = cache?.acquire(R.layout.selectable_user_view, parent)
        val binding = if (recycledRoot != null) {
            SelectableUserViewBinding.bind(recycledRoot)
        } else {
            SelectableUserViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SelectableUserViewHolder(binding).apply {
            // Its root goes to a ViewHolderClickDispatcher.
            binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 22))
        }
        return holder
    }

    @JvmStatic
    fun SelectedUserIconViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Selected-user icon; UserProfileViewHolder receives the binding, which
        // selectedUserIconClick uses to pass the root to UsersPickerFragment.
        val recycledRoot = cache?.acquire(R.layout.select_user_icon_view, parent)
        val binding = if (recycledRoot != null) {
            SelectUserIconViewBinding.bind(recycledRoot)
        } else {
            SelectUserIconViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SelectedUserIconViewHolder(binding).apply {
            binding.root.setOnClickListener(
                UserProfileViewHolder(
                    23,
                    binding,
                    this
                )
            )
        }
        return holder
    }

    @JvmStatic
    fun ShareObjectMessageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Share-object bubble; viewType is passed to the holder, as in MediaViewHolderBuilder.
        val recycledRoot = cache?.acquire(R.layout.message_bubble_share_object, parent)
        val binding = if (recycledRoot != null) {
            MessageBubbleShareObjectBinding.bind(recycledRoot)
        } else {
            MessageBubbleShareObjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = ShareObjectMessageViewHolder(binding, viewType).apply {
            binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 16))
        }
        return holder
    }

    @JvmStatic
    fun SheetViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Bottom-sheet option row; its binding goes to UserProfileViewHolder.
        val recycledRoot = cache?.acquire(R.layout.bottom_sheet_option_item, parent)
        val binding = if (recycledRoot != null) {
            BottomSheetOptionItemBinding.bind(recycledRoot)
        } else {
            BottomSheetOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SheetViewHolder(binding).apply {
            binding.root.setOnClickListener(
                UserProfileViewHolder(
                    19,
                    binding,
                    this
                )
            )
        }
        return holder
    }

    @JvmStatic
    fun SimpleAppPushViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Simple app push holder layout; its root goes to a ViewHolderClickDispatcher.
        val recycledRoot = cache?.acquire(R.layout.app_push_holder_layout, parent)
        val binding = if (recycledRoot != null) {
            AppPushHolderLayoutBinding.bind(recycledRoot)
        } else {
            AppPushHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SimpleAppPushViewHolder(binding).apply {
            binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 12))
        }
        return holder
    }

    @JvmStatic
    fun SpaceDimenViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Wraps a new android.widget.Space, a view that draws nothing; no cache, no binding and no
        // listener are involved.
        val holder: ListItemViewHolderBase = SpaceDimenViewHolder(Space(parent.context))
        return holder
    }

    @JvmStatic
    fun SpacePlaceViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Space placeholder from space_holder_layout, unlike the two Space-based builders that
        // inflate nothing.
        val recycledRoot = cache?.acquire(R.layout.space_holder_layout, parent)
        val binding = if (recycledRoot != null) {
            SpaceHolderLayoutBinding.bind(recycledRoot)
        } else {
            SpaceHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = SpacePlaceViewHolder(binding).apply {
            // Its root goes to a ViewHolderClickListener.
            binding.root.setOnClickListener(ViewHolderClickListener(this, 25))
        }
        return holder
    }

    @JvmStatic
    fun SpaceViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Like SpaceDimenViewHolderBuilder, it wraps a bare Space.
        val holder: ListItemViewHolderBase = SpaceViewHolder(Space(parent.context))
        return holder
    }

    @JvmStatic
    fun TableCellCheckmarkViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // The checkmark cell is built on item_chat_permission.
        val recycledRoot = cache?.acquire(R.layout.item_chat_permission, parent)
        val binding = if (recycledRoot != null) {
            ItemChatPermissionBinding.bind(recycledRoot)
        } else {
            ItemChatPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = TableCellCheckmarkViewHolder(binding).apply {
            // This one uses ViewHolderActionClickListener, while the other builders use
            // ViewHolderClickDispatcher, UserProfileViewHolder or ViewHolderClickListener.
            binding.root.setOnClickListener(ViewHolderActionClickListener(this, 1))
        }
        return holder
    }

    @JvmStatic
    fun TableCellDoubleLineViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        // Double-line cell; TableSelectionDoubleLineCellViewHolderBuilder requests the same layout
        // id.
        val recycledRoot = cache?.acquire(R.layout.table_double_line_cell, parent)
        val binding = if (recycledRoot != null) {
            TableDoubleLineCellBinding.bind(recycledRoot)
        } else {
            TableDoubleLineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val holder: ListItemViewHolderBase = TableCellDoubleLineViewHolder(binding).apply {
            // Its root goes to a ViewHolderClickListener.
            binding.root.setOnClickListener(ViewHolderClickListener(this, 13))
        }
        return holder
    }

    /**
     * Builders that create list item view holders for table cells, headers and
     * status and switch rows.
     */
    @JvmStatic
    fun TableCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // The parent may not be attached to a fragment; fall back to inflating.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The safe-call chain leaves cached null whenever any link is missing.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding = (cached?.let { TableCellBinding.bind(it) }
            ?: TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Assigned directly: this compiles because TableCellBinding is a data-binding class, so
        // the as? guard used elsewhere is not needed.
        binding.lifecycleOwner = lifecycleOwner
        val tableCellViewHolder = TableCellViewHolder(binding)
        // Its root goes to a ViewHolderActionClickListener.
        binding.root.setOnClickListener(ViewHolderActionClickListener(tableCellViewHolder, 11))
        return tableCellViewHolder
    }

    @JvmStatic
    fun TableSectionHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Section header from table_section_header, which the live header builder shares.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_section_header, parent)
        val binding = (cached?.let { TableSectionHeaderBinding.bind(it) }
            ?: TableSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // A direct assignment; TableSectionHeaderBinding also exposes lifecycleOwner.
        binding.lifecycleOwner = lifecycleOwner
        val tableSectionHeaderViewHolder = TableSectionHeaderViewHolder(binding)
        // ViewHolderActionClickListener; the live header below passes the same number to a
        // different listener class.
        binding.root.setOnClickListener(ViewHolderActionClickListener(tableSectionHeaderViewHolder,17))
        return tableSectionHeaderViewHolder
    }

    @JvmStatic
    fun TableSectionImageHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Image header; it keeps the as? guard before setting the owner.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_section_image_header, parent)
        val binding = (cached?.let { TableSectionImageHeaderBinding.bind(it) }
            ?: TableSectionImageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val tableSectionImageHeaderViewHolder = TableSectionImageHeaderViewHolder(binding)
        binding.root.setOnClickListener(ListItemClickListener(tableSectionImageHeaderViewHolder, 23))
        return tableSectionImageHeaderViewHolder
    }

    @JvmStatic
    fun TableSectionLiveHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The live header reuses table_section_header, so it may get a view cached under that id.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_section_header, parent)
        val binding = (cached?.let { TableSectionHeaderBinding.bind(it) }
            ?: TableSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSectionLiveHeaderViewHolder = TableSectionLiveHeaderViewHolder(binding)
        // The same number as the plain section header, but given to ViewHolderClickDispatcher.
        binding.root.setOnClickListener(ViewHolderClickDispatcher(tableSectionLiveHeaderViewHolder,17))
        return tableSectionLiveHeaderViewHolder
    }

    @JvmStatic
    fun TableSelectionCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Selection cell on table_cell.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_cell, parent)
        val binding = (cached?.let { TableCellBinding.bind(it) }
            ?: TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSelectionCellViewHolder = TableSelectionCellViewHolder(binding)
        // Its root goes to a ViewHolderClickDispatcher.
        binding.root.setOnClickListener(ViewHolderClickDispatcher(tableSelectionCellViewHolder, 21))
        return tableSelectionCellViewHolder
    }

    @JvmStatic
    fun TableSelectionDoubleLineCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Selection double-line cell on table_double_line_cell.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_double_line_cell, parent)
        val binding = (cached?.let { TableDoubleLineCellBinding.bind(it) }
            ?: TableDoubleLineCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableSelectionDoubleLineCellViewHolder = TableSelectionDoubleLineCellViewHolder(binding)
        // Its root goes to a ListItemClickListener.
        binding.root.setOnClickListener(ListItemClickListener(tableSelectionDoubleLineCellViewHolder, 26))
        return tableSelectionDoubleLineCellViewHolder
    }

    @JvmStatic
    fun TableCellSubTitleNotNullViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Subtitle cell from tab_title_not_null_cell.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.tab_title_not_null_cell, parent)
        val binding = (cached?.let { TabTitleNotNullCellBinding.bind(it) }
            ?: TabTitleNotNullCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableCellSubTitleNotNullViewHolder = TableCellSubTitleNotNullViewHolder(binding)
        // Its root goes to a ViewHolderClickListener.
        binding.root.setOnClickListener(ViewHolderClickListener(tableCellSubTitleNotNullViewHolder, 27))
        return tableCellSubTitleNotNullViewHolder
    }

    @JvmStatic
    fun TableSwitchCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // TableSwitchCellViewHolder is built on the table_switch_cell layout, and its root still
        // gets a row-wide click listener.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_switch_cell, parent)
        val binding = (cached?.let { TableSwitchCellBinding.bind(it) }
            ?: TableSwitchCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Set directly, as for the other table cells built here.
        binding.lifecycleOwner = lifecycleOwner
        val tableSwitchCellViewHolder = TableSwitchCellViewHolder(binding)
        // Its root goes to a ListItemClickListener.
        binding.root.setOnClickListener(ListItemClickListener(tableSwitchCellViewHolder, 3))
        return tableSwitchCellViewHolder
    }

    @JvmStatic
    fun TableStatusViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Status row from table_status_holder_layout.
        val cached = fragment?.requireInflatedViewsCache()?.acquire(R.layout.table_status_holder_layout, parent)
        val binding = (cached?.let { TableStatusHolderLayoutBinding.bind(it) }
            ?: TableStatusHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        binding.lifecycleOwner = lifecycleOwner
        val tableStatusViewHolder = TableStatusViewHolder(binding)
        // Its root goes to a ViewHolderClickListener.
        binding.root.setOnClickListener(ViewHolderClickListener(tableStatusViewHolder, 20))
        return tableStatusViewHolder
    }

    // Builders that create list item view holders, reusing a pre-inflated view from the
    // hosting NavFragment's cache when one is available and inflating a new one otherwise.
    @JvmStatic
    fun TakeRoleItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Take-role row.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        // rootView is the cached layout root, or null, and then the row is inflated.
        val rootView = inflatedCache?.acquire(R.layout.chat_take_role_item, parent)
        val binding =
            if (rootView != null) ChatTakeRoleItemBinding.bind(rootView) else ChatTakeRoleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            // Setting the owner lets LiveData in the layout's binding expressions follow that
            // lifecycle.
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TakeRoleItemViewHolder(binding)

        // The take button's listener carries the binding, which takeRoleClick needs to pass
        // takeButton to RoleSwitchFragment.
        binding.takeButton.setOnClickListener(UserProfileViewHolder(16, binding, viewHolder))

        // The root only gets its own click listener when it is not one of the clickable views.
        if (!listOf<View>(binding.takeButton).contains(binding.root)) {
            // Installed only when takeButton is not the root, so the button's listener survives.
            binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 15))
        }
        return viewHolder
    }
    @JvmStatic
    fun TaskTwoButtonViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Two-button task row.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.view_holder_two_button, parent)
        val binding =
            if (rootView != null) ViewHolderTwoButtonBinding.bind(rootView) else ViewHolderTwoButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TaskTwoButtonViewHolder(binding)

        // Only the root is wired; the layout's two buttons get no listeners here.
        binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 13))
        return viewHolder
    }
    @JvmStatic
    fun TaskVerticalTwoButtonViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Vertical two-button task row.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.view_holder_two_button_vertical, parent)
        val binding =
            if (rootView != null) ViewHolderTwoButtonVerticalBinding.bind(rootView) else ViewHolderTwoButtonVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TaskVerticalTwoButtonViewHolder(binding)

        // Again only the root is wired, through a ViewHolderClickDispatcher.
        binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 7))
        return viewHolder
    }
    @JvmStatic
    fun TemplateMessageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Template message row.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.message_template, parent)
        val binding =
            if (rootView != null) MessageTemplateBinding.bind(rootView) else MessageTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TemplateMessageViewHolder(binding)

        // Its root goes to a ViewHolderActionClickListener.
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 16))
        return viewHolder
    }
    @JvmStatic
    fun TitleCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Title cell from option_title_cell.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.option_title_cell, parent)
        val binding =
            if (rootView != null) OptionTitleCellBinding.bind(rootView) else OptionTitleCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TitleCellViewHolder(binding)

        // Its root goes to a ViewHolderActionClickListener.
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 14))
        return viewHolder
    }
    @JvmStatic
    fun TopUpPaymentHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Top-up payment header.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.view_holder_top_up_payment, parent)
        val binding =
            if (rootView != null) ViewHolderTopUpPaymentBinding.bind(rootView) else ViewHolderTopUpPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        // The holder wraps the cached or newly inflated binding.
        val viewHolder = TopUpPaymentHeaderViewHolder(binding)

        // Root clicks here go through UserProfileViewHolder, which also receives the binding,
        // rather than through one of the holder-only listeners.
        binding.root.setOnClickListener(UserProfileViewHolder(17, binding, viewHolder))
        return viewHolder
    }
    @JvmStatic
    fun UserBackgroundCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // User background cell on table_cell.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.table_cell, parent)
        val binding =
            if (rootView != null) TableCellBinding.bind(rootView) else TableCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = UserBackgroundCellViewHolder(binding)

        // Its root goes to a ListItemClickListener.
        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 0))
        return viewHolder
    }
    @JvmStatic
    fun UserCenterItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // User center item from holder_user_center.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.holder_user_center, parent)
        val binding =
            if (rootView != null) HolderUserCenterBinding.bind(rootView) else HolderUserCenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = UserCenterItemViewHolder(binding)

        // Its root goes to a ViewHolderClickDispatcher.
        binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 1))
        return viewHolder
    }
    @JvmStatic
    fun UserIconCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // User icon cell, another table_cell user.
        val navFragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.table_cell, parent)
        val binding =
            if (rootView != null) TableCellBinding.bind(rootView) else TableCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = UserIconCellViewHolder(binding)

        // Its root goes to a ListItemClickListener.
        binding.root.setOnClickListener(ListItemClickListener(viewHolder, 29))
        return viewHolder
    }

    // Builders that create list item view holders, reusing a view from the hosting
    // fragment's inflated views cache when one is available.
    @JvmStatic
    fun UserPickerViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // The parentheses only group the cast; the try still turns any lookup failure into null.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        // Without both a NavFragment and its cache there is nothing to reuse, so cached stays null
        // and the layout is inflated.
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.user_picker_view, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            UserPickerViewBinding.bind(cached)
        } else {
            UserPickerViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = UserPickerViewHolder(binding)
        // getRoot is the Java getter behind the root property used elsewhere.
        binding.getRoot().setOnClickListener(
            ViewHolderClickListener(viewHolder, 17)
        )
        return viewHolder
    }

    @JvmStatic
    fun UserProfileCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // User profile cell on table_cell.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.table_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            TableCellBinding.bind(cached)
        } else {
            TableCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = UserProfileCellViewHolder(binding)
        // ViewHolderClickDispatcher; the user table cell below passes the same number.
        binding.getRoot().setOnClickListener(
            ViewHolderClickDispatcher(viewHolder, 19)
        )
        return viewHolder
    }

    @JvmStatic
    fun UserTableCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // User table cell from user_table_cell.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.user_table_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            UserTableCellBinding.bind(cached)
        } else {
            UserTableCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = UserTableCellViewHolder(binding)
        // Its root goes to a ViewHolderClickDispatcher.
        binding.getRoot().setOnClickListener(
            ViewHolderClickDispatcher(viewHolder, 19)
        )
        return viewHolder
    }

    @JvmStatic
    fun VoiceCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Voice cell from voice_cell.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.voice_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            VoiceCellBinding.bind(cached)
        } else {
            VoiceCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = VoiceCellViewHolder(binding)
        // Its root goes to a ViewHolderClickDispatcher.
        binding.getRoot().setOnClickListener(
            ViewHolderClickDispatcher(viewHolder, 14)
        )
        return viewHolder
    }

    @JvmStatic
    fun VoiceRoleItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Voice role item: its root listener carries the binding, which voiceRoleItemClick uses
        // for the root passed to StageFragment.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.layout_role_voice_item, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            LayoutRoleVoiceItemBinding.bind(cached)
        } else {
            LayoutRoleVoiceItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = VoiceRoleItemViewHolder(binding)
        // The number comes first, then the binding and the holder.
        binding.getRoot().setOnClickListener(
            UserProfileViewHolder(
                12, binding, viewHolder
            )
        )
        return viewHolder
    }

    @JvmStatic
    fun VoterViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Voter row: its binding goes with the listener for voterClick's VotersFragment call.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.voter_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            VoterCellBinding.bind(cached)
        } else {
            VoterCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = VoterViewHolder(binding)
        // Its root goes to UserProfileViewHolder.
        binding.getRoot().setOnClickListener(
            UserProfileViewHolder(
                26, binding, viewHolder
            )
        )
        return viewHolder
    }

    @JvmStatic
    fun WebBridgeViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Web bridge cell; the cache lookup is spelled out with nested ifs.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        // cached stays null unless both the NavFragment and its cache exist and the cache returns
        // a view.
        var cached: View? = null
        if (fragment != null) {
            val cache: InflatedViewsCache? = fragment.requireInflatedViewsCache()
            if (cache != null) {
                cached = cache.acquire(R.layout.bridge_webview, parent)
            }
        }
        val binding = if (cached != null) {
            BridgeWebviewBinding.bind(cached)
        } else {
            BridgeWebviewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        val viewHolder = WebBridgeViewHolder(binding)
        // Its root goes to a ViewHolderClickDispatcher.
        binding.getRoot().setOnClickListener(
            ViewHolderClickDispatcher(viewHolder, 8)
        )
        return viewHolder
    }

    @JvmStatic
    fun WelcomeMessageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Welcome message row from message_welcome.
        val fragment = try {
            (FragmentManager.findFragment<Fragment>(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.message_welcome, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            MessageWelcomeBinding.bind(cached)
        } else {
            MessageWelcomeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = WelcomeMessageViewHolder(binding)
        // Its root goes to a ViewHolderActionClickListener.
        binding.getRoot().setOnClickListener(
            ViewHolderActionClickListener(viewHolder, 12)
        )
        return viewHolder
    }
}
