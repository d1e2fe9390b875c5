/*
 * Adapts ChatroomFragment's header binding to a one-argument function. It keeps a chat and the
 * fragment, and when invoked with a binding it runs either the private-chat or the AI-chat header
 * binder and returns that binder's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import com.zenlevo.mercury.databinding.ChatroomPrivateHeadBinding;
import com.zenlevo.mercury.databinding.LayoutAiChatHeaderBinding;
import com.zenlevo.mercury.model.Chat;

public final class ChatHeaderBindingAction implements Function1 {
    // Selects which header binding handler this instance runs.
    public final int kind;
    public final Chat chat;
    public final ChatroomFragment fragment;

    public ChatHeaderBindingAction(Chat chat, ChatroomFragment fragment, int kind) {
        this.kind = kind;
        this.chat = chat;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0 the argument must be a ChatroomPrivateHeadBinding; any other type
                // throws ClassCastException.
                return ChatroomFragment.bindPrivateHeader(this.chat, this.fragment, (ChatroomPrivateHeadBinding) obj);
            // Any kind other than 0 expects a LayoutAiChatHeaderBinding instead.
            default:
                return ChatroomFragment.bindAiChatHeader(this.chat, this.fragment, (LayoutAiChatHeaderBinding) obj);
        }
    }
}
