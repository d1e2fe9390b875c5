/*
 * Holds two boolean flags, both false until the caller sets them.
 */
package billing;

public final class FeatureSupport {
    public boolean subscriptionsSupported;
    public boolean priceChangeSupported;
}
