/*
 * Adapts three helper calls to the one-argument Function1 shape, so one class can serve wherever a
 * value callback is expected. The constructor fixes the opcode and captured objects, and invoke
 * forwards them with the incoming value to the helper that opcode selects. All fields are final.
 */
package com.zenlevo.hermes.utils;

import app.ui.sheet.FrameCopyTask;

import android.os.Handler;

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.ThreadLog;
import com.zenlevo.mercury.rtc.RtmThreadModel;
import com.zenlevo.mercury.rtc.RtmViewModelStore;

/**
 * Value callback whose opcode picks postDelayedOnChange, emitAfterDelay or putThreadQuitParams. The
 * meaning and type of handler and runnable change with the opcode.
 */
public final class DelayedPostAction implements kotlin.jvm.functions.Function1 {
    public final int opcode;
    public final Object handler;
    public final Object runnable;
    public final long delayMillis;

    /**
     * Fixes opcode to 0, so this form always routes to postDelayedOnChange with a real Handler and
     * FrameCopyTask.
     */
    public DelayedPostAction(Handler handler, FrameCopyTask frameCopyTask, long delayMillis) {
        this.opcode = 0;
        this.handler = handler;
        this.runnable = frameCopyTask;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.opcode) {
            case 0:
                return LiveDataUtilKt.postDelayedOnChange((Handler) this.handler, (Runnable) this.runnable, this.delayMillis, value);
            case 1:
                return LiveDataUtilKt.emitAfterDelay((androidx.lifecycle.WnGSXUOuIX7ku1Rz) this.handler, this.delayMillis, (juV4ToQo1O1zgtYU1yPy2N) this.runnable, value);
            // Any opcode other than 0 or 1, including negative ones, lands here and casts value to
            // TelemetryParamBuilder.
            default:
                return RtmViewModelStore.putThreadQuitParams((ThreadLog) this.handler, this.delayMillis, (RtmThreadModel) this.runnable, (TelemetryParamBuilder) value);
        }
    }

    /**
     * Takes delayMillis before runnable, unlike the other constructor; because invoke casts the
     * fields, objects that do not match the opcode fail with ClassCastException only when invoked.
     */
    public DelayedPostAction(Object handler, long delayMillis, Object runnable, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.runnable = runnable;
    }
}
