/*
 * Wraps a store, an id and a text so that a Throwable passed to invoke reaches one of two
 * RtmViewModelStore error handlers along with them.
 */
package com.zenlevo.mercury.rtc;

import kotlin.jvm.functions.Function1;

public final class RtmErrorCallback implements Function1 {
    /**
     * Zero routes to onSendMediaListError, and every other value routes to
     * onSendMediaMessageError.
     */
    public final int kind;
    public final long id;
    public final RtmViewModelStore store;
    public final String text;

    public RtmErrorCallback(RtmViewModelStore rtmViewModelStore, long id, String text, int kind) {
        this.kind = kind;
        this.store = rtmViewModelStore;
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        Throwable error = (Throwable) arg;
        switch (kind) {
            case 0:
                return RtmViewModelStore.onSendMediaListError(this.store, this.id, this.text, error);
            default:
                return RtmViewModelStore.onSendMediaMessageError(this.store, this.id, this.text, error);
        }
    }
}
