/*
 * Forwards clicks for a VoiceCallInviteFragment to one of two static handlers, each receiving the
 * fragment and the clicked view.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class VoiceCallInviteClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceCallInviteFragment target;

    public VoiceCallInviteClickListener(VoiceCallInviteFragment voiceCallInviteFragment, int i) {
        this.kind = i;
        this.target = voiceCallInviteFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 declines; any other value, such as 1 or 5, goes to onAcceptClicked.
        switch (this.kind) {
            case 0:
                VoiceCallInviteFragment.onDeclineClicked(this.target, view);
                return;
            default:
                VoiceCallInviteFragment.onAcceptClicked(this.target, view);
                return;
        }
    }
}
