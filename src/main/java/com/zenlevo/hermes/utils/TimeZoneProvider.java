/*
 * Supplies the current time-zone offset in minutes (opcode 0) or zone ID (any other opcode),
 * calling TimeZoneUtils on every invoke rather than caching.
 */
package com.zenlevo.hermes.utils;

public final class TimeZoneProvider implements kotlin.jvm.functions.Function0 {
    public final int opcode;

    public TimeZoneProvider(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return TimeZoneUtils.currentTimezoneOffsetInMinutes();
            default:
                return TimeZoneUtils.currentTimeZoneId();
        }
    }
}
