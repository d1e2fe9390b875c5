/*
 * Passes a string and the stored rounded-rectangle image view to one of five MediaDisplayKt
 * loaders, chosen by kind, and returns the loader's result unchanged.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermesglide.view.RoundedRectImageView;

public final class RoundedRectStringFunction implements Function1 {
    public final RoundedRectImageView view;
    public final int kind;

    public RoundedRectStringFunction(RoundedRectImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        switch (this.kind) {
            case 0:
                return MediaDisplayKt.loadImageProvider2(this.view, str);
            case 1:
                return MediaDisplayKt.loadFitRoundRectEditingMedia(this.view, str);
            case 2:
                return MediaDisplayKt.loadMediaUrl(this.view, str);
            case 3:
                return MediaDisplayKt.loadMenuEditingMediaUrl(this.view, str);
            // Kinds 0 to 3 map one to one; every other value, such as 4 or 7, uses the round local
            // loader.
            default:
                return MediaDisplayKt.loadRoundLocalMedia(this.view, str);
        }
    }
}
