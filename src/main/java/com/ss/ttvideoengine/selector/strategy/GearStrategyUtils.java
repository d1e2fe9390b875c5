/*
 * Groups static helpers for gear-strategy calls, each taking a listener, a video model, a map and
 * an int; the class is abstract, so it cannot be instantiated directly.
 */
package com.ss.ttvideoengine.selector.strategy;

import com.ss.ttvideoengine.model.IVideoModel;

import java.util.Map;

public abstract class GearStrategyUtils {
    public static Map fetchGearOptions(IGearStrategyListener strategyListener, IVideoModel videoModel, Map map, int i) {
        return null;
    }

    public static void notifyGearFailure(IGearStrategyListener strategyListener, IVideoModel videoModel, Map map, int i, Object obj) {
    }

    public static void notifyGearOptions(IGearStrategyListener strategyListener, IVideoModel videoModel, Map map, int i, Object obj) {
    }
}
