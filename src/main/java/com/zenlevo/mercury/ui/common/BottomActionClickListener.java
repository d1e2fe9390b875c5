/*
 * Sends a view click to BottomActionFragment's green-button or red-button handler, together with
 * the fragment and note holder captured at construction; the selector is final, so each instance
 * always calls the same handler.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class BottomActionClickListener implements View.OnClickListener {
    public final int selector;
    public final BottomActionFragment fragment;
    public final SmallNoteUIHolder holder;

    public BottomActionClickListener(BottomActionFragment fragment, SmallNoteUIHolder holder, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 means green; any other integer means red.
        switch (selector) {
            case 0:
                BottomActionFragment.onGreenButtonClicked(fragment, holder, view);
                return;
            default:
                BottomActionFragment.onRedButtonClicked(fragment, holder, view);
                return;
        }
    }
}
