/*
 * Forwards a click to the held chat invite fragment's accept handler when the id is 0, and to its
 * decline handler for any other id.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class ChatInviteClickListener implements View.OnClickListener {
    public final ChatInviteFragment fragment;
    public final int id;

    public ChatInviteClickListener(ChatInviteFragment chatInviteFragment, int i) {
        this.id = i;
        this.fragment = chatInviteFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            ChatInviteFragment.onDeclineClick(this.fragment, view);
        } else {
            ChatInviteFragment.onAcceptClick(this.fragment, view);
        }
    }
}
