/*
 * Holds the settings for a gear strategy: a listener and a free-form extra config string. Both
 * setters return the same instance so calls can be chained, and toString prints both fields, with
 * the extra config in single quotes.
 */
package com.ss.ttvideoengine.selector.strategy;

import com.zenlevo.mercury.ui.app.AppHelpers;

public class GearStrategyConfig {
    private String mExtraConfig;
    private IGearStrategyListener mGearStrategyListener;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GearStrategyConfig{mGearStrategyListener=");
        sb.append(this.mGearStrategyListener);
        sb.append(", mExtraConfig='");
        return AppHelpers.appendToString(sb, this.mExtraConfig, "'}");
    }

    public String getExtraConfig() {
        return this.mExtraConfig;
    }

    public IGearStrategyListener getGearStrategyListener() {
        return this.mGearStrategyListener;
    }

    /**
     * The value is stored as given, null included, with no check, and getExtraConfig returns it
     * unchanged.
     */
    public GearStrategyConfig setExtraConfig(String str) {
        this.mExtraConfig = str;
        return this;
    }

    public GearStrategyConfig setGearStrategyListener(IGearStrategyListener iGearStrategyListener) {
        this.mGearStrategyListener = iGearStrategyListener;
        return this;
    }
}
