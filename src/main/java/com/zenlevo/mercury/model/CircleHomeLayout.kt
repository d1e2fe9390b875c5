/*
 * Carries an optional start index and an optional list of CircleHomeTab entries through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order, and each
 * nullable field is preceded by a presence flag. Each tab's data is written in CircleHomeTab's own
 * format.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class CircleHomeLayout(
        val startIndex: Int? = null,
        val tabList: List<CircleHomeTab>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (startIndex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(startIndex)
            }
            if (tabList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the tabs so createFromParcel knows how many records to
                // read; an empty list writes 1 then 0 and reads back as an empty list, not null.
                writeInt(tabList.size)
                tabList.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<CircleHomeLayout> {
        override fun createFromParcel(parcel: Parcel): CircleHomeLayout {
            // Reads mirror writeToParcel's order: 1 then 3 gives startIndex 3, while 0 gives null
            // and reads no value.
            val startIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            var tabList: ArrayList<CircleHomeTab>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CircleHomeTab>(size)
                repeat(size) {
                    // Tabs are read directly through CircleHomeTab's creator, matching the direct
                    // writeToParcel call, so no class name is expected in the stream.
                    list.add(CircleHomeTab.CREATOR.createFromParcel(parcel))
                }
                tabList = list
            }
            return CircleHomeLayout(startIndex, tabList)
        }

        override fun newArray(size: Int) = arrayOfNulls<CircleHomeLayout>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CircleHomeLayout> = Creator()
    }
}
