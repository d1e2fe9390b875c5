package debug;

/**
 * Whether the lifecycle forwarders log each event they see, and the log tag they use.
 */
public abstract class DebugConfig {
    public static boolean DEBUG = false;
    public static final String TAG = "Jotter";
}
