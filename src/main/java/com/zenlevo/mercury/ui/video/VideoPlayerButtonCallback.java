/*
 * Implements the one-argument invoke of KeT4R4fIdfAxsq9b8ORJ. It forwards an ImageButton to
 * VideoPlayerFragment's back or more-button handler, chosen by classId, and returns that handler's
 * result.
 */
package com.zenlevo.mercury.ui.video;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import android.widget.ImageButton;

public final class VideoPlayerButtonCallback implements KeT4R4fIdfAxsq9b8ORJ {
    // Selects which fragment callback this function forwards to.
    public final int classId;
    public final VideoPlayerFragment fragment;

    public VideoPlayerButtonCallback(VideoPlayerFragment videoPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // The argument is cast before branching, so it must be an ImageButton whichever handler is
        // chosen. A classId of 0 means back, and every other value means the more button.
        ImageButton imageButton = (ImageButton) obj;

        switch (classId) {
            case 0:
                return VideoPlayerFragment.onBackButtonClick(videoPlayerFragment, imageButton);
            default:
                return VideoPlayerFragment.onMoreButtonClick(videoPlayerFragment, imageButton);
        }
    }
}
