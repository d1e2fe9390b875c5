// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.data;

public enum AudioRoute {
    AUDIO_ROUTE_UNKNOWN(-1),
    AUDIO_ROUTE_EARPIECE(2),
    AUDIO_ROUTE_SPEAKERPHONE(3);

    private final int value;

    AudioRoute(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
