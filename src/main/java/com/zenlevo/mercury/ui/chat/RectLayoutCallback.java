/*
 * One-argument function that takes a Rect and hands it, with the captured AYvVNXYQPjgtKRNUsoKlCRv3
 * value, to AtMentionKt.recordRectHeight for kind 0 or to the layout-change adapter for other
 * kinds.
 */
package com.zenlevo.mercury.ui.chat;

import android.graphics.Rect;

import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3;

import com.zenlevo.mercurystyle.view.LayoutChangeKt;

import kotlin.jvm.functions.Function1;

public final class RectLayoutCallback implements Function1 {
    public final int kind;
    public final AYvVNXYQPjgtKRNUsoKlCRv3 lifecycleOwner;

    public RectLayoutCallback(AYvVNXYQPjgtKRNUsoKlCRv3 lifecycleOwner, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        AYvVNXYQPjgtKRNUsoKlCRv3 owner = this.lifecycleOwner;
        // The cast happens before the switch, so a non-Rect argument throws ClassCastException
        // whichever kind is set.
        Rect rect = (Rect) p1;
        switch (k) {
            case 0:
                return AtMentionKt.recordRectHeight(owner, rect);
            default:
                return LayoutChangeKt.layoutChangeInParentLiveDataAdapter(owner, rect);
        }
    }
}
