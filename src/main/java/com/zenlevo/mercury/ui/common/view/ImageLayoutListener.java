/*
 * A layout-change listener that sends each layout event, with the stored image view, provider and
 * callback, to one of two MediaDisplayKt routines chosen by kind. Unlike the index-carrying
 * delegate in this package, it takes no index.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;

public final class ImageLayoutListener implements View.OnLayoutChangeListener {
    public final Function1 action;
    public final ImageView imageView;
    public final ImageProvider provider;
    public final int kind;

    public ImageLayoutListener(ImageView imageView, ImageProvider provider, int kind,
            Function1 action) {
        this.kind = kind;
        this.imageView = imageView;
        this.action = action;
        this.provider = provider;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind 0 selects the callback routine; any other value, not only 1, falls through to the
        // sized routine.
        switch (this.kind) {
            case 0:
                MediaDisplayKt.loadImageProviderCallback(this.imageView, this.action, this.provider, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                MediaDisplayKt.loadBestImageProviderSized(this.imageView, this.action, this.provider, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
