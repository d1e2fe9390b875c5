/*
 * Routes a click on a chat bubble to one of six static BubbleMessageViewHolder handlers. The kind
 * fixed at construction picks the handler, and each handler gets the stored callback and the
 * clicked view, so one listener class serves every clickable part of the bubble.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class BubbleMessageClickListener implements View.OnClickListener {
    // Selects which BubbleMessageViewHolder handler this instance runs.
    public final int kind;
    /**
     * Handed unchanged to whichever handler kind selects; this class never invokes it itself.
     */
    public final Function1 callback;

    public BubbleMessageClickListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BubbleMessageViewHolder.onAvatarClick(this.callback, view);
                return;
            case 1:
                BubbleMessageViewHolder.onNameClick(this.callback, view);
                return;
            case 2:
                BubbleMessageViewHolder.onContentClick(this.callback, view);
                return;
            case 3:
                BubbleMessageViewHolder.onBubbleClick(this.callback, view);
                return;
            case 4:
                BubbleMessageViewHolder.onReplyClick(this.callback, view);
                return;
            // Every kind outside 0 to 4 lands here, so 5, 9 or -1 all run the retry handler.
            default:
                BubbleMessageViewHolder.onRetryClick(this.callback, view);
                return;
        }
    }
}
