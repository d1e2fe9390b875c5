/*
 * Routes clicks from views on the chatroom screen to one of four static ChatroomFragment handlers.
 * Each handler is given the fragment and the clicked view, and kind picks which one runs.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class ChatroomClickListener implements View.OnClickListener {
    // Selects which ChatroomFragment click handler this instance runs.
    public final int kind;
    public final ChatroomFragment fragment;

    public ChatroomClickListener(ChatroomFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatroomFragment.onOfflineBannerClick(this.fragment, view);
                return;
            case 1:
                ChatroomFragment.onBubbleMessageViewClick(this.fragment, view);
                return;
            case 2:
                ChatroomFragment.onCharacterActionBarClick(this.fragment, view);
                return;
            // Kind 3, and any value outside 0 to 2, runs the header handler.
            default:
                ChatroomFragment.onHeaderClick(this.fragment, view);
                return;
        }
    }
}
