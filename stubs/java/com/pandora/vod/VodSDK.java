// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.pandora.vod;

import envconfig.EnvConfig;

public class VodSDK {
    private static EnvConfig config;

    public static void init(EnvConfig value) {
        config = value;
    }
}
