/*
 * Turns a click into one of three static ScreeningRoomVideoPlayerFragment handlers, chosen by the
 * index captured at construction. The handler receives the fragment and the clicked view.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

/**
 * Click listener that forwards to the ScreeningRoomVideoPlayerFragment handler selected by index.
 */
public final class ScreeningRoomClickListener implements View.OnClickListener {
    public final int index;
    public final ScreeningRoomVideoPlayerFragment fragment;

    public ScreeningRoomClickListener(ScreeningRoomVideoPlayerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ScreeningRoomVideoPlayerFragment.onScreenTapped(fragment, view);
                return;
            }
            case 1: {
                ScreeningRoomVideoPlayerFragment.toggleControlPage(fragment, view);
                return;
            }
            // Index 2 and any index other than 0 or 1 toggle the zoom-out visibility. A wrong
            // index therefore still runs a handler instead of doing nothing.
            case 2:
            default: {
                ScreeningRoomVideoPlayerFragment.toggleZoomOutVisibility(fragment, view);
                return;
            }
        }
    }
}
