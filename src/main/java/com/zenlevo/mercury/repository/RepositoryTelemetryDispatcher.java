package com.zenlevo.mercury.repository;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.rtc.TabUnreadDot;
import com.zenlevo.mercury.rtc.UnreadObject;
import com.zenlevo.mercury.ui.app.ApiActiveUserReporter;
import com.zenlevo.mercury.ui.user.detail.SubscribeUtilKt;

// One-argument function bound to a long value; selects its body by mode.
public final class RepositoryTelemetryDispatcher implements Function1 {
    public final int mode;
    public final long value;

    /**
     * Takes the value before the mode, the reverse of the field order.
     */
    public RepositoryTelemetryDispatcher(long value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 casts to Pair and mode 1 to UnreadObject. All other modes
        // cast to TelemetryParamBuilder. Any unlisted mode runs followTelemetry, and every target
        // receives the bound value first.
        switch (this.mode) {
            case 0:
                return BlockingManager.applyBlockState(this.value, (Pair) obj);
            case 1:
                return TabUnreadDot.isForThread(this.value, (UnreadObject) obj);
            case 2:
                return ApiActiveUserReporter.logPauseDurationParams(this.value, (TelemetryParamBuilder) obj);
            default:
                return SubscribeUtilKt.followTelemetry(this.value, (TelemetryParamBuilder) obj);
        }
    }
}
