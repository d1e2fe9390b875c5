/*
 * Zero-argument callback holding two untyped arguments whose meaning depends on kind. Kinds 0 and
 * 1 treat them as a ScrollTarget and an XpUsSjIZkp6WYlaSg0efdKkdr for the auto-scroll helpers.
 * Other kinds treat them as a RepoDep and a ChatMessageViewModel for building a message source.
 */
package com.zenlevo.mercury.ui.chat;

import DialogHosts.ScrollTarget;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import com.zenlevo.mercury.repository.RepoDep;

import kotlin.jvm.functions.Function0;

public final class ChatAutoScrollCallback implements Function0 {
    public final int kind;
    /**
     * Stored as Object, so the cast in invoke must match the kind chosen at construction, or
     * invoke throws ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ChatAutoScrollCallback(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object b = this.secondArg;
        Object a = this.firstArg;
        // Any kind above 1 falls to the message-source case.
        switch (k) {
            case 0:
                return AbstractChatroomKt$autoScrollToTopWhenNewMessage$3.scrollWhenInitialized((ScrollTarget) a, (XpUsSjIZkp6WYlaSg0efdKkdr) b);
            case 1:
                return AbstractChatroomKt$autoScrollToTopWhenNewMessage$3.scrollWhenLifecycleReady((ScrollTarget) a, (XpUsSjIZkp6WYlaSg0efdKkdr) b);
            default:
                return ChatMessageViewModel.createMessageSource((RepoDep) a, (ChatMessageViewModel) b);
        }
    }
}
