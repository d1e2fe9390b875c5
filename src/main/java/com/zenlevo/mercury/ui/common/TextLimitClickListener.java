/*
 * Handles clicks for a captured TextLimitView, focusing its edit view for selector 0 and clearing
 * its text for any other selector.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class TextLimitClickListener implements View.OnClickListener {
    public final int selector;
    public final TextLimitView view;

    public TextLimitClickListener(TextLimitView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    /**
     * The parameter shadows the field, so this.view is needed to reach the captured TextLimitView.
     */
    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                TextLimitView.focusEditView(this.view, view);
                return;
            default:
                TextLimitView.clearText(this.view, view);
                return;
        }
    }
}
