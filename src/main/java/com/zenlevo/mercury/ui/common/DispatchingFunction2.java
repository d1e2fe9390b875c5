/*
 * Gives five unrelated static targets one two-argument function type: a FlagFragment media-pick
 * callback and four MediaUploadKt progress handlers that take two Long values. Nothing is
 * captured, so the selector alone decides the target and the argument types.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {
    public final int selector;

    public DispatchingFunction2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Casts are unchecked, so pairing a selector with the wrong argument types throws
        // ClassCastException; values above 3 or below 0 reach the delete-progress handler.
        switch (selector) {
            case 0:
                return FlagFragment.onMediaPicked((FlagFragment) arg0, (PickMediaResult) arg1);
            case 1:
                return MediaUploadKt.ignoreDeleteWhenDoneProgress((Long) arg0, (Long) arg1);
            case 2:
                return MediaUploadKt.ignoreMediaProgress((Long) arg0, (Long) arg1);
            case 3:
                return MediaUploadKt.ignoreSendProgress((Long) arg0, (Long) arg1);
            default:
                return MediaUploadKt.ignoreDeleteProgress((Long) arg0, (Long) arg1);
        }
    }
}
