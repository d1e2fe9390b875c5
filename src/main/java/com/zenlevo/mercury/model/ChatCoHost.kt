/*
 * Parcels co-host uids as a count followed by one long per uid. The Creator rebuilds an ArrayList
 * presized from that count, so [7, 9] round-trips as 2, 7, 9.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

public data class ChatCoHost(
    public val coHostUids: List<Long> = emptyList(),
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ChatCoHost> = Creator()
    }

    public class Creator : Parcelable.Creator<ChatCoHost> {
        override fun createFromParcel(source: Parcel): ChatCoHost {
            // An empty list writes only 0 and reads back as an empty list.
            return ChatCoHost(
                coHostUids = source.readInt().let { size ->
                    ArrayList<Long>(size).apply { repeat(size) { add(source.readLong()) } }
                }
            )
        }

        override fun newArray(size: Int): Array<ChatCoHost?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coHostUids.size)
        coHostUids.forEach(dest::writeLong)
    }
}
