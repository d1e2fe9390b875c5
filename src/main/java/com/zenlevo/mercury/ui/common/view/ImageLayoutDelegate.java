/*
 * Wraps an image view, an image provider, an index and a callback into a layout-change listener.
 * On each layout change, all four plus every coordinate the framework reports are passed unchanged
 * to a single MediaDisplayKt routine, so the listener keeps no state beyond its constructor
 * arguments.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;

public final class ImageLayoutDelegate implements View.OnLayoutChangeListener {
    public final Function1 action;
    public final int index;
    public final ImageView imageView;
    public final ImageProvider provider;

    public ImageLayoutDelegate(ImageView imageView, ImageProvider provider, int index,
            Function1 action) {
        this.imageView = imageView;
        this.action = action;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MediaDisplayKt.loadSecondResImageProviderImpl2(this.imageView, this.action, this.provider, this.index, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
