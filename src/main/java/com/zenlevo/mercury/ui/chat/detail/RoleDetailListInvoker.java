/*
 * Zero-argument Kotlin function that runs a role list item's action with the fragment, view and
 * role holder captured at construction. The index picks the action: binding the item, reacting to
 * a loaded role, flag, report or remove.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RoleDetailListInvoker implements Function0 {
    public final int index;
    public final RoleDetailListFragment fragment;
    public final RoleDetailHolder holder;
    public final View view;

    /**
     * The parameter order (fragment, view, holder, index) differs from the field order, so call
     * sites must pass the view before the holder.
     */
    public RoleDetailListInvoker(RoleDetailListFragment roleDetailListFragment, View view, RoleDetailHolder roleDetailHolder, int i) {
        this.index = i;
        this.fragment = roleDetailListFragment;
        this.view = view;
        this.holder = roleDetailHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        RoleDetailListFragment roleDetailListFragment = this.fragment;
        RoleDetailHolder roleDetailHolder = this.holder;
        View view = this.view;
        // Indexes 0 to 3 map one-to-one onto bind, loaded, flag and report. Any other value, such
        // as 4 or 9, runs remove.
        switch (i) {
            case 0:
                return RoleDetailListFragment.bindRoleItem$lambda$26(roleDetailListFragment, view, roleDetailHolder);
            case 1:
                return RoleDetailListFragment.onRoleLoaded$lambda$31(roleDetailListFragment, view, roleDetailHolder);
            case 2:
                return RoleDetailListFragment.onFlagClick$lambda$35(roleDetailListFragment, view, roleDetailHolder);
            case 3:
                return RoleDetailListFragment.onReportClick$lambda$36(roleDetailListFragment, view, roleDetailHolder);
            default:
                return RoleDetailListFragment.onRemoveClick$lambda$37(roleDetailListFragment, view, roleDetailHolder);
        }
    }
}
