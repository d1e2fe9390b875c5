/*
 * Routes each Boolean emission to one of three static MediaViewHolder flag callbacks. The kind
 * given at construction picks the callback, so one class serves as three different observers.
 */
package com.zenlevo.mercury.ui.post.detail;

import androidx.lifecycle.Observer;

public final class MediaHolderFlagObserver implements Observer {
    public final int kind;
    public final MediaViewHolder holder;

    public MediaHolderFlagObserver(MediaViewHolder mediaViewHolder, int i) {
        this.kind = i;
        this.holder = mediaViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MediaViewHolder mediaViewHolder = this.holder;
        // A non-Boolean value throws ClassCastException here, but a null emission passes the cast
        // and reaches the callback as null.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                MediaViewHolder.onFlagChanged(mediaViewHolder, bool);
                return;
            case 1:
                MediaViewHolder.onSecondFlagChanged(mediaViewHolder, bool);
                return;
            // Any kind other than 0 or 1, negatives included, falls through to the third-flag
            // callback.
            default:
                MediaViewHolder.onThirdFlagChanged(mediaViewHolder, bool);
                return;
        }
    }
}
