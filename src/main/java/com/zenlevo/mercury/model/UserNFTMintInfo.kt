/*
 * Parcelable record of one chain's mint details, with its fees listed and the quantity kept as
 * text.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNFTMintInfo(
        val chainName: String,
        val chainType: Int,
        val feeList: List<UserNFTMintFee>,
        val quantity: String
) : Parcelable
