// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine;

public abstract class RTCEngine {
    private VideoEncoderConfig screenVideoEncoderConfig;

    public int setScreenVideoEncoderConfig(VideoEncoderConfig config) {
        screenVideoEncoderConfig = config;
        return 0;
    }
}
