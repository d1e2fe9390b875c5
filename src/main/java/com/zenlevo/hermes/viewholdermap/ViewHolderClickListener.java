/*
 * Routes a click to handling chosen by an id fixed at construction. Some ids call the holder's own
 * notifyOnViewClick and drop the clicked view. The rest pass both the holder and the view to a
 * static handler in the mercury ViewHolderFactory. The holder field is the only other state, and
 * its runtime type must match the id, since each branch casts it before use.
 */
package com.zenlevo.hermes.viewholdermap;

import android.view.View;

import com.zenlevo.hermes.view.TitleTabViewHolder;
import com.zenlevo.mercury.ui.chat.detail.AddRoleViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ListHeaderViewHolder;
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemViewHolder;
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder;
import com.zenlevo.mercury.ui.chat.view.AtMentionViewHolder;
import com.zenlevo.mercury.ui.common.OptionAddViewHolder;
import com.zenlevo.mercury.ui.common.view.SpacePlaceViewHolder;
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineViewHolder;
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullViewHolder;
import com.zenlevo.mercury.ui.common.view.TableStatusViewHolder;
import com.zenlevo.mercury.ui.post.detail.MediaTileViewHolder;
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder;
import com.zenlevo.mercury.ui.user.list.UserPickerViewHolder;
import com.zenlevo.mercury.utils.viewmodel.EmptyListViewHolder;

/**
 * Click listener that forwards to one of its static handlers, chosen by id, passing the stored
 * holder and the clicked view.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Apart from the clicked view, id and holder are the only inputs, so
     * every click on the same instance does the same thing.
     */
    public final int id;
    /**
     * The view holder of the id; its type depends on the id.
     */
    public final Object holder;

    /**
     * The holder is stored without a type check; a mismatch between holder and id only shows up as
     * a ClassCastException when a click arrives.
     */
    public ViewHolderClickListener(Object obj, int i) {
        this.id = i;
        this.holder = obj;
    }

    /**
     * As an Android click callback, this runs on the main thread. The switch does nothing itself
     * beyond the cast and the call, so every side effect comes from the chosen handler.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 13, 14 and 27 and the default branch ignore the clicked view and notify the holder
        // itself; ids 15 to 26 and 28 pass the view on together with the holder.
        switch (this.id) {
            case 0:
                // Ids 13 onward call com.zenlevo.mercury.viewholdermap.ViewHolderFactory, fully
                // qualified beside this package's class of the same name.
                ((TitleTabViewHolder) this.holder).notifyOnViewClick();
                break;
            // Ids 1 to 12 were the clicks of NetworkStateItemViewHolder, VoiceInputFragment,
            // FriendshipMessageViewHolder, MiniChatroomController, ReactionFlexboxView,
            // TableSectionImageHeaderViewHolder, BlockLinkAttachmentSpanAdapter,
            // EditPollOptionCellViewHolder, PollAttachmentSpanAdapter,
            // PushNotificationsSettingsFragment, UserMoodStickerView and
            // SubscribeButtonToastFragment, which set them themselves.
            case 13:
                ((TableCellDoubleLineViewHolder) this.holder).notifyOnViewClick();
                break;
            case 14:
                ((OneLineEmojiViewHolder) this.holder).notifyOnViewClick();
                break;
            case 15:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onPlayerClick((PlayerViewHolder) this.holder, view);
                break;
            case 16:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onListHeaderClick((ListHeaderViewHolder) this.holder, view);
                break;
            case 17:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onUserPickerClick((UserPickerViewHolder) this.holder, view);
                break;
            case 18:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onChatMenuStickersClick((ChatMenuStickersViewHolder) this.holder, view);
                break;
            case 19:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onLiveMemberItemClick((LiveMemberItemViewHolder) this.holder, view);
                break;
            case 20:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onTableStatusClick((TableStatusViewHolder) this.holder, view);
                break;
            case 21:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onMediaTileClick((MediaTileViewHolder) this.holder, view);
                break;
            case 22:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onOptionAddClick((OptionAddViewHolder) this.holder, view);
                break;
            case 23:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onChatMenuItemClick((ChatMenuItemViewHolder) this.holder, view);
                break;
            case 24:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onAtMentionClick((AtMentionViewHolder) this.holder, view);
                break;
            case 25:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onSpacePlaceClick((SpacePlaceViewHolder) this.holder, view);
                break;
            case 26:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onAddRoleClick((AddRoleViewHolder) this.holder, view);
                break;
            case 27:
                ((TableCellSubTitleNotNullViewHolder) this.holder).notifyOnViewClick();
                break;
            case 28:
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onEmptyListClick((EmptyListViewHolder) this.holder, view);
                break;
            // Any id without its own case, such as 1 through 12 or anything above 28, arrives
            // here, so the holder must then be a BubblePollStartMessageViewHolder or the cast
            // throws.
            default:
                ((BubblePollStartMessageViewHolder) this.holder).notifyOnViewClick();
                break;
        }
    }
}
