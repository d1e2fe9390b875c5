// Stand-in for the ByteDance RTC engine's log helper (the engine is not served): lines go to the
// device log under the given tag.
package com.ss.bytertc.engine.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
