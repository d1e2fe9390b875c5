/*
 * Handles a menu item event for a chat message as a two-argument Kotlin function, choosing a
 * primary or a secondary handler by an integer kind. The fragment, chat and message are captured
 * at construction. invoke receives the menu item holder and the View, casts them, and forwards all
 * five values.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

import com.zenlevo.mercury.db.Message;
import com.zenlevo.mercury.model.Chat;

public final class ChatMessageMenuAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ChatMessageMenuFragment fragment;
    public final Chat chat;
    public final Message message;

    public ChatMessageMenuAction(ChatMessageMenuFragment fragment, Chat chat, Message message, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.chat = chat;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Message message = this.message;
        Chat chat = this.chat;
        ChatMessageMenuFragment fragment = this.fragment;
        ChatMenuItemHolder holder = (ChatMenuItemHolder) first;
        View view = (View) second;
        switch (kind) {
            case 0:
                return ChatMessageMenuFragment.onChatMenuPrimary(fragment, chat, message, holder, view);
            // Any kind other than 0 selects the secondary handler.
            default:
                return ChatMessageMenuFragment.onChatMenuSecondary(fragment, chat, message, holder, view);
        }
    }
}
