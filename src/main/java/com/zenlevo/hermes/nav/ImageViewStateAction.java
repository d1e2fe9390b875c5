/*
 * Applies a Boolean to an ImageView's selected state as a one-argument callback that returns Unit;
 * either lambdaId runs the same call.
 */
package com.zenlevo.hermes.nav;

import android.widget.ImageView;

public final class ImageViewStateAction implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final ImageView imageView;

    public ImageViewStateAction(ImageView imageView, int i) {
        this.lambdaId = i;
        this.imageView = imageView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Boolean, and setSelected unboxes it, so a null argument throws
        // NullPointerException.
        Boolean bool = (Boolean) obj;
        switch (this.lambdaId) {
            case 0:
                imageView.setSelected(bool);
                return kotlin.Unit.INSTANCE;
            default:
                imageView.setSelected(bool);
                return kotlin.Unit.INSTANCE;
        }
    }
}
