/*
 * Routes a click on a list item view to one of thirty handler methods on ViewHolderFactory, chosen
 * by the integer code stored when the listener is built. The constructor pairs one holder with one
 * code. On each click, onClick casts the holder to the class that code expects and passes it, with
 * the clicked view, to the matching handler. The pairing is fixed for the listener's life, so
 * whoever creates the listener must supply a code that matches the holder's actual class.
 */
package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.hermes.viewmodel.ListItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder;
import com.zenlevo.mercury.ui.chat.detail.DiceViewHolder;
import com.zenlevo.mercury.ui.chat.detail.InviteMemberViewHolder;
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeViewHolder;
import com.zenlevo.mercury.ui.chat.list.PlayerApplyViewHolder;
import com.zenlevo.mercury.ui.chat.view.AtMentionResultViewHolder;
import com.zenlevo.mercury.ui.common.OptionCellViewHolder;
import com.zenlevo.mercury.ui.common.PollOptionCellViewHolder;
import com.zenlevo.mercury.ui.common.view.AlertBannerViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSwitchCellViewHolder;
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeViewHolder;
import com.zenlevo.mercury.ui.push.ChatMessageAppPushViewHolder;
import com.zenlevo.mercury.ui.richtext.BlockLinkViewHolder;
import com.zenlevo.mercury.ui.richtext.RichTextCellViewHolder;
import com.zenlevo.mercury.ui.richtext.VoiceCellViewHolder;
import com.zenlevo.mercury.ui.user.BlogBackgroundCellViewHolder;
import com.zenlevo.mercury.ui.user.UserBackgroundCellViewHolder;
import com.zenlevo.mercury.ui.user.UserIconCellViewHolder;
import com.zenlevo.mercury.ui.user.UserTableCellViewHolder;
import com.zenlevo.mercury.ui.wallet.InAppBalanceViewHolder;
import com.zenlevo.mercury.utils.viewmodel.LoadStateViewHolder;

/**
 * Each instance serves exactly one holder. The same class is reused for every holder kind listed
 * in onClick, so the code, not the listener class, decides what a click does.
 */
public final class ListItemClickListener implements View.OnClickListener {
    // Selects which click handler is run for the holder.
    public final int type;

    /**
     * This is the holder handed to the handler. It is held under the general ListItemViewHolder
     * type and narrowed by a cast in onClick, so the compiler does not check that it matches type.
     */
    public final ListItemViewHolder holder;

    /**
     * Neither argument is checked here, and holder is stored as given. A wrong pairing of holder
     * and code therefore goes unnoticed until the first click.
     */
    public ListItemClickListener(ListItemViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    /**
     * The switch has one branch per code and each branch ends in a break, so every click makes
     * exactly one handler call.
     */
    @Override
    public final void onClick(View view) {
        // Codes 0 to 28 each map to one named holder class. For example, a listener built with
        // type 5 casts holder to DiceViewHolder and calls onDiceClick with it and the clicked
        // view.
        switch (type) {
            case 0:
                // Every branch casts before calling. If the code does not fit the holder, the
                // click fails with ClassCastException at that moment, not when the listener is
                // built.
                ViewHolderFactory.onUserBackgroundCellClick((UserBackgroundCellViewHolder) holder, view);
                break;
            case 1:
                ViewHolderFactory.onAlertBannerClick((AlertBannerViewHolder) holder, view);
                break;
            case 2:
                ViewHolderFactory.onInAppBalanceClick((InAppBalanceViewHolder) holder, view);
                break;
            case 3:
                ViewHolderFactory.onTableSwitchCellClick((TableSwitchCellViewHolder) holder, view);
                break;
            case 4:
                ViewHolderFactory.onChatMessageAppPushClick((ChatMessageAppPushViewHolder) holder, view);
                break;
            case 5:
                ViewHolderFactory.onDiceClick((DiceViewHolder) holder, view);
                break;
            case 6:
                ViewHolderFactory.onBubbleDiceStartMessageClick((BubbleDiceStartMessageViewHolder) holder, view);
                break;
            case 7:
                ViewHolderFactory.onPlayerApplyClick((PlayerApplyViewHolder) holder, view);
                break;
            case 8:
                // Codes 8 and 9 call bind-prefixed methods rather than on-prefixed ones. They are
                // still reached the same way, once per click, with the holder and the view.
                ViewHolderFactory.bindLoadStateClick((LoadStateViewHolder) holder, view);
                break;
            case 9:
                ViewHolderFactory.bindBlockLinkClick((BlockLinkViewHolder) holder, view);
                break;
            case 10:
                ViewHolderFactory.onOptionCellClick((OptionCellViewHolder) holder, view);
                break;
            case 11:
                ViewHolderFactory.onAtMentionResultClick((AtMentionResultViewHolder) holder, view);
                break;
            case 12:
                ViewHolderFactory.onBubbleImageStartMessageClick((BubbleImageStartMessageViewHolder) holder, view);
                break;
            case 13:
                ViewHolderFactory.onBubblePredictionStartMessageClick((BubblePredictionStartMessageViewHolder) holder, view);
                break;
            case 14:
                ViewHolderFactory.onVoiceCellClick((VoiceCellViewHolder) holder, view);
                break;
            case 15:
                ViewHolderFactory.onRichTextCellClick((RichTextCellViewHolder) holder, view);
                break;
            case 16:
                ViewHolderFactory.onRoleDetailClick((RoleDetailViewHolder) holder, view);
                break;
            case 17:
                ViewHolderFactory.onCommonReactionClick((CommonReactionViewHolder) holder, view);
                break;
            case 18:
                ViewHolderFactory.onBlogBackgroundCellClick((BlogBackgroundCellViewHolder) holder, view);
                break;
            case 19:
                ViewHolderFactory.onUserTableCellClick((UserTableCellViewHolder) holder, view);
                break;
            case 20:
                ViewHolderFactory.onAlertMessageClick((AlertMessageViewHolder) holder, view);
                break;
            case 21:
                ViewHolderFactory.onMeetMatchDetailRateClick((MeetMatchDetailRateViewHolder) holder, view);
                break;
            case 22:
                ViewHolderFactory.onNsfwLandscapeClick((NSFWLandscapeViewHolder) holder, view);
                break;
            case 23:
                ViewHolderFactory.onTableSectionImageHeaderClick((TableSectionImageHeaderViewHolder) holder, view);
                break;
            case 24:
                // Code 24 pairs the video bubble holder with onMessageVideoClick, whose name does
                // not follow its holder class, so trace it by code rather than by name.
                ViewHolderFactory.onMessageVideoClick((BubbleVideoStartMessageViewHolder) holder, view);
                break;
            case 25:
                ViewHolderFactory.onInviteMemberClick((InviteMemberViewHolder) holder, view);
                break;
            case 26:
                ViewHolderFactory.onTableSelectionDoubleLineCellClick((TableSelectionDoubleLineCellViewHolder) holder, view);
                break;
            case 27:
                ViewHolderFactory.onMessageTimeClick((MessageTimeViewHolder) holder, view);
                break;
            case 28:
                ViewHolderFactory.onPollOptionCellClick((PollOptionCellViewHolder) holder, view);
                break;
            // Any code outside 0 to 28 lands here, including negative values and 29 or above. The
            // holder is then treated as a UserIconCellViewHolder, so a new code added without its
            // own case would be routed to the user icon handler.
            default:
                ViewHolderFactory.bindUserIconCellClick((UserIconCellViewHolder) holder, view);
                break;
        }
    }
}
