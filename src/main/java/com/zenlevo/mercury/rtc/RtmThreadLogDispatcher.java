package com.zenlevo.mercury.rtc;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.ThreadLog;

// Telemetry builder callback for a thread log; selects its body by mode.
public final class RtmThreadLogDispatcher implements Function1 {
    public final int mode;
    public final long value;
    public final ThreadLog threadLog;
    /**
     * targetId and roleCode are boxed and may be null. They are passed through unchanged.
     */
    public final Long targetId;
    public final Integer roleCode;
    public final long startTime;

    public RtmThreadLogDispatcher(long value, ThreadLog threadLog, Long targetId, Integer roleCode, long startTime, int mode) {
        this.mode = mode;
        this.value = value;
        this.threadLog = threadLog;
        this.targetId = targetId;
        this.roleCode = roleCode;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 calls putRoleTakenParams and any other value calls putRoleReleasedParams. Both
        // receive the same captured fields in the same order, followed by the builder.
        switch (this.mode) {
            case 0:
                return RtmViewModelStore.putRoleTakenParams(this.value, this.threadLog, this.targetId, this.roleCode, this.startTime, (TelemetryParamBuilder) obj);
            default:
                return RtmViewModelStore.putRoleReleasedParams(this.value, this.threadLog, this.targetId, this.roleCode, this.startTime, (TelemetryParamBuilder) obj);
        }
    }
}
