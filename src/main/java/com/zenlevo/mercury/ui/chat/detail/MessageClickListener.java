/*
 * Routes a click to one of twelve handlers chosen by the index given at construction, using the
 * target object as the receiver or the first argument. Indexes 0 to 2 and 4 to 7 cast the target
 * to a bubble message view holder and call its invokeMessageClick with the clicked view. The rest
 * pass the target and the view to a static handler. The index therefore fixes the class the target
 * must have, and a mismatch throws ClassCastException on click.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

import com.zenlevo.mercury.db.Message;

/**
 * Click listener that forwards to the handler of the target selected by index.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed as Object because, depending on the index, it may be a view holder, a Message, a
     * stickers holder or a fragment.
     */
    public final Object target;

    public MessageClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ((BubbleAnnouncementMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            case 1: {
                ((BubbleDiceMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            case 2: {
                ((BubbleImageMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            // Here the target is the message itself rather than a holder, and the static handler
            // receives it together with the view.
            case 3: {
                BubbleMessageViewHolder.dispatchErrorIndicatorClick((Message) target, view);
                return;
            }
            case 4: {
                ((BubblePollMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            case 5: {
                ((BubbleStickerMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            case 6: {
                ((BubbleTextStartMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            case 7: {
                ((BubbleVideoStartMessageViewHolder) target).invokeMessageClick(view);
                return;
            }
            case 8: {
                ChatMenuStickersViewHolder.onMoreStickerClicked((ChatMenuStickersHolder) target, view);
                return;
            }
            case 9: {
                CustomizeRoleFragment.showEditMenu((CustomizeRoleFragment) target, view);
                return;
            }
            case 10: {
                DiceFragment.onRetryClicked((DiceFragment) target, view);
                return;
            }
            // Index 11 and every index outside 0 to 10 treat the target as a VoiceCallFragment.
            case 11:
            default: {
                VoiceCallFragment.onCloseClick((VoiceCallFragment) target, view);
                return;
            }
        }
    }
}
