/*
 * Binds a store to a one-argument callback. Mode 0 casts the argument to the imported type and
 * hands it to flushPendingVotedQi. Any other mode hands an RtmMessage to
 * sendControlMessageDebounced. Both static calls receive the captured store first.
 */
package com.zenlevo.mercury.rtc;

import kotlin.jvm.functions.Function1;

import aiWAn2MZDvyG.zdyd1oQ48oVOG;

import com.zenlevo.mercury.model.RtmMessage;

// One-argument function bound to a store; selects its body by mode.
public final class RtmStoreDispatcher implements Function1 {
    public final int mode;
    public final RtmViewModelStore store;

    public RtmStoreDispatcher(RtmViewModelStore store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return RtmViewModelStore.flushPendingVotedQi(this.store, (zdyd1oQ48oVOG) obj);
            default:
                return RtmViewModelStore.sendControlMessageDebounced(this.store, (RtmMessage) obj);
        }
    }
}
