/*
 * Packs check-in state into a Parcel and reads it back in the same field order. Each nullable
 * Boolean, Int and Long field gets a leading int flag, 0 for null, before its value. Currency goes
 * through writeParcelable and the string through writeString, and each of these carries its own
 * null handling. Any change to the order or set of fields has to be made in both writeToParcel and
 * createFromParcel.
 */
package com.zenlevo.mercury.model

import parcelhelpers.ParcelWriter
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

data class CheckInInfo(
    val checkedIn: Boolean? = false,
    val needDays: Int? = null,
    val currency: Currency? = null,
    val checkInDateUnix: Long? = null,
    val orderId: Long? = null,
    val nextMultipleStr: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (checkedIn == null) {
                dest.writeInt(0)
            } else {
                ParcelWriter.writeBoolean(dest, 1, checkedIn)
            }
            if (needDays == null) {
                dest.writeInt(0)
            } else {
                ParcelWriter.writeInteger(dest, 1, needDays)
            }
            // On the way back, CheckInInfo's class loader is used to find the Currency creator.
            writeParcelable(currency, flags);
            if (checkInDateUnix == null) {
                dest.writeInt(0)
            } else {
                ParcelWriter.writeLong(dest, 1, checkInDateUnix)
            }
            if (orderId == null) {
                dest.writeInt(0)
            } else {
                ParcelWriter.writeLong(dest, 1, orderId)
            }
            writeString(nextMultipleStr)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckInInfo> {
        override fun createFromParcel(parcel: Parcel): CheckInInfo {
            return CheckInInfo(
                checkedIn = if (0 == parcel.readInt()) null else 0 != parcel.readInt(),
                needDays = if (0 == parcel.readInt()) null else parcel.readInt(),
                currency = parcel.readParcelable(CheckInInfo::class.java.classLoader),
                checkInDateUnix = if (0 == parcel.readInt()) null else parcel.readLong(),
                orderId = if (0 == parcel.readInt()) null else parcel.readLong(),
                nextMultipleStr = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckInInfo?> {
            return arrayOfNulls(size)
        }
    }
}
