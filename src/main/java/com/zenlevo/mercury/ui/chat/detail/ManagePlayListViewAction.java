/*
 * Turns a one-argument view callback into one of four ManagePlayListFragment actions, add, edit,
 * remove or close, chosen by kind. It returns whatever the chosen handler returns.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ManagePlayListViewAction implements Function1 {
    // Selects which ManagePlayListFragment handler this instance runs.
    public final int kind;
    public final ManagePlayListFragment fragment;

    public ManagePlayListViewAction(ManagePlayListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a non-View argument throws ClassCastException
        // whatever kind is set.
        View view = (View) obj;
        switch (this.kind) {
            case 0:
                return ManagePlayListFragment.onAddClick(this.fragment, view);
            case 1:
                return ManagePlayListFragment.onEditClick(this.fragment, view);
            case 2:
                return ManagePlayListFragment.onRemoveClick(this.fragment, view);
            // Kind 3, and any value outside 0 to 2, runs the close handler.
            default:
                return ManagePlayListFragment.onCloseClick(this.fragment, view);
        }
    }
}
