/*
 * Captures a list, a position, two flags and an owner, and forwards all five, together with the
 * single invoke argument, to DeprecatedLoadState.Companion.loadState, returning its result.
 */
package com.zenlevo.hermes.viewmodel;

import ContentHolder.Function1;

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N;

import java.util.ArrayList;
import java.util.List;

public final class LoadStateInvoker implements Function1 {
    public final List items;
    public final boolean enabled;
    public final boolean visible;
    public final juV4ToQo1O1zgtYU1yPy2N owner;
    public final int position;

    public LoadStateInvoker(ArrayList items, int position, boolean enabled, boolean visible, juV4ToQo1O1zgtYU1yPy2N owner) {
        this.items = items;
        this.position = position;
        this.enabled = enabled;
        this.visible = visible;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to DeprecatedLoadState, so any other type throws
        // ClassCastException, while null passes the cast.
        return DeprecatedLoadState.Companion.loadState(this.items, this.position, this.enabled, this.visible, this.owner, (DeprecatedLoadState) p1);
    }
}
