// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine;

public class VideoEncoderConfig {
    public enum EncoderPreference { Disabled, MaintainFramerate, MaintainQuality, Balance }

    public int width;
    public int height;
    public int frameRate;
    public int maxBitrate;
    public EncoderPreference encodePreference = EncoderPreference.MaintainFramerate;
}
