// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package bootstrap;

/** The SDK's start of its background services; there are none here. */
public class Bootstrap {
    public static final Bootstrap INSTANCE = new Bootstrap();
    private boolean started;

    public void start() {
        started = true;
    }
}
