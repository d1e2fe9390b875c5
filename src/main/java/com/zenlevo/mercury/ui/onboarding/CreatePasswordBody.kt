/*
 * Carries a password-creation request: an auth type plus optional third-party tokens and a new
 * password. It is Parcelable by writing and reading its seven fields in one fixed order.
 */
package com.zenlevo.mercury.ui.onboarding

import android.os.Parcel
import android.os.Parcelable

data class CreatePasswordBody(
    val authType: Int = 0,
    val facebookToken: String? = null,
    val googleToken: String? = null,
    val huaweiToken: String? = null,
    val newPassword: String? = null,
    val twitterCode: String? = null,
    val twitterRedirectUri: String? = null
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel, or every later field
     * would be restored into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(authType)
        dest.writeString(facebookToken)
        dest.writeString(googleToken)
        dest.writeString(huaweiToken)
        dest.writeString(newPassword)
        dest.writeString(twitterCode)
        dest.writeString(twitterRedirectUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it as the static creator field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CreatePasswordBody> {
        override fun createFromParcel(parcel: Parcel): CreatePasswordBody {
            // Nulls written for absent tokens come back as null from readString.
            return CreatePasswordBody(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreatePasswordBody?> {
            return arrayOfNulls(size)
        }
    }
}
