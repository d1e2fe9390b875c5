// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package env;

import envconfig.EnvConfig;

/** Holds the SDK's configuration once it is set up. */
public class EnvHolder {
    private static final EnvHolder INSTANCE = new EnvHolder();
    public static boolean appLogEnabled;
    public EnvConfig config;

    public static EnvHolder getInstance() {
        return INSTANCE;
    }
}
