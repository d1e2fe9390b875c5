/*
 * Parcelable chain network description; every field is nullable and defaults to null.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Network(
    val name: String? = null,
    val chainNetwork: Int? = null,
    val contractStandard: Int? = null,
    val chainType: Int? = null
) : Parcelable
