/*
 * Adapts two static MediaViewHolder handlers to a Kotlin one-argument function and returns the
 * handler's result. Kind 0 passes the argument on as a Boolean flag, and any other kind passes it
 * as a FrameLayout container.
 */
package com.zenlevo.mercury.ui.post.detail;

import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;

public final class MediaHolderFunction implements Function1 {
    public final int kind;
    public final MediaViewHolder holder;

    public MediaHolderFunction(MediaViewHolder mediaViewHolder, int i) {
        this.kind = i;
        this.holder = mediaViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MediaViewHolder mediaViewHolder = this.holder;
        switch (i) {
            case 0:
                return MediaViewHolder.handleFlag(mediaViewHolder, (Boolean) obj);
            // The kind alone decides the cast, so a kind 0 function given a FrameLayout, or the
            // reverse, throws ClassCastException.
            default:
                return MediaViewHolder.handleContainer(mediaViewHolder, (FrameLayout) obj);
        }
    }
}
