/*
 * Holds a video index and priority pair describing a video subscription, set once in the
 * constructor and read through getters that native code calls.
 */
package com.ss.bytertc.engine;

import org.webrtc.CalledByNative;

public class SubscribeVideoConfig {
    /**
     * Marked as called from native code, so this getter's name and signature must stay unchanged.
     */
    @CalledByNative
    public int getPriority() {
        return priority;
    }

    @CalledByNative
    public int getVideoIndex() {
        return videoIndex;
    }

    private int videoIndex;
    private int priority;

    /**
     * Both values are stored as given, with no range check.
     */
    public SubscribeVideoConfig(int videoIndex, int priority) {
        this.videoIndex = videoIndex;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "SubscribeVideoConfig{" +
                "videoIndex=" + videoIndex +
                ", priority=" + priority +
                '}';
    }
}
