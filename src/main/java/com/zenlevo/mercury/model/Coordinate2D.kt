/*
 * Parcelable float x/y point that defaults to the origin, so it can travel in Android bundles.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinate2D(
    val x: Float = 0f,
    val y: Float = 0f
) : Parcelable
