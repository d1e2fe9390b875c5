/*
 * Binds a chat view to an index at construction. When invoked, it runs one of six accept or
 * decline actions for free talk, live voice or conflict resume and returns that action's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;
import livedatahelpers.ChatHost;
import livedatahelpers.ChatView;

/**
 * Runs the chat extension action selected by index.
 */
public final class ChatSupplier implements Function0 {
    public final int index;
    public final ChatView chat;

    public ChatSupplier(ChatHost host, int index) {
        this.index = index;
        // The ChatHost argument is stored through its ChatView type, which is the type every
        // invoked action takes.
        this.chat = host;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return ChatCommonExtensionKt.acceptFreeTalk(chat);
            }
            case 1: {
                return ChatCommonExtensionKt.declineFreeTalk(chat);
            }
            case 2: {
                return ChatCommonExtensionKt.confirmLiveVoice(chat);
            }
            case 3: {
                return ChatCommonExtensionKt.declineLiveVoice(chat);
            }
            case 4: {
                return ChatroomKt.acceptConflictResume(chat);
            }
            // Any index outside 0 to 4, including a negative one, lands here. An unexpected index
            // therefore calls declineConflictResume rather than failing.
            case 5:
            default: {
                return ChatroomKt.declineConflictResume(chat);
            }
        }
    }
}
