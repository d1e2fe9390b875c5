/*
 * Zero-argument ContentHolder.VoidCallback bound to one ChatMessageMenuFragment: kind 0 returns
 * messageMenuItems_delegate$lambda$1 for that fragment, and any other kind returns
 * messageMenuState_delegate$lambda$4. The helper runs each time invoke is called.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class ChatMessageMenuFunction implements ContentHolder.VoidCallback {
    public final int kind;
    public final ChatMessageMenuFragment target;

    public ChatMessageMenuFunction(ChatMessageMenuFragment chatMessageMenuFragment, int i) {
        this.kind = i;
        this.target = chatMessageMenuFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatMessageMenuFragment.messageMenuItems_delegate$lambda$1(this.target);
            default:
                return ChatMessageMenuFragment.messageMenuState_delegate$lambda$4(this.target);
        }
    }
}
