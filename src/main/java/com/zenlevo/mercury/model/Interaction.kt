/*
 * Describes an interaction by its name, an optional localized name and an optional Media icon, and
 * is Parcelable. displayName prefers the localized name. The parcel holds the two strings and then
 * the icon, which is written with writeParcelable so its class is recorded. Creator reads them
 * back in the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Media

data class Interaction(
    val name: String? = null,
    val localizedName: String? = null,
    val icon: Media? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interaction> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interaction) return false
        if (this.name != other.name) return false
        if (this.localizedName != other.localizedName) return false
        if (this.icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, name "a" (hash 97) with the other fields null gives (97*31+0)*31+0, which
        // is 93217.
        return (((this.name?.hashCode() ?: 0) * 31) + (this.localizedName?.hashCode()
            ?: 0)) * 31 + (this.icon?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return """Interaction(name=${this.name}, localizedName=${this.localizedName}, icon=${this.icon})"""
    }

    /**
     * Falls back to name only when localizedName is null. With localizedName "Like" and name
     * "like" the result is "Like", and with both null it is null.
     */
    val displayName: String?
        get() = this.localizedName ?: this.name

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.localizedName)
        // writeParcelable stores the icon's class name ahead of its data, or a null marker, so
        // readParcelable can find the matching creator.
        dest.writeParcelable(this.icon, flags)
    }

    class Creator : Parcelable.Creator<Interaction> {

        override fun newArray(size: Int): Array<Interaction?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Interaction {
            return Interaction(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Interaction::class.java.classLoader)
            )
        }
    }
}
