/*
 * Binds a ChatroomFragment and one Message into a no-argument action. When invoked, it runs the
 * click, long-click or retry handler for that message and returns the handler's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import com.zenlevo.mercury.db.Message;

public final class ChatroomMessageAction implements UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd {
    // Selects which ChatroomFragment handler this instance runs.
    public final int kind;
    public final ChatroomFragment fragment;
    /**
     * Captured at construction, so the action always refers to the message it was built for, even
     * when invoked later.
     */
    public final Message message;

    public ChatroomMessageAction(ChatroomFragment fragment, Message message, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatroomFragment.onBubbleMessageClick(this.fragment, this.message);
            case 1:
                return ChatroomFragment.onBubbleMessageLongClick(this.fragment, this.message);
            // Kind 2, and any value other than 0 and 1, runs the retry handler.
            default:
                return ChatroomFragment.onBubbleMessageRetry(this.fragment, this.message);
        }
    }
}
