// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_COMMUNICATION(0);

    private final int value;

    ChannelProfile(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
