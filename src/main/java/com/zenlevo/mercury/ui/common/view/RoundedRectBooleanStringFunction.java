/*
 * Passes a string, a rounded-rectangle image view and two fixed booleans to one of two
 * MediaDisplayKt loaders: kind 0 takes the editing loader and anything else the best-media loader.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermesglide.view.RoundedRectImageView;

public final class RoundedRectBooleanStringFunction implements Function1 {
    public final RoundedRectImageView view;
    /**
     * Both flags have the same type, so swapping them at a constructor call still compiles but
     * reverses their meaning for either loader.
     */
    public final boolean flag;
    public final boolean secondFlag;
    public final int kind;

    public RoundedRectBooleanStringFunction(RoundedRectImageView view, boolean flag,
            boolean secondFlag, int kind) {
        this.kind = kind;
        this.view = view;
        this.flag = flag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        switch (this.kind) {
            case 0:
                return MediaDisplayKt.loadRoundRectEditingMedia(this.view, this.flag, this.secondFlag, str);
            default:
                return MediaDisplayKt.loadBestMediaRoundedRect(this.view, this.flag, this.secondFlag, str);
        }
    }
}
