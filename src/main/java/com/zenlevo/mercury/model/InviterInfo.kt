/*
 * Links an inviting User to an optional Circle and is Parcelable. The two fields use different
 * encodings. inviter goes through writeParcelable, which records its class. fanCircleInfo is
 * written inline after a 0/1 presence flag. Creator mirrors this order, rebuilding the Circle
 * through the creator that kotlinx.parcelize resolves for it.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.User

data class InviterInfo(
    val inviter: User? = null,
    val fanCircleInfo: Circle? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviterInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviterInfo) return false
        if (this.inviter != other.inviter) return false
        if (this.fanCircleInfo != other.fanCircleInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // inviter's hash is multiplied by 31 and fanCircleInfo's hash is added. A null field
        // counts as 0, so two empty instances both hash to 0.
        return ((this.inviter?.hashCode() ?: 0) * 31) + (this.fanCircleInfo?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return """InviterInfo(inviter=${this.inviter}, fanCircleInfo=${this.fanCircleInfo})"""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // readParcelable needs the class-name header that this call writes, so the reader uses
        // readParcelable for inviter rather than a direct creator.
        dest.writeParcelable(this.inviter, flags)
        if (this.fanCircleInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Circle is written inline with no class name, so only the flag tells the reader
            // whether Circle data follows.
            this.fanCircleInfo.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<InviterInfo> {

        override fun newArray(size: Int): Array<InviterInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): InviterInfo {
            return InviterInfo(
                parcel.readParcelable(InviterInfo::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcelableCreator<Circle>().createFromParcel(
                    parcel
                )
            )
        }
    }
}
