/*
 * Routes clicks on a media attachment span to one of two static handlers on
 * MediaAttachmentSpanAdapter. Each handler receives the captured adapter and the clicked view, and
 * the selector set at construction decides which handler runs.
 */
package com.zenlevo.mercury.ui.richtext;

import android.view.View;

public final class MediaAttachmentClickListener implements View.OnClickListener {
    public final int selector;
    public final MediaAttachmentSpanAdapter adapter;
    public MediaAttachmentClickListener(MediaAttachmentSpanAdapter adapter, int selector) {
        this.selector = selector;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // selector picks which click handler this instance stands for
        switch (this.selector) {
            case 0:
                MediaAttachmentSpanAdapter.handleDeleteClick(this.adapter, view);
                break;
            // Any selector other than 0 runs the audio handler, not only 1.
            default:
                MediaAttachmentSpanAdapter.handleAudioClick(this.adapter, view);
                break;
        }
    }
}
