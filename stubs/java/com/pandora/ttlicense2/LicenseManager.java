// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.pandora.ttlicense2;

import android.content.Context;

/**
 * The SDK's licence check. No licence is ever accepted here: addLicense always refuses, so the
 * player (TTVideoEngine) never holds one.
 */
public class LicenseManager {
    private static final LicenseManager INSTANCE = new LicenseManager();
    private String license;

    public static void init(Context context) {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    public void addLicense(String uri, Object callback) {
        throw new IllegalStateException("licence refused: " + uri);
    }

    /** Whether a licence was accepted. */
    public boolean hasLicense() {
        return license != null;
    }
}
