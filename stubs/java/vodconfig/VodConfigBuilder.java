// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package vodconfig;

import android.content.Context;

public class VodConfigBuilder {
    private final Context context;
    public String cacheDirPath;
    public long maxCacheSize;

    public VodConfigBuilder(Context context) {
        this.context = context;
    }

    public VodConfig build() {
        return new VodConfig(cacheDirPath, maxCacheSize);
    }
}
