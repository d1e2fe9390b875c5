/*
 * Single-argument callback that captures six values at construction. On invoke it passes them,
 * with the Long argument last, to revealWithId and returns that result.
 */
package com.zenlevo.mercury.ui.common;

import androidx.lifecycle.MutableLiveData;

import com.zenlevo.hermes.nav.NavFragment;
import kotlin.jvm.functions.Function1;

public final class RevealMediaFunction implements Function1 {
    public final long startTime;
    /**
     * endTime and count are boxed types and can hold null, unlike startTime and duration.
     */
    public final Long endTime;
    public final Integer count;
    public final long duration;
    public final NavFragment fragment;
    public final MutableLiveData owner;

    public RevealMediaFunction(
            long startTime,
            Long endTime,
            Integer count,
            long duration,
            NavFragment fragment,
            MutableLiveData owner) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.duration = duration;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument is cast to Long, so a non-Long input throws ClassCastException, while null
        // passes through to revealWithId.
        return RevealMediaKt.revealWithId(startTime,
                endTime,count,duration,fragment,owner,(Long) it);
    }
}
