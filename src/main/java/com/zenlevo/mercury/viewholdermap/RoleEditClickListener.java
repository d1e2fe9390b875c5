/*
 * Sends clicks in a role selection cell to one of two ViewHolderFactory handlers. Each handler
 * receives the cell's binding, its role edit holder and the clicked view, with the handler picked
 * by a fixed integer code.
 */
package com.zenlevo.mercury.viewholdermap;

import android.view.View;

import com.zenlevo.mercury.databinding.CellRoleSelectionBinding;
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder;

public final class RoleEditClickListener implements View.OnClickListener {
    // Selects which click handler is run for the role selection cell.
    public final int type;

    public final CellRoleSelectionBinding binding;
    public final RoleEditViewHolder roleEditViewHolder;

    /**
     * The binding and holder are stored without checks. The same pair is passed to whichever
     * handler type selects.
     */
    public RoleEditClickListener(CellRoleSelectionBinding binding, RoleEditViewHolder roleEditViewHolder, int type) {
        this.type = type;
        this.binding = binding;
        this.roleEditViewHolder = roleEditViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CellRoleSelectionBinding binding = this.binding;
        RoleEditViewHolder roleEditViewHolder = this.roleEditViewHolder;
        // Only code 0 reaches the primary handler. Every other value, including negatives, goes to
        // the secondary one.
        switch (type) {
            case 0:
                ViewHolderFactory.onRoleSelectionPrimaryClick(binding, roleEditViewHolder, view);
                break;
            default:
                ViewHolderFactory.onRoleSelectionSecondaryClick(binding, roleEditViewHolder, view);
                break;
        }
    }
}
