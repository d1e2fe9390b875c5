/*
 * Holds four Int animation values, enter and exit for push and pop, made Parcelable by Parcelize.
 */
package com.zenlevo.hermes.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnimOptions(
    val pushEnter: Int,
    val pushExit: Int,
    val popEnter: Int,
    val popExit: Int
) : Parcelable
