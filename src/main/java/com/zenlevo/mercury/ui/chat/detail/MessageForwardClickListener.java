/*
 * Click listener for the message forward screen whose index, fixed at construction, picks the
 * handler. Index 0 runs the click set up when the view is created, and any other index runs the
 * agreement prompt's click. The clicked view is passed through and nothing is returned.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class MessageForwardClickListener implements View.OnClickListener {
    public final int index;
    public final MessageForwardFragment fragment;

    public MessageForwardClickListener(MessageForwardFragment messageForwardFragment, int i) {
        this.index = i;
        this.fragment = messageForwardFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MessageForwardFragment messageForwardFragment = this.fragment;
        switch (i) {
            case 0:
                MessageForwardFragment.onViewCreated$lambda$1(messageForwardFragment, view);
                return;
            default:
                MessageForwardFragment.promptAgreement$lambda$17(messageForwardFragment, view);
                return;
        }
    }
}
