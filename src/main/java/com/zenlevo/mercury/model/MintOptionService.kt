/*
 * Holds an optional price and a speed-up waiting duration for a mint option, and parcels them as
 * the nested Currency followed by one int.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

data class MintOptionService(
    val price: Currency? = null,
    val speedUpWaitingDuration: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(price, flags)
        dest.writeInt(speedUpWaitingDuration)
    }

    class Creator : Parcelable.Creator<MintOptionService> {
        override fun createFromParcel(parcel: Parcel): MintOptionService {
            // readParcelable is given this class's class loader so it can resolve the Currency
            // type that writeParcelable wrote, including a null price.
            return MintOptionService(
                parcel.readParcelable<Currency>(MintOptionService::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MintOptionService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MintOptionService> = Creator()
    }
}
