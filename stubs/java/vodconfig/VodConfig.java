// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package vodconfig;

/** The player's cache settings. */
public class VodConfig {
    public final String cacheDirPath;
    public final long maxCacheSize;

    public VodConfig(String cacheDirPath, long maxCacheSize) {
        this.cacheDirPath = cacheDirPath;
        this.maxCacheSize = maxCacheSize;
    }
}
