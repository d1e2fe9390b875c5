/*
 * Routes a click to one of twenty-seven handlers, chosen by the integer code fixed at
 * construction, after casting the stored target to the holder class that code expects. Codes 0 to
 * 20 go to ViewHolderFactory in this package, while codes 22 to 27 go to the class of the same
 * name in the mercurystyle package. A code with no case, such as 21, 28 or any value outside 0 to
 * 28, falls out of the switch, and the click then does nothing.
 */
package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.DividerLineViewHolder;
import com.zenlevo.mercury.ui.chat.detail.LiveMemberViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchRateMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageViewHolder;
import com.zenlevo.mercury.ui.common.ActionViewHolder;
import com.zenlevo.mercury.ui.common.CustomizeStatusImageViewHolder;
import com.zenlevo.mercury.ui.common.LockedStatusImageViewHolder;
import com.zenlevo.mercury.ui.common.TitleCellViewHolder;
import com.zenlevo.mercury.ui.common.view.DividerLineItemViewHolder;
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkViewHolder;
import com.zenlevo.mercury.ui.common.view.TableCellViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderViewHolder;
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder;
import com.zenlevo.mercury.ui.richtext.PollViewHolder;
import com.zenlevo.mercury.ui.user.ImageCellViewHolder;
import com.zenlevo.mercury.ui.user.MediaCellViewHolder;
import com.zenlevo.mercurystyle.fragment.ColorBulletDividerViewHolder;
import com.zenlevo.mercurystyle.fragment.ColorTextOptionViewHolder;
import com.zenlevo.mercurystyle.fragment.ColorTextPreviewViewHolder;
import com.zenlevo.mercurystyle.prompt.MercuryMenuViewHolder;
import com.zenlevo.mercurystyle.richtextwidget.RichBarItemViewHolder;
import com.zenlevo.mercurystyle.richtextwidget.RichWidgetViewHolder;

/**
 * The target is not typed as a list item holder. This lets holders from the mercurystyle package
 * share this dispatcher with holders from the mercury package.
 */
public final class ViewHolderActionClickListener implements View.OnClickListener {
    // Selects which click handler is run for the target.
    public final int type;

    /**
     * Kept as Object because targets are view holders of several classes. The cast to the expected
     * class happens only when a click arrives.
     */
    public final Object target;

    /**
     * Target and type are stored without checks. A target whose class does not fit the code's cast
     * throws ClassCastException on the first click, not here.
     */
    public ViewHolderActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // For example, a listener built with type 10 casts target to ReactionViewHolder and calls
        // onReactionClick with it and the view. Each branch ends in a break, so one click never
        // runs two handlers.
        switch (type) {
            case 0:
                ViewHolderFactory.onLockedStatusImageClick((LockedStatusImageViewHolder) target, view);
                break;
            case 1:
                ViewHolderFactory.onTableCellCheckmarkClick((TableCellCheckmarkViewHolder) target, view);
                break;
            case 2:
                ViewHolderFactory.onCustomizeStatusImageClick((CustomizeStatusImageViewHolder) target, view);
                break;
            case 3:
                ViewHolderFactory.onDividerLineItemClick((DividerLineItemViewHolder) target, view);
                break;
            case 4:
                ViewHolderFactory.onFriendMatchRateMessageClick((FriendMatchRateMessageViewHolder) target, view);
                break;
            case 5:
                ViewHolderFactory.onDividerLineClick((DividerLineViewHolder) target, view);
                break;
            case 6:
                ViewHolderFactory.onActionClick((ActionViewHolder) target, view);
                break;
            case 7:
                ViewHolderFactory.onLiveMemberClick((LiveMemberViewHolder) target, view);
                break;
            case 8:
                ViewHolderFactory.onPollClick((PollViewHolder) target, view);
                break;
            case 9:
                ViewHolderFactory.onMediaCellClick((MediaCellViewHolder) target, view);
                break;
            case 10:
                ViewHolderFactory.onReactionClick((ReactionViewHolder) target, view);
                break;
            case 11:
                ViewHolderFactory.onTableCellClick((TableCellViewHolder) target, view);
                break;
            case 12:
                ViewHolderFactory.onWelcomeMessageClick((WelcomeMessageViewHolder) target, view);
                break;
            case 13:
                ViewHolderFactory.onBubbleStickerStartMessageClick((BubbleStickerStartMessageViewHolder) target, view);
                break;
            case 14:
                ViewHolderFactory.onTitleCellClick((TitleCellViewHolder) target, view);
                break;
            case 15:
                // Text and sticker bubbles are dispatched here by codes 15 and 13, while image,
                // video, dice and prediction bubbles go through ListItemClickListener. Adding a
                // bubble kind therefore means choosing both a dispatcher and a free code in it.
                ViewHolderFactory.onMessageTextClick((BubbleTextStartMessageViewHolder) target, view);
                break;
            case 16:
                ViewHolderFactory.onTemplateMessageClick((TemplateMessageViewHolder) target, view);
                break;
            case 17:
                ViewHolderFactory.onTableSectionHeaderClick((TableSectionHeaderViewHolder) target, view);
                break;
            case 18:
                ViewHolderFactory.onMediaGridClick((MediaGridViewHolder) target, view);
                break;
            case 19:
                ViewHolderFactory.onImageCellClick((ImageCellViewHolder) target, view);
                break;
            case 20:
                // This is the only bind-prefixed handler in this switch. It is still called once
                // per click with the target and the view, like the others.
                ViewHolderFactory.bindGuideLineMessageClick((GuideLineMessageViewHolder) target, view);
                break;
            // Code 21 (the apply button of ColorPickerFragment), code 28 (a deferred action) and
            // the GIPHY media type tab of the default set their clicks themselves.
            case 22:
                // The fully qualified name is required because the simple name ViewHolderFactory
                // resolves to the class in this package, which is the one cases 0 to 20 call.
                com.zenlevo.mercurystyle.viewholdermap.ViewHolderFactory.onMercuryMenuClick((MercuryMenuViewHolder) target, view);
                break;
            case 23:
                com.zenlevo.mercurystyle.viewholdermap.ViewHolderFactory.onRichBarItemClick((RichBarItemViewHolder) target, view);
                break;
            case 24:
                com.zenlevo.mercurystyle.viewholdermap.ViewHolderFactory.onRichWidgetClick((RichWidgetViewHolder) target, view);
                break;
            case 25:
                com.zenlevo.mercurystyle.viewholdermap.ViewHolderFactory.onColorTextPreviewClick((ColorTextPreviewViewHolder) target, view);
                break;
            case 26:
                com.zenlevo.mercurystyle.viewholdermap.ViewHolderFactory.onColorBulletDividerClick((ColorBulletDividerViewHolder) target, view);
                break;
            case 27:
                // Code 27 is the highest code handled. Because the switch has no default, a holder
                // given a code above it gets no click handling at all rather than an error.
                com.zenlevo.mercurystyle.viewholdermap.ViewHolderFactory.onColorTextOptionClick((ColorTextOptionViewHolder) target, view);
                break;
        }
    }
}
