// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.video;

/** A video frame handed to the engine: a texture of a given size and time. */
public class VideoFrame {
    public final int textureId;
    public final int width;
    public final int height;
    public final long timeStampUs;

    public VideoFrame(int textureId, int width, int height, long timeStampUs) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.timeStampUs = timeStampUs;
    }
}
