/*
 * Parcelable pair of a required Size2D and a Coordinate2D center, neither nullable.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaneCoordinate(
    val size: Size2D,
    val center: Coordinate2D
) : Parcelable
