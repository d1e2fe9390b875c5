/*
 * Luminance and hex helpers for ARGB color ints, all of which ignore alpha.
 */
@file:JvmName("HermesColorUtilKt")

package com.zenlevo.hermes.utils

import android.annotation.SuppressLint
import android.graphics.Color

val Int.isLightColor: Boolean
    get() = this.absLuminance > 0.70

/**
 * The weights sum to 1, so white gives 1.0. Pure green gives 0.7152 and counts as light, while
 * pure red gives 0.2126 and does not.
 */
val Int.absLuminance: Float
    get() = (Color.red(this) / 255f * 0.2126f
            + Color.green(this) / 255f * 0.7152f
            + Color.blue(this) / 255f * 0.0722f)

/**
 * The mask drops alpha, so 0x80FF8800 gives "#FF8800".
 */
val Int.solidColorPoundHexCode: String
    @SuppressLint("DefaultLocale")
    get() = String.format("#%06X", 0xFFFFFF and this)
