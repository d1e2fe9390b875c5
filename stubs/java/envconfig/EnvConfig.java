// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package envconfig;

import android.content.Context;
import vodconfig.VodConfig;

/** The SDK's fixed settings. */
public class EnvConfig {
    public final Context applicationContext;
    public final String appId;
    public final String appName;
    public final String appVersion;
    public final String appChannel;
    public final String licenseUri;
    public final VodConfig vodConfig;

    public EnvConfig(ConfigBuilder builder) {
        applicationContext = builder.applicationContext;
        appId = builder.appId;
        appName = builder.appName;
        appVersion = builder.appVersion;
        appChannel = builder.appChannel;
        licenseUri = builder.licenseUri;
        vodConfig = builder.vodConfig;
    }
}
