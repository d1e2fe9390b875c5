/*
 * Adapts one of two RtmViewModelStore parameter writers to a one-argument function. invoke casts
 * its argument to TelemetryParamBuilder and forwards it together with the stored value and
 * playVideoLog.
 */
package com.zenlevo.mercury.rtc;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.PlayVideoLog;

public final class PlayVideoTelemetryCallback implements Function1 {
    /**
     * Zero selects the started-params writer, and any other value selects the ended-params writer.
     */
    public final int kind;
    public final long value;
    public final PlayVideoLog playVideoLog;

    public PlayVideoTelemetryCallback(long value, PlayVideoLog playVideoLog, int kind) {
        this.kind = kind;
        this.value = value;
        this.playVideoLog = playVideoLog;
    }

    @Override
    public final Object invoke(Object arg) {
        TelemetryParamBuilder telemetryParamBuilder = (TelemetryParamBuilder) arg;
        switch (kind) {
            case 0:
                return RtmViewModelStore.putVideoPlayStartedParams(value, playVideoLog, telemetryParamBuilder);
            default:
                return RtmViewModelStore.putVideoPlayEndedParams(value, playVideoLog, telemetryParamBuilder);
        }
    }
}
