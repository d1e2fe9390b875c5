/*
 * Holds pingback setup values as public mutable fields with no logic; callers fill and read them
 * directly.
 */
package pingback.settings;

import android.content.Context;

import billing.ActivityLaunchAdapter;

public final class PingbackConfig {
    public String appVersion;
    public String apiKey;
    public Context context;
    public ActivityLaunchAdapter pingbackClient;
    public String baseUrl;
    public String sdkName;
    public String analyticsId;
}
