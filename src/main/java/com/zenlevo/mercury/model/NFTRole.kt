/*
 * Holds an NFT role's profile fields, most of them nullable, with helpers for display, membership
 * checks and conversion to a User. It also supports Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Nullable Int and Long
 * fields carry a presence flag, while Strings and the icon rely on Parcel's own null handling.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User

data class NFTRole(
    val certificate: String? = null,
    val gender: Int? = null,
    val icon: Media? = null,
    val iconUrl: String? = null,
    val name: String? = null,
    val nftRoleCertStatus: Int? = null,
    val nftRoleSource: Int? = null,
    val nftRoleType: Int? = null,
    val roleId: Long = 0,
    val serialNumber: String? = null,
    val type: String? = null,
    val verifiedMark: Int? = null,
    val uid: Long? = null,
    val membershipStatus: Int? = null,
    val specialTitle: Int? = null,
    val nicknameColor: String? = null
) : Parcelable {
    /**
     * A role exists only if it has both a non-empty name and an icon; an iconUrl alone is not
     * enough.
     */
    fun exist(): Boolean = !name.isNullOrEmpty() && icon != null
    /**
     * Both a null name and an empty name fall back to "-".
     */
    fun getDisplayName(): String = if (!name.isNullOrEmpty()) name else "-"

    /**
     * Any non-null status other than 100 counts as prime, so 5 gives true while null or 100 gives
     * false.
     */
    fun isPrime(): Boolean = membershipStatus != null && membershipStatus != 100

    /**
     * True only when specialTitle is exactly 2; null gives false.
     */
    fun isTeamClover(): Boolean = specialTitle != null && specialTitle == 2

    /**
     * Returns null when uid is null. Otherwise it maps name to nickname and wraps verifiedMark in
     * User.Extensions; certificate, serialNumber and the nftRole fields are not carried over.
     */
    fun toUser(): User? =
        if (uid != null) User(
            uid = uid.toLong(),
            gender = gender,
            nickname = name,
            icon = icon,
            membershipStatus = membershipStatus,
            extensions = User.Extensions(verifiedMark = verifiedMark)
        )
        else null

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here defines the layout, so any added, removed or reordered field needs
        // the same change in createFromParcel.
        parcel.writeString(certificate)
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        }
        // writeParcelable records the icon's class, and the reader rebuilds it with NFTRole's
        // class loader.
        parcel.writeParcelable(icon, flags)
        parcel.writeString(iconUrl)
        parcel.writeString(name)
        if (nftRoleCertStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nftRoleCertStatus)
        }
        if (nftRoleSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nftRoleSource)
        }
        if (nftRoleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nftRoleType)
        }
        parcel.writeLong(roleId)
        parcel.writeString(serialNumber)
        parcel.writeString(type)
        if (verifiedMark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verifiedMark)
        }
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // uid is a Long, so its value follows the Int flag through writeLong, and the reader
            // must use readLong to match.
            parcel.writeLong(uid)
        }
        if (membershipStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(membershipStatus)
        }
        if (specialTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialTitle)
        }
        parcel.writeString(nicknameColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NFTRole> {
        override fun createFromParcel(parcel: Parcel): NFTRole {
            // Each flag is read before its value, so a 0 flag takes one Int and a 1 flag also
            // takes the value; for example, gender 1 was written as 1, 1.
            return NFTRole(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(NFTRole::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NFTRole?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTRole> = Creator()
    }
}
