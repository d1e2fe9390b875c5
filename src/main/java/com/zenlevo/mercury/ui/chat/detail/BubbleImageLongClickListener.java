/*
 * Turns a long press on a view into a call to BubbleImageMessageViewHolder.invokeMessageLongClick
 * and returns its boolean, which Android reads as whether the long click was consumed.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

/**
 * Long-click listener that forwards to the image bubble's message long-click handler.
 */
public final class BubbleImageLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final BubbleImageMessageViewHolder holder;

    public BubbleImageLongClickListener(BubbleImageMessageViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.invokeMessageLongClick(view);
    }
}
