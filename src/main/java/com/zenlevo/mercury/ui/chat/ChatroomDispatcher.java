/*
 * One-argument function bound to one XpUsSjIZkp6WYlaSg0efdKkdr that dispatches by kind to two
 * chatroom helpers.
 */
package com.zenlevo.mercury.ui.chat;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import com.zenlevo.mercury.ui.chat.detail.ImePanel;

import kotlin.jvm.functions.Function1;

public final class ChatroomDispatcher implements Function1 {
    public final int kind;
    public final XpUsSjIZkp6WYlaSg0efdKkdr fragment;

    public ChatroomDispatcher(XpUsSjIZkp6WYlaSg0efdKkdr fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        XpUsSjIZkp6WYlaSg0efdKkdr f = this.fragment;
        // Kind 0 expects an ImePanel. Every other kind expects a FunctionUnits.Pair2 and goes to
        // handleImeStateChange, so pairing a kind with the wrong argument throws
        // ClassCastException at the cast.
        switch (k) {
            case 0:
                return AbstractChatroomKt.openOrMinimizeChatroom(f, (ImePanel) p1);
            default:
                return AbstractChatroomKt.handleImeStateChange(f, (FunctionUnits.Pair2) p1);
        }
    }
}
