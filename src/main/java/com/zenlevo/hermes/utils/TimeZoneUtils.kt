package com.zenlevo.hermes.utils

import java.util.TimeZone

/**
 * The device's time zone as the backend wants it: the current offset from UTC in minutes
 * (daylight saving included) and the zone id.
 */
object TimeZoneUtils {
    @JvmStatic
    fun currentTimezoneOffsetInMinutes(): Int =
        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000

    @JvmStatic
    fun currentTimeZoneId(): String = TimeZone.getDefault().id

    fun getTimezoneOffsetInMinutes(): Int = currentTimezoneOffsetInMinutes()

    fun getTimeZoneId(): String = currentTimeZoneId()
}
