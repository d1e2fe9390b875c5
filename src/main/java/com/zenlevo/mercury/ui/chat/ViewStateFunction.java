/*
 * One-argument function tied to a single View. Kind 0 passes a String to setEnabledIfNotEmpty; any
 * other kind passes a Boolean to applyRedDotVisibility.
 */
package com.zenlevo.mercury.ui.chat;

import android.view.View;

import com.zenlevo.mercury.utils.navitem.ActionBarSolidButtonItem;

import kotlin.jvm.functions.Function1;

public final class ViewStateFunction implements Function1 {
    public final int kind;
    public final View view;

    public ViewStateFunction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        View v = this.view;
        // The argument type must match the kind; since the casts sit inside each case, a wrong
        // pairing fails only when invoked.
        switch (k) {
            case 0:
                return AbstractChatroomKt.setEnabledIfNotEmpty(v, (String) p1);
            default:
                return ActionBarSolidButtonItem.applyRedDotVisibility(v, (Boolean) p1);
        }
    }
}
