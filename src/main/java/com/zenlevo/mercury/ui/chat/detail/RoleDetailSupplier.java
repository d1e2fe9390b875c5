/*
 * Captures a RoleDetailFragment, a View and an index as a no-argument function; each invoke hands
 * the same captured fragment and view to one of three static fragment handlers.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class RoleDetailSupplier implements Function0 {
    public final int index;
    public final RoleDetailFragment fragment;
    public final View view;

    /**
     * The view is fixed at construction, so a caller needing a different view must build a new
     * instance.
     */
    public RoleDetailSupplier(RoleDetailFragment fragment, View view, int index) {
        this.index = index;
        this.fragment = fragment;
        this.view = view;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke() {
        int index = this.index;
        View view = this.view;
        RoleDetailFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return RoleDetailFragment.handleView(fragment, view);
            case 1:
                return RoleDetailFragment.handleViewUpdate(fragment, view);
            default:
                return RoleDetailFragment.handleViewReset(fragment, view);
        }
    }
}
