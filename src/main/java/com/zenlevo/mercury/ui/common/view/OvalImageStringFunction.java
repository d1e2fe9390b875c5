/*
 * Passes the string and the stored OvalImageView to one of five MediaDisplayKt loaders selected by
 * kind, returning that loader's result.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermesglide.view.OvalImageView;

public final class OvalImageStringFunction implements Function1 {
    public final OvalImageView view;
    public final int kind;

    public OvalImageStringFunction(OvalImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // Kinds 0 to 3 are exact matches; 4 and any other number reach the oval loader in the
        // default branch.
        switch (this.kind) {
            case 0:
                return MediaDisplayKt.loadCircleCharacterUrl(this.view, str);
            case 1:
                return MediaDisplayKt.loadUserIcon(this.view, str);
            case 2:
                return MediaDisplayKt.renderUserIcon2(this.view, str);
            case 3:
                return MediaDisplayKt.loadOvalMediaImmediateWithRetry(this.view, str);
            default:
                return MediaDisplayKt.loadOvalMedia(this.view, str);
        }
    }
}
