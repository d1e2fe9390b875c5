/*
 * Wraps one Message as a ContentHolder.ValueCallback2 and hands it, with the incoming argument
 * cast to a view type, to one of two static voice-toggle methods on
 * BubbleTextStartMessageViewHolder.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;
import android.widget.FrameLayout;

import com.zenlevo.mercury.db.Message;

public final class BubbleTextStartMessageFunction implements ContentHolder.ValueCallback2 {
    public final int kind;
    public final Message target;

    public BubbleTextStartMessageFunction(Message message, int i) {
        this.kind = i;
        this.target = message;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs a FrameLayout argument; any other kind takes the View method.
        switch (this.kind) {
            case 0:
                return BubbleTextStartMessageViewHolder.toggleVoiceFrameClick(this.target, (FrameLayout) obj);
            default:
                return BubbleTextStartMessageViewHolder.toggleVoiceClick(this.target, (View) obj);
        }
    }
}
