/*
 * Parcelable wrapper for a single link string, empty by default.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkRes (
    val link: String = ""
) : Parcelable
