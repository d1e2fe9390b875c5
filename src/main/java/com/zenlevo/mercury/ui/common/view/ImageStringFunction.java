/*
 * Turns a string into a call on one of two MediaDisplayKt loaders for a single image view: kind 0
 * picks the plain loader and any other kind picks the fit loader.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import android.widget.ImageView;

public final class ImageStringFunction implements Function1 {
    public final ImageView imageView;
    /**
     * Boxed, so it may be null; it is passed to either loader as is and never unboxed here.
     */
    public final Integer extra;
    public final int kind;

    public ImageStringFunction(ImageView imageView, Integer extra, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        switch (this.kind) {
            case 0:
                return MediaDisplayKt.loadMedia2(this.imageView, this.extra, str);
            default:
                return MediaDisplayKt.loadFitMedia2(this.imageView, this.extra, str);
        }
    }
}
