/*
 * Bridges one-argument click callbacks to ModerationAndAppealKt close handlers, passing the
 * captured MutableLiveData along with the clicked widget. Selector 0 expects an ImageView; any
 * other selector expects a TextView.
 */
package com.zenlevo.mercury.ui.common;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;

public final class ModerationImageFunction implements Function1 {
    public final int selector;
    public final MutableLiveData owner;

    public ModerationImageFunction(MutableLiveData owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg0) {
        // A widget of the wrong type for the selector throws ClassCastException at the cast.
        switch (selector) {
            case 0:
                return ModerationAndAppealKt.onCloseImageClicked(owner, (ImageView) arg0);
            default:
                return ModerationAndAppealKt.onCloseTextClicked(owner, (TextView) arg0);
        }
    }
}
