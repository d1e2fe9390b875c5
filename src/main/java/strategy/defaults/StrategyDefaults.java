/*
 * Fixed fallback values for strategy lookups: every method ignores the state supplier and its
 * other inputs, and returns either a constant or the caller's default, so no result ever depends
 * on supplied state.
 */
package strategy.defaults;

import com.bytedance.vcloud.strategy.IStrategyStateSupplier;

public abstract class StrategyDefaults {
    public static double getDefaultDouble(IStrategyStateSupplier stateSupplier) {
        return -1.0;
    }

    public static String getStringOrDefault(IStrategyStateSupplier iStrategyStateSupplier,
                                            String str, String defaultValue, int i,
                                            Object obj) {
        return defaultValue;
    }

    public static String getStringOrEmpty(IStrategyStateSupplier stateSupplier,
                                          String key, String defaultValue,
                                          int i) {
        // Unlike the two sibling string methods, this returns an empty string and not the passed
        // defaultValue.
        return "";
    }

    public static String getStringOrFallback(IStrategyStateSupplier stateSupplier,
                                             String key, String defaultValue, int i,
                                             Object obj) {
        return defaultValue;
    }
}
