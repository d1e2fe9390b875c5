/*
 * Forwards a long click on a sticker bubble to the BubbleStickerMessageViewHolder it wraps.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class BubbleStickerLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BubbleStickerMessageViewHolder holder;

    public BubbleStickerLongClickListener(BubbleStickerMessageViewHolder holder, int kind) {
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
