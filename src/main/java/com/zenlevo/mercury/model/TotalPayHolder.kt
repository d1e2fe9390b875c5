/*
 * Wraps a single optional Currency so it can cross Android component boundaries as a Parcelable,
 * nested inside this holder.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

data class TotalPayHolder (
    val currency: Currency? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TotalPayHolder> {
        /**
         * Reads back the one Currency written by writeToParcel, possibly null, using this class's
         * loader to resolve it.
         */
        override fun createFromParcel(parcel: Parcel): TotalPayHolder {
            return TotalPayHolder(
                parcel.readParcelable(TotalPayHolder::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TotalPayHolder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            // The only value written, so it matches the single read in createFromParcel.
            dest.writeParcelable(currency, flags)
    }
}
