/*
 * Forwards a compound button's checked-state change to one of two static handlers, picked by the
 * mode given at construction, passing along the stored target, the button and its new state.
 */
package com.zenlevo.mercury.ui.common.view;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The runtime type of target must match mode: TableSwitchCellHolder for 0, Chip for anything
     * else.
     */
    public final Object target;
    public final int mode;

    public CheckedChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                // The cast runs only when the button is toggled, so a wrongly typed target passes
                // the constructor and throws ClassCastException here instead.
                TableSwitchCellViewHolder.onCheckedChanged((TableSwitchCellHolder) this.target, compoundButton, z);
                return;
            default:
                Chip.jcSgNinTP2MBMgUCgZ0((Chip) this.target, compoundButton, z);
                return;
        }
    }
}
