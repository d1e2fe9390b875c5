/*
 * Turns one integer code into a typed click handler, so one listener class can serve many kinds of
 * list row. Each instance holds a row holder and a code fixed when the listener is built. On each
 * click, onClick casts the holder to the class that code expects and passes it, with the clicked
 * view, to the matching static method on ViewHolderFactory. The code and the holder must agree
 * when the listener is created, because the cast happens only when the click arrives.
 */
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
 * Stateless beyond its two final fields, so one instance can stay attached to a view for as long
 * as that view shows the same holder.
 */
public final class ViewHolderClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the handler: 0 to 28 each have their own case, and any other value falls through to
     * the empty-state handler.
     */
    public final int clickType;
    /**
     * Kept under the common ListItemViewHolder type and narrowed in onClick, so its runtime class
     * must match what clickType expects.
     */
    public final ListItemViewHolder holder;

    public ViewHolderClickDispatcher(ListItemViewHolder listItemViewHolder, int i) {
        this.clickType = i;
        this.holder = listItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts and then returns at once, so exactly one handler runs per click. For
        // example, clickType 4 with a MediaViewHolder calls onMediaClick. The same code with any
        // other holder class throws ClassCastException inside onClick, and no handler runs.
        switch (this.clickType) {
            case 0:
                ViewHolderFactory.onAtMentionAllClick((AtMentionAllViewHolder) this.holder, view);
                return;
            case 1:
                ViewHolderFactory.handleUserCenterItemClick((UserCenterItemViewHolder) this.holder, view);
                return;
            case 2:
                ViewHolderFactory.onAppIconCellClick((AppIconCellViewHolder) this.holder, view);
                return;
            case 3:
                ViewHolderFactory.onRoleItemClick((RoleItemViewHolder) this.holder, view);
                return;
            case 4:
                ViewHolderFactory.onMediaClick((MediaViewHolder) this.holder, view);
                return;
            case 5:
                ViewHolderFactory.onLiveMemberInviteItemClick((LiveMemberInviteItemViewHolder) this.holder, view);
                return;
            case 6:
                ViewHolderFactory.onGenderCellClick((GenderCellViewHolder) this.holder, view);
                return;
            case 7:
                ViewHolderFactory.onTaskVerticalTwoButtonClick((TaskVerticalTwoButtonViewHolder) this.holder, view);
                return;
            case 8:
                ViewHolderFactory.onWebBridgeClick((WebBridgeViewHolder) this.holder, view);
                return;
            case 9:
                ViewHolderFactory.onMediaTabClick((MediaTabViewHolder) this.holder, view);
                return;
            case 10:
                ViewHolderFactory.onInviteClick((InviteViewHolder) this.holder, view);
                return;
            case 11:
                ViewHolderFactory.onCommonTextClick((CommonTextViewHolder) this.holder, view);
                return;
            case 12:
                ViewHolderFactory.onSimpleAppPushClick((SimpleAppPushViewHolder) this.holder, view);
                return;
            case 13:
                ViewHolderFactory.onTaskTwoButtonClick((TaskTwoButtonViewHolder) this.holder, view);
                return;
            case 14:
                ViewHolderFactory.onAtMentionListTitleClick((AtMentionListTitleViewHolder) this.holder, view);
                return;
            case 15:
                ViewHolderFactory.onTakeRoleItemClick((TakeRoleItemViewHolder) this.holder, view);
                return;
            case 16:
                // This case and case 26 call methods named bind..., but they are reached from the
                // same click path and get the clicked view like every other case.
                ViewHolderFactory.bindShareObjectMessageClick((ShareObjectMessageViewHolder) this.holder, view);
                return;
            case 17:
                ViewHolderFactory.onTableSectionLiveHeaderClick((TableSectionLiveHeaderViewHolder) this.holder, view);
                return;
            case 18:
                ViewHolderFactory.onEditPollOptionCellClick((EditPollOptionCellViewHolder) this.holder, view);
                return;
            case 19:
                ViewHolderFactory.onUserProfileCellClick((UserProfileCellViewHolder) this.holder, view);
                return;
            case 20:
                ViewHolderFactory.onInAppProductClick((InAppProductViewHolder) this.holder, view);
                return;
            case 21:
                ViewHolderFactory.onTableSelectionCellClick((TableSelectionCellViewHolder) this.holder, view);
                return;
            case 22:
                ViewHolderFactory.handleSelectableUserClick((SelectableUserViewHolder) this.holder, view);
                return;
            case 23:
                ViewHolderFactory.onImageProviderCellClick((ImageProviderCellViewHolder) this.holder, view);
                return;
            case 24:
                ViewHolderFactory.handleHeaderTextClick((HeaderTextViewHolder) this.holder, view);
                return;
            case 25:
                ViewHolderFactory.onFriendshipMessageClick((FriendshipMessageViewHolder) this.holder, view);
                return;
            case 26:
                ViewHolderFactory.bindDividerLineClick((DividerLineWithMarginViewHolder) this.holder, view);
                return;
            case 27:
                ViewHolderFactory.onEmptyStageClick((EmptyStageViewHolder) this.holder, view);
                return;
            case 28:
                ViewHolderFactory.onBubbleAnnouncementCardMessageClick((BubbleAnnouncementCardMessageViewHolder) this.holder, view);
                return;
            // Catches every code outside 0 to 28, for example 29 or -1. The holder must then be an
            // EmptyStateViewHolder or the cast fails. A new row kind therefore needs its own case
            // before this branch, or its clicks end up here.
            default:
                ViewHolderFactory.onEmptyStateClick((EmptyStateViewHolder) this.holder, view);
                return;
        }
    }
}
