/*
 * Acts as a single click listener type for many recycler view holders. Each instance stores a
 * kind, a row's view binding and the holder that owns it. onClick uses the kind to forward the
 * binding, the holder and the clicked view to one ViewHolderFactory handler. All casts happen at
 * click time, so a kind paired with the wrong binding or holder type throws ClassCastException
 * when the row is tapped, not when the listener is set.
 */
package com.zenlevo.hermes.utils;

import android.view.View;


import com.zenlevo.mercury.databinding.BottomSheetOptionItemBinding;
import com.zenlevo.mercury.databinding.CellPaymentWayBinding;
import com.zenlevo.mercury.databinding.CellPurchaseProductBinding;
import com.zenlevo.mercury.databinding.ChatSearchItemBinding;
import com.zenlevo.mercury.databinding.ChatTakeRoleItemBinding;
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding;
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBinding;
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBinding;
import com.zenlevo.mercury.databinding.LiveTalkingMemberBinding;
import com.zenlevo.mercury.databinding.MenuItemCellBinding;
import com.zenlevo.mercury.databinding.PlayListItemBinding;
import com.zenlevo.mercury.databinding.PlayListPlaceholderItemBinding;
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding;
import com.zenlevo.mercury.databinding.ReactionDetailUserBinding;
import com.zenlevo.mercury.databinding.SelectUserIconViewBinding;
import com.zenlevo.mercury.databinding.StageEmptyLayoutBinding;
import com.zenlevo.mercury.databinding.TableCellBinding;
import com.zenlevo.mercury.databinding.ViewHolderTopUpPaymentBinding;
import com.zenlevo.mercury.databinding.VoterCellBinding;
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder;
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder;
import com.zenlevo.mercury.ui.chat.detail.EmptyStageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.FreeTalkItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.LiveTalkingMemberViewHolder;
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderViewHolder;
import com.zenlevo.mercury.ui.chat.detail.PlayListViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ReactorViewHolder;
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.VoiceRoleItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.VoterViewHolder;
import com.zenlevo.mercury.ui.chat.list.ChatSearchViewHolder;
import com.zenlevo.mercury.ui.common.FlagEntryViewHolder;
import com.zenlevo.mercury.ui.common.MenuItemViewHolder;
import com.zenlevo.mercury.ui.common.SheetViewHolder;
import com.zenlevo.mercury.ui.user.list.SelectedUserIconViewHolder;
import com.zenlevo.mercury.ui.wallet.InAppProductViewHolder;
import com.zenlevo.mercury.ui.wallet.PaymentWayViewHolder;
import com.zenlevo.mercury.ui.wallet.TopUpPaymentHeaderViewHolder;
import com.zenlevo.mercury.viewholdermap.ViewHolderFactory;


/**
 * Keeps no state beyond its three final fields, so one instance can stay attached to a view and
 * handle every later click the same way.
 */
public final class UserProfileViewHolder implements View.OnClickListener {
    /**
     * Chooses the ViewHolderFactory handler. Values 10 to 28 each have a case; 29, the values
     * below 10 and any other value reach the default reactor handler.
     */
    public final int kind;
    /**
     * The row's view binding, cast in onClick to the binding class the chosen case expects.
     */
    public final Object target;
    /**
     * The holder that owns the binding, passed as the second handler argument. Cases 24 and 28
     * both take a ReactionDetailHeaderBinding but expect different holder types, so only this
     * field tells their valid inputs apart.
     */
    public final Object extra;

    /**
     * Takes kind first, unlike the other dispatchers in this package, which take the target first
     * and the kind last.
     */
    public UserProfileViewHolder(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            // Kinds 0 to 9 were the clicks of the view utilities, the paging list,
            // InviteViewHolder, CommonReactionFlexboxView, ReactionFlexboxView, BlockLinkViewHolder,
            // MediaAttachmentSpanAdapter, VideoPlayerFragment and VoicesFlowView, which set them
            // themselves.
            case 10:
                // The clicked view is passed through untouched as each handler's last argument,
                // after the binding and the holder.
                ViewHolderFactory.onFlagEntryClick((TableCellBinding) this.target, (FlagEntryViewHolder) this.extra, view);
                return;
            case 11:
                ViewHolderFactory.onMenuItemClick((MenuItemCellBinding) this.target, (MenuItemViewHolder) this.extra, view);
                return;
            case 12:
                ViewHolderFactory.onVoiceRoleItemClick((LayoutRoleVoiceItemBinding) this.target, (VoiceRoleItemViewHolder) this.extra, view);
                return;
            case 13:
                ViewHolderFactory.onChatSearchClick((ChatSearchItemBinding) this.target, (ChatSearchViewHolder) this.extra, view);
                return;
            case 14:
                ViewHolderFactory.onLiveTalkingMemberClick((LiveTalkingMemberBinding) this.target, (LiveTalkingMemberViewHolder) this.extra, view);
                return;
            case 15:
                ViewHolderFactory.onReactorClick((ReactionDetailUserBinding) this.target, (ReactorViewHolder) this.extra, view);
                return;
            case 16:
                ViewHolderFactory.onTakeRoleItemRootClick((ChatTakeRoleItemBinding) this.target, (TakeRoleItemViewHolder) this.extra, view);
                return;
            case 17:
                ViewHolderFactory.onTopUpPaymentHeaderClick((ViewHolderTopUpPaymentBinding) this.target, (TopUpPaymentHeaderViewHolder) this.extra, view);
                return;
            case 18:
                ViewHolderFactory.onInAppProductClick((CellPurchaseProductBinding) this.target, (InAppProductViewHolder) this.extra, view);
                return;
            case 19:
                ViewHolderFactory.onSheetClick((BottomSheetOptionItemBinding) this.target, (SheetViewHolder) this.extra, view);
                return;
            case 20:
                ViewHolderFactory.onEmptyStageClick((StageEmptyLayoutBinding) this.target, (EmptyStageViewHolder) this.extra, view);
                return;
            case 21:
                ViewHolderFactory.onFreeTalkItemClick((LiveOnlineMemberNewBinding) this.target, (FreeTalkItemViewHolder) this.extra, view);
                return;
            case 22:
                ViewHolderFactory.onPlayListPlaceholderClick((PlayListPlaceholderItemBinding) this.target, (PlayListPlaceholderViewHolder) this.extra, view);
                return;
            case 23:
                ViewHolderFactory.onSelectedUserIconClick((SelectUserIconViewBinding) this.target, (SelectedUserIconViewHolder) this.extra, view);
                return;
            case 24:
                // Takes the same binding type as case 28 but expects a CommonReactionViewHolder,
                // whereas case 28 expects a ReactionViewHolder.
                ViewHolderFactory.onCommonReactionClick((ReactionDetailHeaderBinding) this.target, (CommonReactionViewHolder) this.extra, view);
                return;
            case 25:
                ViewHolderFactory.onPaymentWayClick((CellPaymentWayBinding) this.target, (PaymentWayViewHolder) this.extra, view);
                return;
            case 26:
                ViewHolderFactory.onVoterClick((VoterCellBinding) this.target, (VoterViewHolder) this.extra, view);
                return;
            case 27:
                ViewHolderFactory.onPlayListClick((PlayListItemBinding) this.target, (PlayListViewHolder) this.extra, view);
                return;
            case 28:
                ViewHolderFactory.onReactionHeaderClick((ReactionDetailHeaderBinding) this.target, (ReactionViewHolder) this.extra, view);
                return;
            // Reached for kind 29 and for any kind with no case, including 0 to 9. The casts to
            // CommonReactionDetailUserBinding and CommonReactorViewHolder must still succeed, or
            // the click throws.
            default:
                ViewHolderFactory.handleCommonReactorClick((CommonReactionDetailUserBinding) this.target, (CommonReactorViewHolder) this.extra, view);
                return;
        }
    }
}
