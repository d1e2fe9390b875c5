/*
 * Parses color strings into color ints. One variant tolerates failures and returns a fallback,
 * while the Java-facing variant lets failures propagate.
 */
@file:JvmName("ImageUtilKt")

package com.zenlevo.hermes.utils

import android.graphics.Color

/**
 * Null, empty or unparseable input returns fallback, and parse errors are printed rather than
 * thrown.
 */
fun getIntColor(colorStr: String?, fallback: Int = 0): Int {
    var result = fallback
    try {
        if (colorStr != null && colorStr.isNotEmpty()) {
            result = Color.parseColor(colorStr)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun getIntColorJava(colorStr: String?): Int {
    // Only null is guarded here, so a malformed string lets Color.parseColor throw to the caller.
    colorStr ?: return 0
    return Color.parseColor(colorStr)
}

@JvmName("intColorOf")
fun String?.getIntColor(fallback: Int = 0): Int = getIntColor(this, fallback)
