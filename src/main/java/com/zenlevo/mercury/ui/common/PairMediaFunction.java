/*
 * Adapts one of two static calls to Kotlin's two-argument function type, passing the captured
 * Function2 delegate through with both invoke arguments. Selector 0 handles a sticker click on a
 * status image holder, and any other value delivers a media pick result to a NavFragment.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

import com.zenlevo.hermes.nav.NavFragment;
import kotlin.jvm.functions.Function2;

public final class PairMediaFunction
implements Function2 {
    // Picks which wrapped call invoke runs with the delegate.
    public final int selector;
    public final Function2 delegate;

    public PairMediaFunction(Function2 function2, int n) {
        this.selector = n;
        this.delegate = function2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.selector;
        // Both invoke arguments are cast before forwarding, so callers must supply them in the
        // order the selected case expects.
        switch (n) {
            case 0:
                return LockedStatusImageViewHolder.invokeStickerClick(this.delegate, (CustomizeStatusImageHolder)object, (View)object2);
            default:
                return MediaPickerKt.deliverPickResult(this.delegate, (NavFragment)object, (PickMediaResult)object2);
        }
    }
}
