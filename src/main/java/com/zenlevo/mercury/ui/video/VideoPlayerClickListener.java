/*
 * Carries a seek position from construction into a click, so VideoPlayerFragment can open the blog
 * from the view detail or from the blog content, depending on classId. The clicked view is passed
 * along as well.
 */
package com.zenlevo.mercury.ui.video;

import android.view.View;

public final class VideoPlayerClickListener implements View.OnClickListener {
    // Selects which fragment callback this listener forwards to.
    public final int classId;
    public final VideoPlayerFragment fragment;
    /**
     * Fixed when the listener is created, so every click forwards the same position. A different
     * position needs a new listener.
     */
    public final long seekPosition;

    public VideoPlayerClickListener(VideoPlayerFragment videoPlayerFragment, long seekPosition, int classId) {
        this.classId = classId;
        this.fragment = videoPlayerFragment;
        this.seekPosition = seekPosition;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        long seekPosition = this.seekPosition;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (classId) {
            case 0:
                VideoPlayerFragment.openBlogFromViewDetail(videoPlayerFragment, seekPosition, view);
                return;
            default:
                VideoPlayerFragment.openBlogFromBlogContent(videoPlayerFragment, seekPosition, view);
                return;
        }
    }
}
