/*
 * Dispatches a click on a role detail view to one of two handlers on the captured fragment, both
 * given the clicked view. Kind 0 goes to the role player handler and any other kind to the more
 * button handler.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class RoleDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final RoleDetailFragment fragment;

    public RoleDetailClickListener(RoleDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        RoleDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                RoleDetailFragment.onRolePlayerClick(fragment, view);
                return;
            default:
                RoleDetailFragment.onMoreButtonClick(fragment, view);
                return;
        }
    }
}
