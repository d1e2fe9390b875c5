/*
 * Describes the reward-coin options offered, the most that may be used and a percentage cap, and
 * packs them into a Parcel. Options are written inline through each option's own writeToParcel and
 * read back through RewardedCoinsOption.CREATOR, so both formats must stay aligned; the Creator
 * reads every field in write order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency

data class RewardedCoinsOptionsResp(
    val list: List<RewardedCoinsOption>? = null,
    val maxUsable: Currency? = null,
    val maxAvailablePercentage: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable list: presence marker, size, then each element written in place
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (option in list) {
                // Elements are written without a class name, so the reader must already know they
                // are RewardedCoinsOption.
                option.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(maxUsable, flags)
        if (maxAvailablePercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxAvailablePercentage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardedCoinsOptionsResp> {
        override fun createFromParcel(parcel: Parcel): RewardedCoinsOptionsResp {
            val list: ArrayList<RewardedCoinsOption>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // For two options the parcel holds 1, then 2, then both option bodies; an empty
                // list holds 1 and 0 and reads back empty, not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(RewardedCoinsOption.CREATOR.createFromParcel(parcel))
                }
            }
            val maxUsable: Currency? = parcel.readParcelable(RewardedCoinsOptionsResp::class.java.classLoader)
            val maxAvailablePercentage = if (parcel.readInt() != 0) parcel.readInt() else null
            return RewardedCoinsOptionsResp(list, maxUsable, maxAvailablePercentage)
        }

        override fun newArray(size: Int): Array<RewardedCoinsOptionsResp?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedCoinsOptionsResp> = Creator()
    }
}
