/*
 * Click listener that pairs a navigation fragment with a LiveData state. It forwards both, with
 * the clicked view, to the reveal handler for id 0 or to the hide handler otherwise.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.nav.NavFragment;

public final class NavFragmentClickListener implements View.OnClickListener {
    public final NavFragment fragment;
    /**
     * Handed on as given; this class never reads or observes it itself.
     */
    public final LiveData state;
    public final int id;

    public NavFragmentClickListener(NavFragment navFragment, LiveData state, int i) {
        this.id = i;
        this.fragment = navFragment;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            RevealMediaKt.onHideClick(this.fragment, this.state, view);
        } else {
            RevealMediaKt.onRevealClick(this.fragment, this.state, view);
        }
    }
}
