// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.video.builder;

import android.opengl.EGLContext;
import com.ss.bytertc.engine.data.ColorSpace;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoFrame;

public class GLTextureVideoFrameBuilder {
    private int textureId;
    private int width;
    private int height;
    private long timeStampUs;

    public GLTextureVideoFrameBuilder(VideoPixelFormat format) {
    }

    public GLTextureVideoFrameBuilder setTextureID(int id) { textureId = id; return this; }
    public GLTextureVideoFrameBuilder setWidth(int value) { width = value; return this; }
    public GLTextureVideoFrameBuilder setHeight(int value) { height = value; return this; }
    public GLTextureVideoFrameBuilder setRotation(VideoRotation rotation) { return this; }
    public GLTextureVideoFrameBuilder setTextureMatrix(float[] matrix) { return this; }
    public GLTextureVideoFrameBuilder setTimeStampUs(long value) { timeStampUs = value; return this; }
    public GLTextureVideoFrameBuilder setColorSpace(ColorSpace colorSpace) { return this; }
    public GLTextureVideoFrameBuilder setEGLContext(EGLContext context) { return this; }

    public VideoFrame build() {
        return new VideoFrame(textureId, width, height, timeStampUs);
    }
}
