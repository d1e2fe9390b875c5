/*
 * Plain, non-Parcelable holder of one required integer profile visit mode.
 */
package com.zenlevo.mercurymodel

data class VisitModeBody(
    val profileVisitMode: Int
)
