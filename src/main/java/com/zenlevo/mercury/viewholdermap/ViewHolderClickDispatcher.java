package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.hermes.viewmodel.ListItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementCardMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.DividerLineWithMarginViewHolder;
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.LiveMemberInviteItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.RoleItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.ShareObjectMessageViewHolder;
import com.zenlevo.mercury.ui.chat.list.InviteViewHolder;
import com.zenlevo.mercury.ui.chat.view.AtMentionAllViewHolder;
import com.zenlevo.mercury.ui.chat.view.AtMentionListTitleViewHolder;
import com.zenlevo.mercury.ui.common.CommonTextViewHolder;
import com.zenlevo.mercury.ui.common.MediaTabViewHolder;
import com.zenlevo.mercury.ui.common.view.HeaderTextViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSectionLiveHeaderViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSelectionCellViewHolder;
import com.zenlevo.mercury.ui.common.view.TaskTwoButtonViewHolder;
import com.zenlevo.mercury.ui.common.view.TaskVerticalTwoButtonViewHolder;
import com.zenlevo.mercury.ui.common.view.UserCenterItemViewHolder;
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder;
import com.zenlevo.mercury.ui.push.SimpleAppPushViewHolder;
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellViewHolder;
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder;
import com.zenlevo.mercury.ui.user.AppIconCellViewHolder;
import com.zenlevo.mercury.ui.user.GenderCellViewHolder;
import com.zenlevo.mercury.ui.user.ImageProviderCellViewHolder;
import com.zenlevo.mercury.ui.user.UserProfileCellViewHolder;
import com.zenlevo.mercury.ui.user.list.SelectableUserViewHolder;
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder;
import com.zenlevo.mercury.utils.viewmodel.EmptyStateViewHolder;

/**
 * Clicks on many holder types share this one listener. clickType picks both the cast and the
 * ViewHolderFactory handler, so the holder's runtime class must be the type that code expects. A
 * mismatch is not caught at construction. It throws ClassCastException only when the view is
 * clicked.
 */
public final class ViewHolderClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final ListItemViewHolder holder;

    public ViewHolderClickDispatcher(ListItemViewHolder listItemViewHolder, int i) {
        this.clickType = i;
        this.holder = listItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        ListItemViewHolder listItemViewHolder = this.holder;
        // Codes 0 to 28 each reach exactly one handler and return right after it. The numbering is
        // positional, so changing a case number means changing every place that builds this
        // listener with that number.
        switch (i) {
            case 0:
                ViewHolderFactory.onAtMentionAllClick((AtMentionAllViewHolder) listItemViewHolder, view);
                return;
            case 1:
                ViewHolderFactory.handleUserCenterItemClick((UserCenterItemViewHolder) listItemViewHolder, view);
                return;
            case 2:
                ViewHolderFactory.onAppIconCellClick((AppIconCellViewHolder) listItemViewHolder, view);
                return;
            case 3:
                ViewHolderFactory.onRoleItemClick((RoleItemViewHolder) listItemViewHolder, view);
                return;
            case 4:
                ViewHolderFactory.onMediaClick((MediaViewHolder) listItemViewHolder, view);
                return;
            case 5:
                ViewHolderFactory.onLiveMemberInviteItemClick((LiveMemberInviteItemViewHolder) listItemViewHolder, view);
                return;
            case 6:
                ViewHolderFactory.onGenderCellClick((GenderCellViewHolder) listItemViewHolder, view);
                return;
            case 7:
                ViewHolderFactory.onTaskVerticalTwoButtonClick((TaskVerticalTwoButtonViewHolder) listItemViewHolder, view);
                return;
            case 8:
                ViewHolderFactory.onWebBridgeClick((WebBridgeViewHolder) listItemViewHolder, view);
                return;
            case 9:
                ViewHolderFactory.onMediaTabClick((MediaTabViewHolder) listItemViewHolder, view);
                return;
            case 10:
                ViewHolderFactory.onInviteClick((InviteViewHolder) listItemViewHolder, view);
                return;
            case 11:
                ViewHolderFactory.onCommonTextClick((CommonTextViewHolder) listItemViewHolder, view);
                return;
            case 12:
                ViewHolderFactory.onSimpleAppPushClick((SimpleAppPushViewHolder) listItemViewHolder, view);
                return;
            case 13:
                ViewHolderFactory.onTaskTwoButtonClick((TaskTwoButtonViewHolder) listItemViewHolder, view);
                return;
            case 14:
                ViewHolderFactory.onAtMentionListTitleClick((AtMentionListTitleViewHolder) listItemViewHolder, view);
                return;
            case 15:
                ViewHolderFactory.onTakeRoleItemClick((TakeRoleItemViewHolder) listItemViewHolder, view);
                return;
            case 16:
                ViewHolderFactory.bindShareObjectMessageClick((ShareObjectMessageViewHolder) listItemViewHolder, view);
                return;
            case 17:
                ViewHolderFactory.onTableSectionLiveHeaderClick((TableSectionLiveHeaderViewHolder) listItemViewHolder, view);
                return;
            case 18:
                ViewHolderFactory.onEditPollOptionCellClick((EditPollOptionCellViewHolder) listItemViewHolder, view);
                return;
            case 19:
                ViewHolderFactory.onUserProfileCellClick((UserProfileCellViewHolder) listItemViewHolder, view);
                return;
            case 20:
                ViewHolderFactory.onInAppProductClick((InAppProductViewHolder) listItemViewHolder, view);
                return;
            case 21:
                ViewHolderFactory.onTableSelectionCellClick((TableSelectionCellViewHolder) listItemViewHolder, view);
                return;
            case 22:
                ViewHolderFactory.handleSelectableUserClick((SelectableUserViewHolder) listItemViewHolder, view);
                return;
            case 23:
                ViewHolderFactory.onImageProviderCellClick((ImageProviderCellViewHolder) listItemViewHolder, view);
                return;
            case 24:
                ViewHolderFactory.handleHeaderTextClick((HeaderTextViewHolder) listItemViewHolder, view);
                return;
            case 25:
                ViewHolderFactory.onFriendshipMessageClick((FriendshipMessageViewHolder) listItemViewHolder, view);
                return;
            case 26:
                ViewHolderFactory.bindDividerLineClick((DividerLineWithMarginViewHolder) listItemViewHolder, view);
                return;
            case 27:
                // EmptyStageViewHolder here and EmptyStateViewHolder in the default branch are two
                // distinct types. Swapping them fails the cast.
                ViewHolderFactory.onEmptyStageClick((EmptyStageViewHolder) listItemViewHolder, view);
                return;
            case 28:
                ViewHolderFactory.onBubbleAnnouncementCardMessageClick((BubbleAnnouncementCardMessageViewHolder) listItemViewHolder, view);
                return;
            // Every code not listed above lands here, including 29 and negative values. An unknown
            // code with any holder other than EmptyStateViewHolder throws ClassCastException
            // instead of being ignored.
            default:
                ViewHolderFactory.onEmptyStateClick((EmptyStateViewHolder) listItemViewHolder, view);
                return;
        }
    }
}
