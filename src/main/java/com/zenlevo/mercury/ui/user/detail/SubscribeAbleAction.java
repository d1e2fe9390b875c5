/*
 * Captures the six arguments of a subscribe action at construction, so the call can be made later
 * as a no-argument Kotlin function. Invoking it delegates to the SubscribeAble default
 * implementation and returns that result.
 */
package com.zenlevo.mercury.ui.user.detail;

import kotlin.jvm.functions.Function0;

public final class SubscribeAbleAction implements Function0 {
    public final int type;
    public final int position;
    /**
     * Stored as a long and passed on unchanged; no unit conversion happens here.
     */
    public final long delay;
    public final boolean enabled;
    public final boolean animated;
    public final SubscribeAble subscribable;

    public SubscribeAbleAction(int type, int position, long delay, boolean enabled, boolean animated, SubscribeAble settingsItemClickListener) {
        this.type = type;
        this.position = position;
        this.delay = delay;
        this.enabled = enabled;
        this.animated = animated;
        subscribable = settingsItemClickListener;
    }

    @Override
    public final Object invoke() {
        // The subscribable passes first, then the remaining arguments in constructor order.
        return SubscribeAble.DefaultImpls.onSubscribeAction(this.subscribable, this.type, this.position, this.delay, this.enabled, this.animated);
    }
}
