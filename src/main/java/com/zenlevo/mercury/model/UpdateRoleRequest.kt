/*
 * Carries an optional new name, extensions and note for a role, and moves them through an Android
 * Parcel. The private parcel constructor, reached through CREATOR, reads the fields in the same
 * order writeToParcel writes them, so the two must change together.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class UpdateRoleRequest(val name: String? = null,
                             val extensions: Role.Extensions? = null,
                             val note: RichTextHolder? = null) : Parcelable {

    /**
     * Each nullable nested object is preceded by an int flag: 0 means null and nothing follows,
     * and any other value means the nested object's own parcel data comes next.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Role.Extensions.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else RichTextHolder.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (extensions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            extensions.writeToParcel(dest, flags)
        }
        if (note == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            note.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UpdateRoleRequest> {
            override fun createFromParcel(parcel: Parcel) = UpdateRoleRequest(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UpdateRoleRequest>(size)
        }
    }
}
