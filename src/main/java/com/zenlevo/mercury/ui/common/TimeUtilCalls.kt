@file:JvmName("TimeUtilCallsKt")

package com.zenlevo.mercury.ui.common

/**
 * The call forms of the time properties in TimeUtilFunctions.kt: getSeconds(3) and 3.getSeconds()
 * both give 3.seconds, in milliseconds.
 */
fun getSeconds(value: Int): Long = value.seconds

fun getHours(value: Int): Long = value.hours

@JvmName("secondsOf")
fun Int.getSeconds(): Long = seconds

@JvmName("secondsOf")
fun Long.getSeconds(): Long = seconds

@JvmName("hoursOf")
fun Int.getHours(): Long = hours

@JvmName("daysOf")
fun Int.getDays(): Long = days
