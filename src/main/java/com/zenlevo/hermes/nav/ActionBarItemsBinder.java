/*
 * Adapts two ActionBarController setters into a one-argument function bound to a single fragment,
 * so a caller can pass in a value and have it applied to that fragment's action bar; lambdaId
 * picks which setter runs.
 */
package com.zenlevo.hermes.nav;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class ActionBarItemsBinder implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final ActionBarController controller;
    public final Fragment fragment;

    public ActionBarItemsBinder(ActionBarController actionBarController, Fragment fragment, int i) {
        this.lambdaId = i;
        this.controller = actionBarController;
        this.fragment = fragment;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        // Id 0 casts the argument to a List for setEndItems; every other id casts it to
        // ActionBarItem for setFullFlashItem, so the argument type must match the id or the cast
        // throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                this.controller.setEndItems(this.fragment, (List) obj);
                return kotlin.Unit.INSTANCE;
            default:
                this.controller.setFullFlashItem(this.fragment, (ActionBarItem) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
