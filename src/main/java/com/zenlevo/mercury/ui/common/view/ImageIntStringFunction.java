/*
 * Adapts a one-argument Kotlin function over a string into a call on one of two MediaDisplayKt
 * loaders. Both loaders get the same two image views and integer, and kind picks between them.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import android.widget.ImageView;

public final class ImageIntStringFunction implements Function1 {
    public final ImageView view;
    public final int extra;
    public final ImageView secondView;
    public final int kind;

    public ImageIntStringFunction(ImageView view, int extra, ImageView secondView, int kind) {
        this.kind = kind;
        this.view = view;
        this.extra = extra;
        this.secondView = secondView;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to String without a check, so any other type throws
        // ClassCastException, while null passes the cast and reaches the loader.
        String str = (String) o;
        switch (this.kind) {
            case 0:
                return MediaDisplayKt.loadMediaWithColoredRoundCorner2(this.view, this.extra, this.secondView, str);
            default:
                return MediaDisplayKt.loadMediaWithBackgroundColoredRoundCorner2(this.view, this.extra, this.secondView, str);
        }
    }
}
