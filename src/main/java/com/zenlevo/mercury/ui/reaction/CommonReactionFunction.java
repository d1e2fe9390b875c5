/*
 * Adapts a telemetry callback to Kotlin's one-argument function type by passing the received
 * builder and the captured ReactTarget to one of two static helpers. The selector fixed at
 * construction chooses the helper.
 */
package com.zenlevo.mercury.ui.reaction;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;

public final class CommonReactionFunction implements Function1 {
    public final int selector;
    public final ReactTarget target;
    public CommonReactionFunction(ReactTarget target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                // The argument is cast to TelemetryParamBuilder, so any other type throws
                // ClassCastException.
                return CommonReactionActionsKt$addCommonReaction$1.logObjectParams(target, (TelemetryParamBuilder) argument);
            // Every selector other than 0, including negatives, reaches logParentParams.
            default:
                return CommonReactionActionsKt$addCommonReaction$1.logParentParams(target, (TelemetryParamBuilder) argument);
        }
    }
}
