/*
 * Routes clicks in the recording dialog to one of four static RecordingDialogFragment handlers,
 * record, cancel, play or send. Kind picks the handler, and each one gets the fragment and the
 * clicked view.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class RecordingDialogClickListener implements View.OnClickListener {
    // Selects which RecordingDialogFragment click handler this instance runs.
    public final int kind;
    public final RecordingDialogFragment fragment;

    public RecordingDialogClickListener(RecordingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordingDialogFragment.onRecordClick(this.fragment, view);
                return;
            case 1:
                RecordingDialogFragment.onCancelClick(this.fragment, view);
                return;
            case 2:
                RecordingDialogFragment.onPlayClick(this.fragment, view);
                return;
            // Kind 3, and any value outside 0 to 2, runs the send handler.
            default:
                RecordingDialogFragment.onSendClick(this.fragment, view);
                return;
        }
    }
}
