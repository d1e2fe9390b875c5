/*
 * Adapts ActionBarController.setStartItems to a three-argument Kotlin function, with the
 * controller, id, callback and fragment captured at construction.
 */
package com.zenlevo.hermes.nav;

import java.util.List;

import androidx.fragment.app.Fragment;

public final class StartItemsFunction implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final ActionBarController controller;
    public final kotlin.jvm.functions.Function0 callback;
    public final Fragment fragment;
    public final int id;

    public StartItemsFunction(ActionBarController actionBarController, int i, SupplierAdapter supplierAdapter, Fragment fragment) {
        this.controller = actionBarController;
        this.id = i;
        this.callback = supplierAdapter;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Normalises the call-time arguments: a null list becomes an empty list, and each flag is
        // true only for Boolean.TRUE, so null or any non-Boolean value reads as false.
        this.controller.setStartItems(this.id, this.callback, this.fragment, obj == null ? java.util.Collections.emptyList() : (List) obj,
                Boolean.TRUE.equals(obj2), Boolean.TRUE.equals(obj3));
        return kotlin.Unit.INSTANCE;
    }
}
