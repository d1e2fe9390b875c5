// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package envconfig;

import android.content.Context;
import vodconfig.VodConfig;

/** The SDK's settings before they are fixed in an EnvConfig. */
public class ConfigBuilder {
    public Context applicationContext;
    public String appId;
    public String appName;
    public String appVersion;
    public String appChannel;
    public String licenseUri;
    public VodConfig vodConfig;
}
