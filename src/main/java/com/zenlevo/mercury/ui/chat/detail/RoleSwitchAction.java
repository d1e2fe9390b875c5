/*
 * Binds a RoleSwitchFragment and an index into a one-argument function; index 0 takes a Boolean,
 * while every other index takes a View and goes to its own static handler.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class RoleSwitchAction implements Function1 {
    public final int index;
    public final RoleSwitchFragment fragment;

    public RoleSwitchAction(RoleSwitchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        RoleSwitchFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // A null argument passes the Boolean cast unchanged, while a non-Boolean throws
                // ClassCastException.
                return RoleSwitchFragment.handleSwitch(fragment, (Boolean) p0);
            case 1:
                return RoleSwitchFragment.handleView(fragment, (View) p0);
            case 2:
                return RoleSwitchFragment.handleActionView(fragment, (View) p0);
            default:
                return RoleSwitchFragment.handleOptionView(fragment, (View) p0);
        }
    }
}
