// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    /** Volume, 0 to 255. */
    public int linearVolume;
    /** 1 while voice is detected. */
    public int vad;
}
