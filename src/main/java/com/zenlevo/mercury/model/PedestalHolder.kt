/*
 * Parcelable pair of an optional name and a Media pedestal, both defaulting to null.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import com.zenlevo.mercurymodel.Media

import kotlinx.parcelize.Parcelize

@Parcelize
data class PedestalHolder(
    val name: String? = null,
    val pedestal: Media? = null
) : Parcelable
