// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.data;

public enum AudioChannel {
    AUDIO_CHANNEL_AUTO(-1),
    AUDIO_CHANNEL_MONO(1),
    AUDIO_CHANNEL_STEREO(2);

    private final int value;

    AudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static AudioChannel fromId(int id) {
        for (AudioChannel c : values()) {
            if (c.value == id) return c;
        }
        return AUDIO_CHANNEL_AUTO;
    }
}
