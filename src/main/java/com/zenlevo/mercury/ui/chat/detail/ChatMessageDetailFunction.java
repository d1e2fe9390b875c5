/*
 * Zero-argument ContentHolder.VoidCallback bound to one ChatMessageDetailFragment: invoke passes
 * that fragment to chatViewModel2$lambda$0 for kind 0, or to chatViewModel$lambda$2 for any other
 * kind, and returns the helper's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class ChatMessageDetailFunction implements ContentHolder.VoidCallback {
    public final int kind;
    public final ChatMessageDetailFragment target;

    public ChatMessageDetailFunction(ChatMessageDetailFragment chatMessageDetailFragment, int i) {
        this.kind = i;
        this.target = chatMessageDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatMessageDetailFragment.chatViewModel2$lambda$0(this.target);
            default:
                return ChatMessageDetailFragment.chatViewModel$lambda$2(this.target);
        }
    }
}
