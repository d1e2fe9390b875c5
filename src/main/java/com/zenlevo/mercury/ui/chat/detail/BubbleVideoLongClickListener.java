/*
 * Forwards a long click on a video-start bubble to the BubbleVideoStartMessageViewHolder it wraps.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class BubbleVideoLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BubbleVideoStartMessageViewHolder holder;

    public BubbleVideoLongClickListener(BubbleVideoStartMessageViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The holder's boolean is returned as is, and Android reads it as whether the long click
        // was consumed.
        return this.holder.invokeMessageLongClick(view);
    }
}
