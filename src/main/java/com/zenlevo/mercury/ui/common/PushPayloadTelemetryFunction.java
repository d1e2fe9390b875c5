/*
 * Defers filling the app-quit telemetry parameters until a parameter builder is supplied, then
 * passes the captured timestamp, flag and payload with it to one static helper and returns that
 * helper's result.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Fills push payload telemetry parameters for the given {@link TelemetryParamBuilder}.
 */
public final class PushPayloadTelemetryFunction implements Function1 {

    public final int kind;
    public final long timestamp;
    public final boolean flag;
    public final PushDataPayload payload;

    public PushPayloadTelemetryFunction(long timestamp, boolean flag, PushDataPayload payload, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object k) {
        // The argument must be a TelemetryParamBuilder; any other type fails the cast when the
        // function is invoked.
        return NotificationUtilKt$handlePushPayloadImpl$3.fillAppQuitParams(
                timestamp, flag, payload, (TelemetryParamBuilder) k);
    }
}
