/*
 * Dispatches a string to one of six MediaDisplayKt loaders for a single image view. The loader is
 * fixed by the kind given at construction, and whatever it returns becomes the function's result.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import android.widget.ImageView;

public final class ImageViewStringFunction implements Function1 {
    public final ImageView view;
    public final int kind;

    public ImageViewStringFunction(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        switch (this.kind) {
            case 0:
                return MediaDisplayKt.loadMediaWithPlaceHolder2(this.view, str);
            case 1:
                return MediaDisplayKt.loadLocalMediaAsDiamond2(this.view, str);
            case 2:
                return MediaDisplayKt.loadRoundCornerMedia(this.view, str);
            case 3:
                return MediaDisplayKt.loadImageMedia(this.view, str);
            case 4:
                return MediaDisplayKt.loadLocalMediaAsCircle2(this.view, str);
            // Kinds 0 to 4 are matched exactly; every other value, including negatives, lands on
            // the background loader.
            default:
                return MediaDisplayKt.loadBackground2(this.view, str);
        }
    }
}
