// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.pandora.common.applog;

import android.content.Context;

/** The SDK's event log hook; the log service is not part of this build, so nothing is sent. */
public class AppLogWrapper {
    public static void init(Context context, String appId, String channel, boolean enabled) {
    }
}
