/*
 * Single-argument callback that takes a String and hands it, with the captured rounded image view,
 * to one of three loaders. Index 0 and index 1 each pick their own loader, and any other value
 * picks the fallback loader.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import kotlin.jvm.functions.Function1;

public final class ObjectDisplayFunction implements Function1 {
    public final int index;
    public final RoundedRectImageView view;

    public ObjectDisplayFunction(RoundedRectImageView roundedRectImageView, int i) {
        this.index = i;
        this.view = roundedRectImageView;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        RoundedRectImageView roundedRectImageView = this.view;
        // The String cast runs before the switch, so every index needs a String (or null)
        // argument.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ObjectDisplayKt.loadRoundedImage(roundedRectImageView, str);
            case 1:
                return ObjectDisplayKt.loadRoundedImageAlt(roundedRectImageView, str);
            default:
                return ObjectDisplayKt.loadRoundedImageFallback(roundedRectImageView, str);
        }
    }
}
