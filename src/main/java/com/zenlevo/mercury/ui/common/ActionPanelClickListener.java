/*
 * Routes a view click to one of two static handlers on the action panel fragment, passing along
 * the fragment and the live data captured at construction together with the clicked view.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

import androidx.lifecycle.LiveData;

/**
 * Click listener for {@link ActionPanelFragment}; {@link #kind} selects the handler.
 */
public final class ActionPanelClickListener implements View.OnClickListener {

    public final int kind;
    public final ActionPanelFragment fragment;
    public final LiveData source;

    public ActionPanelClickListener(ActionPanelFragment fragment, LiveData source, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ActionPanelFragment.onPanelClick(fragment, source, v);
                return;
            // Every nonzero kind, negatives included, takes this branch and reaches the same
            // handler.
            default:
                ActionPanelFragment.launchDraftCountBackOnLabel145(fragment, source, v);
                return;
        }
    }
}
