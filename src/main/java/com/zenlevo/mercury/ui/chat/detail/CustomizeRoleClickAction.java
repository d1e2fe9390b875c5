/*
 * Zero-argument Kotlin function that runs a click on the role customization screen with the view
 * captured at construction. Index 0 runs the role click handler, and every other index runs the
 * role option click handler. Both receive the same fragment and view, and their result is
 * returned.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CustomizeRoleClickAction implements Function0 {
    public final int index;
    public final CustomizeRoleFragment fragment;
    public final View view;

    public CustomizeRoleClickAction(CustomizeRoleFragment customizeRoleFragment, View view, int i) {
        this.index = i;
        this.fragment = customizeRoleFragment;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        View view = this.view;
        CustomizeRoleFragment customizeRoleFragment = this.fragment;
        switch (i) {
            case 0:
                return CustomizeRoleFragment.onRoleClick(customizeRoleFragment, view);
            default:
                return CustomizeRoleFragment.onRoleOptionClick(customizeRoleFragment, view);
        }
    }
}
