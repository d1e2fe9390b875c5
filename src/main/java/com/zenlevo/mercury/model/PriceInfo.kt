/*
 * Carries a price as a currency, an optional currency type code and a string value, parcelled in
 * that order. Creator passes them positionally to the constructor in the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency

class PriceInfo(

	val currency: Currency? = null,

	val currencyType: Int? = null,

	val value: String? = null,

) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeParcelable encodes a null currency itself, so only currencyType needs its own 0/1
		// flag.
		dest.writeParcelable(currency, flags)
		if (currencyType == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(currencyType)
		}
		dest.writeString(value)
	}

	class Creator : Parcelable.Creator<PriceInfo> {

		override fun createFromParcel(parcel: Parcel): PriceInfo {
			return PriceInfo(
					parcel.readParcelable<Currency>(PriceInfo::class.java.classLoader),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PriceInfo?> {
			return arrayOfNulls(size)
		}

	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<PriceInfo> = Creator()

	}

}
