/*
 * Parcelable request naming which red-point type to mark as read; redPointType may be null.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkOrderReadReq(val redPointType: Int? = null) : Parcelable {

    object RedPointType {
        const val TopUp = 1
        const val Transfer=2
        const val UserMint = 3
        const val AllAssetOrder= 4
    }

    /**
     * Factories exist only for the TopUp (1) and Transfer (2) types.
     */
    companion object {
        fun topUpOrder() = MarkOrderReadReq(RedPointType.TopUp)
        fun transferOrder()=MarkOrderReadReq(RedPointType.Transfer)
    }
}
