/*
 * Turns a captured source and mapping function into a one-argument callback that LiveDataUtilKt
 * applies to each incoming value.
 */
package com.zenlevo.hermes.utils;

import DialogHosts.SourceHost;

public final class EncodeOptions implements kotlin.jvm.functions.Function1 {
    public final int opcode;
    public final SourceHost source;
    public final kotlin.jvm.functions.Function1 function;

    public EncodeOptions(SourceHost sourceHost, kotlin.jvm.functions.Function1 valueFunction, int opcode) {
        this.opcode = opcode;
        this.source = sourceHost;
        this.function = valueFunction;
    }

    @Override
    public final Object invoke(Object value) {
        int opcode = this.opcode;
        kotlin.jvm.functions.Function1 valueFunction = this.function;
        SourceHost sourceHost = this.source;
        // Opcode 0 uses applyMapping; every other opcode, not only 1, goes to applySwitchMapping
        // with the same source and function.
        switch (opcode) {
            case 0:
                return LiveDataUtilKt.applyMapping(sourceHost, valueFunction, value);
            default:
                return LiveDataUtilKt.applySwitchMapping(sourceHost, valueFunction, value);
        }
    }
}
