/*
 * Holds an enabled flag and, when it is set, starts a background thread that fetches global SDK
 * parameters from a URL built out of device and app details. scheduleFetch runs a timer task after
 * a 5000 ms delay. fetchSettings only logs and returns when the flag is false. buildFetchUrl
 * assembles the query from the shared singleton config and android.os.Build.
 */
package app.settings;

import app.singleton.SingletonHolder;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;

public final class FetchSettings {

    public static FetchSettings instance = null;

    public boolean enabled = false;

    public FetchSettings() {
    }

    public FetchSettings(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Leaves enabled at its default false, so fetchSettings on such an instance only logs.
     */
    public FetchSettings(int ignored) {
    }

    /**
     * The timer fires once, 5000 ms after this call, on the Timer's own thread.
     */
    public static void scheduleFetch(FetchSettings settings) {
        new Timer().schedule(new FetchTasks.FetchTask(settings), 5000L);
    }

    public void fetchSettings() {
        if (!this.enabled) {
            Log.i("FetchSettingsManager", "Ignore fetch sdk parames");
            return;
        }
        String url = buildFetchUrl();
        // The URL goes to the runnable as is, even when buildFetchUrl returned null.
        Thread thread = new Thread(new FetchTasks.FetchRunnable(0, this, url));
        thread.start();
    }

    // Builds the request URL for the global SDK params; null when there is no base URL or no parameter.
    private String buildFetchUrl() {
        String sdkParamsUrl = "";
        if (TextUtils.isEmpty(sdkParamsUrl)) {
            return null;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("device_platform", "android");
        hashMap.put("aid", SingletonHolder.getInstance().config.appId);
        hashMap.put("device_id", "");
        hashMap.put("user_id", "");
        hashMap.put("device_type", Build.MODEL);
        hashMap.put("os_version", Build.VERSION.RELEASE);
        hashMap.put("sdk_version", "1.37.200.5");
        hashMap.put("app_version_code", null);
        hashMap.put("project_key", "ttsdk");
        StringBuilder sb = new StringBuilder();
        try {
            // HashMap keeps no set order, so parameter order in the query can vary. Entries with
            // null or empty values, such as app_version_code and the empty ids, are skipped.
            for (String str : (Set<String>) hashMap.keySet()) {
                if (!TextUtils.isEmpty((CharSequence) hashMap.get(str))) {
                    String encode = URLEncoder.encode((String) hashMap.get(str), "UTF-8");
                    sb.append("&");
                    sb.append(str);
                    sb.append("=");
                    sb.append(encode);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (sb.length() == 0) {
            return null;
        }
        // Each pair was appended with a leading ampersand, so substring(1) drops the first one:
        // "&aid=1&device_platform=android" becomes "aid=1&device_platform=android".
        String format = String.format("%s/neptune/platform/v2/external/sched_config/GetGlobalSdkParams?%s", sdkParamsUrl, sb.substring(1));
        return format;
    }
}
