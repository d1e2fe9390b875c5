/*
 * Captures a long value and an activity log so that a telemetry parameter builder, supplied later,
 * can be filled by one of two store helpers. Mode 0 routes to the quit-params helper and every
 * other mode to the joined-params helper. Both receive the value, then the log, then the builder.
 */
package com.zenlevo.mercury.rtc;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.ActivityLog;

// Telemetry builder callback for an activity log; selects its body by mode.
public final class RtmTelemetryDispatcher implements Function1 {
    public final int mode;
    public final long value;
    public final ActivityLog activityLog;

    public RtmTelemetryDispatcher(long value, ActivityLog activityLog, int mode) {
        this.mode = mode;
        this.value = value;
        this.activityLog = activityLog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return RtmViewModelStore.putActivityQuitParams(this.value, this.activityLog, (TelemetryParamBuilder) obj);
            default:
                return RtmViewModelStore.putActivityJoinedParams(this.value, this.activityLog, (TelemetryParamBuilder) obj);
        }
    }
}
