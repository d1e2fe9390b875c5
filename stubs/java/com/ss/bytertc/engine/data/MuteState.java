// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.data;

public enum MuteState {
    MUTE_STATE_OFF(0),
    MUTE_STATE_ON(1);

    private final int value;

    MuteState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
