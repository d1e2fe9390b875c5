// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.ss.ttm.player;

import java.nio.ByteBuffer;

/** An audio processor the player hands its decoded audio to. */
public abstract class VoiceTrait {
    public static class AudioMediaInfo {
        public int mSampleRate;
        public int mChannels;
    }

    public static class AudioFrameInfo {
        public ByteBuffer[] mBuffers;
        public int mSamples;
        public long mTimestamp;
    }

    public VoiceTrait(int type, int flags, long handle) {
    }

    public abstract int audioOpen(AudioMediaInfo info);
    public abstract int audioWrite(AudioFrameInfo info);
    public abstract void audioFlush();
    public abstract void audioClose();
    public abstract void audioPause();
    public abstract void audioResume();
    public abstract int getLatency();
}
