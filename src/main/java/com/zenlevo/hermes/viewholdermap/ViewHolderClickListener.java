package com.zenlevo.hermes.viewholdermap;

import android.view.View;

import com.zenlevo.hermes.view.TitleTabViewHolder;
import com.zenlevo.mercury.db.Message;
import com.zenlevo.mercury.paging.NetworkStateItemViewHolder;
import com.zenlevo.mercury.ui.chat.VoiceInputFragment;
import com.zenlevo.mercury.ui.chat.detail.AddRoleViewHolder;
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersViewHolder;
import com.zenlevo.mercury.ui.chat.detail.ListHeaderViewHolder;
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageViewHolder;
import com.zenlevo.mercury.ui.chat.list.PlayerViewHolder;
import com.zenlevo.mercury.ui.chat.miniroom.MiniChatroomController;
import com.zenlevo.mercury.ui.chat.view.AtMentionViewHolder;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;
import com.zenlevo.mercury.ui.common.OptionAddViewHolder;
import com.zenlevo.mercury.ui.common.view.SpacePlaceViewHolder;
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineViewHolder;
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullViewHolder;
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderHolder;
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderViewHolder;
import com.zenlevo.mercury.ui.common.view.TableStatusViewHolder;
import com.zenlevo.mercury.ui.post.detail.MediaTileViewHolder;
import com.zenlevo.mercury.ui.richtext.BlockLinkAttachmentSpanAdapter;
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellHolder;
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellViewHolder;
import com.zenlevo.mercury.ui.richtext.PollAttachmentSpanAdapter;
import com.zenlevo.mercury.ui.settings.PushNotificationsSettingsFragment;
import com.zenlevo.mercury.ui.sticker.OneLineEmojiViewHolder;
import com.zenlevo.mercury.ui.user.UserMoodStickerView;
import com.zenlevo.mercury.ui.user.detail.SubscribeButtonToastFragment;
import com.zenlevo.mercury.ui.user.list.UserPickerViewHolder;
import com.zenlevo.mercury.utils.viewmodel.EmptyListViewHolder;

/**
 * Click listener that forwards to one of thirty static handlers, chosen by id, passing the stored
 * holder and the clicked view.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int id;
    /**
     * This is not always a view holder, because its type depends on the id. It is a Message for id
     * 5 and a fragment for ids 2, 10 and 12.
     */
    public final Object holder;

    /**
     * The id must match the holder's type. A mismatch is not caught here; it throws
     * ClassCastException on the first click.
     */
    public ViewHolderClickListener(Object obj, int i) {
        this.id = i;
        this.holder = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids are positional. Changing a number or the case order rebinds every listener already
        // built with it.
        switch (this.id) {
            case 0:
                // Ids 13 onward call com.zenlevo.mercury.viewholdermap.ViewHolderFactory, fully
                // qualified beside this package's class of the same name.
                ((TitleTabViewHolder) this.holder).notifyOnViewClick();
                break;
            case 1:
                NetworkStateItemViewHolder.onNetworkStateItemClick((NetworkStateItemViewHolder) this.holder, view);
                break;
            case 2:
                VoiceInputFragment.onVoiceInputClick((VoiceInputFragment) this.holder, view);
                break;
            case 3:
                // The cast type, FriendshipMessageHolder, differs from the class that owns the
                // handler. Ids 6 and 8 follow the same split.
                FriendshipMessageViewHolder.onFriendshipMessageClick((FriendshipMessageHolder) this.holder, view);
                break;
            case 4:
                MiniChatroomController.onMiniChatroomClick((MiniChatroomController) this.holder, view);
                break;
            case 5:
                // Here the holder is a Message itself, not a view holder.
                ReactionFlexboxView.onReactionClick((Message) this.holder, view);
                break;
            case 6:
                TableSectionImageHeaderViewHolder.onHeaderImageClick((TableSectionImageHeaderHolder) this.holder, view);
                break;
            case 7:
                BlockLinkAttachmentSpanAdapter.onLinkAttachmentClick((BlockLinkAttachmentSpanAdapter) this.holder, view);
                break;
            case 8:
                EditPollOptionCellViewHolder.onPollOptionClick((EditPollOptionCellHolder) this.holder, view);
                break;
            case 9:
                PollAttachmentSpanAdapter.onPollAttachmentClick((PollAttachmentSpanAdapter) this.holder, view);
                break;
            case 10:
                PushNotificationsSettingsFragment.onPushSettingClick((PushNotificationsSettingsFragment) this.holder, view);
                break;
            case 11:
                UserMoodStickerView.onMoodStickerClick((UserMoodStickerView) this.holder, view);
                break;
            case 12:
                SubscribeButtonToastFragment.onSubscribeClick((SubscribeButtonToastFragment) this.holder, view);
                break;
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
                com.zenlevo.mercury.viewholdermap.ViewHolderFactory.onLiveMemberClick((LiveMemberItemViewHolder) this.holder, view);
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
            // Catches every id not listed above, including negatives. An unknown id therefore runs
            // the poll-start handler and casts holder to BubblePollStartMessageViewHolder.
            default:
                ((BubblePollStartMessageViewHolder) this.holder).notifyOnViewClick();
                break;
        }
    }
}
