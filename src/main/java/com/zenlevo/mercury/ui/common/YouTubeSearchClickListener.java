/*
 * Routes a click to the cancel, search or picker handler of YouTuBeSearchFragment, chosen by the
 * selector given at construction, passing the captured fragment and the clicked view.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class YouTubeSearchClickListener implements View.OnClickListener {
    public final int selector;
    public final YouTuBeSearchFragment fragment;

    public YouTubeSearchClickListener(YouTuBeSearchFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 2 and any value outside 0 to 1 open the YouTube picker.
        switch (selector) {
            case 0:
                YouTuBeSearchFragment.onCancelClicked(fragment, view);
                return;
            case 1:
                YouTuBeSearchFragment.onSearchClicked(fragment, view);
                return;
            default:
                YouTuBeSearchFragment.openYouTubePicker(fragment, view);
                return;
        }
    }
}
