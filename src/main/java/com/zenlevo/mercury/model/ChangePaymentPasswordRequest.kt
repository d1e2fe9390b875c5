/*
 * Holds the inputs for a payment-password change as an Android Parcelable. writeToParcel writes a
 * presence flag for authType and, when it is set, its value. It then writes the seven strings in
 * declaration order. Creator.createFromParcel reads them back in that same order, so any field
 * added or moved must change in both places.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

public data class ChangePaymentPasswordRequest(
    public val authType: Int? = null,
    public val identity: String? = null,
    public val oldPaymentPassword: String? = null,
    public val paymentPassword: String? = null,
    public val securityCode: String? = null,
    public val rawDataHash: String? = null,
    public val signature: String? = null,
    public val recoveryPhrasePublicKey: String? = null,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ChangePaymentPasswordRequest> = Creator()
    }

    public class Creator : Parcelable.Creator<ChangePaymentPasswordRequest> {
        override fun createFromParcel(source: Parcel): ChangePaymentPasswordRequest {
            // The flag is read first, and the second readInt runs only on a nonzero flag. A null
            // authType therefore uses one int, while authType 3 uses two (1, then 3).
            return ChangePaymentPasswordRequest(
                authType = if (source.readInt() == 0) null else source.readInt(),
                identity = source.readString(),
                oldPaymentPassword = source.readString(),
                paymentPassword = source.readString(),
                securityCode = source.readString(),
                rawDataHash = source.readString(),
                signature = source.readString(),
                recoveryPhrasePublicKey = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangePaymentPasswordRequest?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the optional value
        if (authType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(authType)
        }
        // writeString accepts null and readString returns it as null, so the optional strings need
        // no flag of their own.
        dest.writeString(identity)
        dest.writeString(oldPaymentPassword)
        dest.writeString(paymentPassword)
        dest.writeString(securityCode)
        dest.writeString(rawDataHash)
        dest.writeString(signature)
        dest.writeString(recoveryPhrasePublicKey)
    }
}
