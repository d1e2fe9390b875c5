/*
 * Lets a possibly null Parcelable travel through a Parcel. writeToParcel stores only the inner
 * value, and the Creator reads it back and wraps it again, so an absent value is written and
 * restored as a null parcelable.
 */
package com.zenlevo.hermes.nav

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper around a value that may be absent.
 */
data class OptionalResult<T : Parcelable>(
    val value: T?
) : Parcelable {
    class Creator : Parcelable.Creator<OptionalResult<*>> {
        override fun createFromParcel(parcel: Parcel): OptionalResult<*> {
            // Reads with this class's class loader. The type argument is not kept, so the result
            // comes back as OptionalResult<*>.
            return OptionalResult(parcel.readParcelable<Parcelable>(OptionalResult::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<OptionalResult<*>?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(value, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionalResult<*>> = Creator()
    }
}
