package com.zenlevo.hermes.nav;

import java.util.List;

import androidx.fragment.app.Fragment;

public final class StartItemsFunction implements ContentHolder.Function3 {
    public final ActionBarController controller;
    public final ContentHolder.Function0 callback;
    public final Fragment fragment;
    public final int id;

    public StartItemsFunction(ActionBarController actionBarController, int i, SupplierAdapter supplierAdapter, Fragment fragment) {
        this.controller = actionBarController;
        this.id = i;
        this.callback = supplierAdapter;
        this.fragment = fragment;
    }

    @Override // ContentHolder.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments must arrive as List, Boolean, Boolean and follow the four captured values;
        // other types throw ClassCastException.
        return ActionBarController.setStartItems$lambda$2(this.controller, this.id, this.callback, this.fragment, (List) obj, (Boolean) obj2, (Boolean) obj3);
    }
}
