/*
 * Date-window tests that gate the seasonal phrase groups; each reads Calendar.MONTH, which is
 * zero-based, adds one, and compares with inclusive day bounds.
 */
package com.zenlevo.mercury.rtc

import java.util.Calendar

fun Calendar.isHalloweenDuration(): Boolean {
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DAY_OF_MONTH)
    // The window crosses a month boundary, running from October 27 to November 2.
    return month == 10 && day >= 27 || month == 11 && day <= 2
}
fun Calendar.isThanksgivingDuration(): Boolean {
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DAY_OF_MONTH)
    return month == 11 && day in 15..30
}
fun Calendar.isChristmasDuration(): Boolean {
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DAY_OF_MONTH)
    return month == 12 && day in 15..27
}
fun Calendar.isNewYearDuration(): Boolean {
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DAY_OF_MONTH)
    // Spans the year end, December 25 through January 5, so it also overlaps the Christmas window.
    return month == 1 && day in 1..5 || month == 12 && day in 25..31
}
fun Calendar.isValentineDuration(): Boolean {
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DAY_OF_MONTH)
    return month == 2 && day == 14
}
fun Calendar.isRamadan(): Boolean {
    val month = get(Calendar.MONTH) + 1
    // Whole months only, with no day check, so every day of April and May passes.
    return month == 4 || month == 5
}
fun Calendar.isFestaJunina(): Boolean {
    val month = get(Calendar.MONTH) + 1
    return month == 6
}
fun Calendar.isEaster(): Boolean {
    val month = get(Calendar.MONTH) + 1
    val day = get(Calendar.DAY_OF_MONTH)
    return when (month) {
        3 -> day >= 25
        4 -> day <= 25
        else -> false
    }
}
