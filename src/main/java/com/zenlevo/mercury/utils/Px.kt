@file:JvmName("PxKt")

package com.zenlevo.mercury.utils

/**
 * The call forms of the px properties in UIExtensions.kt: getPx(12) and 12.getPx() both give
 * 12.px, the dp value scaled by the system display density.
 */
fun getPx(dp: Int): Int = dp.px

fun getPx(dp: Float): Float = dp.px

@JvmName("pxOf")
fun Int.getPx(): Int = px

@JvmName("pxOf")
fun Float.getPx(): Float = px

/** The call form of screenWidth in UIExtensions.kt. */
fun getScreenWidth(): Int = screenWidth
