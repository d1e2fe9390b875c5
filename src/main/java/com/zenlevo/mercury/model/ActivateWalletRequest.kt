/*
 * Moves a wallet activation request through an Android Parcel by hand, so writeToParcel and
 * createFromParcel must handle the same fields in the same order. Every field may be null.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class ActivateWalletRequest(
    val authType: Int? = null,
    val identity: String? = null,
    val paymentPassword: String? = null,
    val securityCode: String? = null,
    val recoveryPhrasePublicKey: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivateWalletRequest> {
        override fun createFromParcel(parcel: Parcel): ActivateWalletRequest {
            // Reads mirror the writes: flag 0 yields a null authType with no value read, while
            // flag 1 then 7 yields 7.
            return ActivateWalletRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivateWalletRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value
        if (authType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authType)
        }
        // Strings follow authType in constructor order; reordering one side only would shift every
        // later field.
        parcel.writeString(identity)
        parcel.writeString(paymentPassword)
        parcel.writeString(securityCode)
        parcel.writeString(recoveryPhrasePublicKey)
    }
}
