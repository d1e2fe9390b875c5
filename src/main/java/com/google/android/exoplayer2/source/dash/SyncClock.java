/*
 * Works over an AdapterHelper. sync waits on the helper's worker, then rethrows any pending
 * RemoteError. syncClock copies the shared FactoryDelegate time onto the helper and marks it
 * released.
 */
package com.google.android.exoplayer2.source.dash;

import common.IntArgLambda3;

import source.RemoteError;

import support.CodecWrapper;
import support.FactoryDelegate;

public final class SyncClock implements CodecWrapper, IntArgLambda3 {
    
    public final AdapterHelper helper;

    public SyncClock(AdapterHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void sync() {
        try {
            AdapterHelper helper = this.helper;

            WorkerThread worker = helper.worker;
            worker.sync();

            RemoteError error = helper.pendingError;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged, so a RemoteError escapes although
            // sync declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final void syncClock() {
        AdapterHelper helper = this.helper;
        long time;
        // Holding the lock keeps enabled and timeValue consistent with each other while both are
        // read.
        synchronized (FactoryDelegate.lock) {
            // -9223372036854775807L marks an unset time.
            time = FactoryDelegate.enabled ? FactoryDelegate.timeValue : -9223372036854775807L;
        }
        // The time is stored before setReleased(true) runs.
        helper.syncTime = time;
        helper.setReleased(true);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type lets callers write a throw
        // statement that the compiler treats as ending the method.
        throw (T) thrown;
    }
}
