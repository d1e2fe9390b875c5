/*
 * Adapts a captured dialog host into a one-argument callback that hands the incoming value to one
 * of three resume or resolve helpers, chosen by opcode.
 */
package com.zenlevo.hermes.utils;

public final class RetryTask implements kotlin.jvm.functions.Function1 {
    public final int opcode;
    public final DialogHosts.DialogHost owner;

    public RetryTask(DialogHosts.BitmapResultCallback bitmapResultCallback, int opcode) {
        this.opcode = opcode;
        this.owner = bitmapResultCallback;
    }

    @Override
    public final Object invoke(Object value) {
        int opcode = this.opcode;
        DialogHosts.DialogHost dialogHost = this.owner;
        switch (opcode) {
            case 0:
                return BackgroundWorker.resolveResult(dialogHost, value);
            case 1:
                // value is cast to Boolean here, so a non-Boolean result throws ClassCastException
                // while null passes through.
                return LiveDataUtilKt.resumeWithFlag(dialogHost, (Boolean) value);
            default:
                return LiveDataUtilKt.resumeWithValue(dialogHost, value);
        }
    }
}
