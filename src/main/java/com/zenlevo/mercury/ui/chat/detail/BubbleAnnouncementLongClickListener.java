package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

/**
 * Adapts a long click on an announcement bubble to its view holder; one instance is bound per
 * view.
 */
public final class BubbleAnnouncementLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BubbleAnnouncementMessageViewHolder target;

    public BubbleAnnouncementLongClickListener(BubbleAnnouncementMessageViewHolder bubbleAnnouncementMessageViewHolder, int i) {
        this.kind = i;
        this.target = bubbleAnnouncementMessageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every kind takes the same path.
        // The returned boolean tells Android whether the long click was consumed.
        return this.target.invokeMessageLongClick(view);
    }
}
