/*
 * Shared time helpers, exposed to Java as TimeUtilKt. They cover day arithmetic on timestamps, Int
 * and Long extensions that turn counts of units into milliseconds, and a plural lookup that takes
 * a fractional quantity. TimeUtil calls withinTwoDays and smartGetQuantityString.
 */
@file:JvmName("TimeUtilKt")

package com.zenlevo.mercury.ui.common

import android.content.Context
import androidx.annotation.PluralsRes
import java.text.DateFormat
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Divides by 86400, so the inputs are taken as seconds and days break at midnight UTC: 86399 and
 * 86400 fall on different days.
 */
fun isTimestampSameDay(left: Long, right: Long): Boolean {
    return left / 86400 == right / 86400
}

/**
 * Each extension returns milliseconds as a Long; for example, 2.minutes is 120000L. Multiplying by
 * 1000L first keeps the Int versions from overflowing.
 */
val Int.seconds
    get() = this * 1000L
val Int.minutes
    get() = 60 * seconds
val Int.hours
    get() = 60 * minutes
val Int.days
    get() = 24 * hours
val Long.seconds
    get() = this * 1000L
val Long.minutes
    get() = 60 * seconds
val Long.hours
    get() = 60 * minutes
val Long.days
    get() = 24 * hours
/**
 * time is in seconds and is scaled to milliseconds before being formatted with a medium date and a
 * short time.
 */
fun transToStringWarning(time: Long): String{
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.SHORT
    ).format(time * 1000)
}
//simpleTimeLeft
fun simpleTimeLeft(duration: Long) : String = if (duration < 60) "${duration}s" else "${duration / 60}m${duration % 60}s"

/**
 * Seconds left until the next local midnight, ignoring milliseconds: 23:59:59 gives 1 and 00:00:00
 * gives 86400.
 */
fun secondsToTomorrow(timestamp: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    return 86400L - calendar.get(Calendar.HOUR_OF_DAY) * 3600 -
            calendar.get(Calendar.MINUTE) * 60 - calendar.get(Calendar.SECOND)
}
/**
 * At 13:00 the raw value is -3600, so a day is added to give 82800; exactly noon gives 0.
 */
fun secondsToNoon(timestamp: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    var diff = 43200L - calendar.get(Calendar.HOUR_OF_DAY) * 3600 -
            calendar.get(Calendar.MINUTE) * 60 - calendar.get(Calendar.SECOND)
    if (diff < 0) {
        diff += 86400
    }
    return diff
}


/**
 * Passes only when year and month match and the later day is ahead by 0 or 1; an earlier day that
 * is actually later also passes.
 */
fun withinTwoDays(earlier: Calendar, later: Calendar): Boolean {
    return earlier.get(Calendar.YEAR) == later.get(Calendar.YEAR) &&
            earlier.get(Calendar.MONTH) == later.get(Calendar.MONTH) &&
            later.get(Calendar.DAY_OF_MONTH) - earlier.get(Calendar.DAY_OF_MONTH) < 2
}


/**
 * The plural is chosen from quantity rounded up when above 1, 1 for exactly 1, and 0 below 1. The
 * printed number keeps one decimal unless it is whole. So 1.5 selects 2 and prints 1.5, while 0.5
 * selects 0 and prints 0.5.
 */
fun Context.smartGetQuantityString(@PluralsRes id: Int, quantity: Float): String {
    var q = 0
    if (quantity > 1)
        q = ceil(quantity.toDouble()).toInt()
    else if (quantity == 1f)
        q = quantity.toInt()
    val p = if (abs(quantity % 1) < 0.0001f) "%.0f" else "%.1f"
    return resources.getQuantityString(id, q, String.format(p, quantity))
}
