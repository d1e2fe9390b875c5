/*
 * Forwards a long press on a dice message bubble to its view holder and returns the holder's
 * result, which tells Android whether the press was consumed.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class BubbleDiceLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final BubbleDiceMessageViewHolder holder;

    public BubbleDiceLongClickListener(BubbleDiceMessageViewHolder bubbleDiceMessageViewHolder, int i) {
        this.index = i;
        this.holder = bubbleDiceMessageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.holder.invokeMessageLongClick(view);
    }
}
