/*
 * Carries whether reward coins can be used and in what currency, and flattens both into a Parcel;
 * the nested Creator rebuilds the object by reading the same values in the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency

data class RewardedCoinsOption(
    val canBeUsed: Boolean? = null,
    val currency: Currency? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable boolean: presence marker, then the value as an int
        if (canBeUsed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canBeUsed) 1 else 0)
        }
        dest.writeParcelable(currency, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardedCoinsOption> {
        /**
         * A leading 0 gives null; otherwise the next int becomes the flag, so 1 reads as true and
         * 0 as false.
         */
        override fun createFromParcel(parcel: Parcel): RewardedCoinsOption = RewardedCoinsOption(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readParcelable(RewardedCoinsOption::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<RewardedCoinsOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedCoinsOption> = Creator()
    }
}
