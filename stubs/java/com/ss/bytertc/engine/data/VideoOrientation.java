// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
package com.ss.bytertc.engine.data;

public enum VideoOrientation {
    Adaptive(0),
    Portrait(1),
    Landscape(2);

    private final int value;

    VideoOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static VideoOrientation fromId(int id) {
        for (VideoOrientation o : values()) {
            if (o.value == id) return o;
        }
        return Adaptive;
    }
}
