/*
 * Exposes five VideoPlayerFragment actions as the no-argument invoke of Bq0hZHe4xM8Cd, with one
 * action chosen per instance by classId: saving media, reporting content, or one of three loads.
 * Each call runs the chosen static handler with the stored fragment and returns its result.
 */
package com.zenlevo.mercury.ui.video;

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd;

public final class VideoPlayerSupplier implements Bq0hZHe4xM8Cd {
    // Selects which fragment callback this function forwards to.
    public final int classId;
    public final VideoPlayerFragment fragment;

    public VideoPlayerSupplier(VideoPlayerFragment videoPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // Values 0 to 3 are matched explicitly; any other value, not only 4, loads the object
        // pool.
        switch (classId) {
            case 0:
                return VideoPlayerFragment.saveMedia(videoPlayerFragment);
            case 1:
                return VideoPlayerFragment.reportContent(videoPlayerFragment);
            case 2:
                return VideoPlayerFragment.loadSenderId(videoPlayerFragment);
            case 3:
                return VideoPlayerFragment.loadSender(videoPlayerFragment);
            default:
                return VideoPlayerFragment.loadObjectPool(videoPlayerFragment);
        }
    }
}
