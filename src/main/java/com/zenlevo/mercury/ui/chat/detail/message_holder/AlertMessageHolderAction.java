/*
 * Adapts one of two static callbacks of AlertMessageViewHolder into a Kotlin one-argument function
 * that carries a message and its holder. The order of the constructor's parameters picks the
 * callback: message first sets selector 0, holder first sets selector 1. invoke casts its argument
 * to View and forwards both captured values with it.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.zenlevo.mercury.db.Message;

public final class AlertMessageHolderAction implements Function1 {
    public final int switching_field;
    public final Message message;
    public final AlertMessageViewHolder holder;

    public AlertMessageHolderAction(Message message, AlertMessageViewHolder holder) {
        this.switching_field = 0;
        this.message = message;
        this.holder = holder;
    }

    public AlertMessageHolderAction(AlertMessageViewHolder holder, Message message) {
        this.switching_field = 1;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only 0 is tested, so selector 1, the only other value a constructor sets, goes to the
        // second callback.
        switch (this.switching_field) {
            case 0:
                return AlertMessageViewHolder.onAuthorClickLambda0(this.message, this.holder, (View) arg);
            default:
                return AlertMessageViewHolder.onAuthorClickLambda1(this.message, this.holder, (View) arg);
        }
    }
}
