/*
 * Parcelable contract details; every field is optional and defaults to null, and @Parcelize
 * generates the Parcel code.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractInfo(
    val shareLink: String? = null,
    val description: String? = null,
    val name: String? = null,
    val address: String? = null,
    val nftCount: Int? = null
) : Parcelable
