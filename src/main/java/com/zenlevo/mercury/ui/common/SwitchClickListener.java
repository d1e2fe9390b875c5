/*
 * Routes a click to one of three static handlers that capture nothing and get only the clicked
 * view: block for selector 0, add-option button for 1, reveal-media for any other value.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int selector;

    public SwitchClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                LockedStatusImageViewHolder.onBlockClick(view);
                return;
            case 1:
                OptionAddViewHolder.onAddOptionButtonClick(view);
                return;
            default:
                RevealMediaKt.onRevealMediaClick(view);
                return;
        }
    }
}
