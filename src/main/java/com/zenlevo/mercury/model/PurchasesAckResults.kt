/*
 * Holds two string lists and a list of nested MismatchUserInfo records, and flattens them into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must walk the same order:
 * token ids, product ids, an int count, then each record's long and two strings. Any change to one
 * side must be mirrored on the other, or later fields are read from the wrong offsets.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class PurchasesAckResults(
    val successfulTokenIds: List<String> = emptyList(),
    val successfulProductIds: List<String> = emptyList(),
    val mismatchedUserInfoList: List<MismatchUserInfo> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(successfulTokenIds)
        dest.writeStringList(successfulProductIds)
        // Size prefix, then each entry written inline without a null marker
        dest.writeInt(mismatchedUserInfoList.size)
        mismatchedUserInfoList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PurchasesAckResults> {
        override fun createFromParcel(parcel: Parcel): PurchasesAckResults {
            // The `!!` holds because the writer always passes these non-null lists.
            val successfulTokenIds = parcel.createStringArrayList()!!
            val successfulProductIds = parcel.createStringArrayList()!!
            val size = parcel.readInt()
            // The capacity comes from the count, so the list never grows while filling; a count of
            // zero gives an empty list.
            val mismatchedUserInfoList = ArrayList<MismatchUserInfo>(size)
            repeat(size) {
                // Each record is read straight through its CREATOR because the writer wrote it
                // inline with no null marker or class name.
                mismatchedUserInfoList.add(MismatchUserInfo.CREATOR.createFromParcel(parcel))
            }
            return PurchasesAckResults(successfulTokenIds, successfulProductIds, mismatchedUserInfoList)
        }

        override fun newArray(size: Int): Array<PurchasesAckResults?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasesAckResults> = Creator()
    }

    data class MismatchUserInfo(
        val uid: Long = 0,
        val socialId: String = "",
        val productId: String = ""
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Creator reads these back in the same order: long, then socialId, then productId.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(uid)
            dest.writeString(socialId)
            dest.writeString(productId)
        }

        class Creator : Parcelable.Creator<MismatchUserInfo> {
            override fun createFromParcel(parcel: Parcel): MismatchUserInfo {
                return MismatchUserInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MismatchUserInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MismatchUserInfo> = Creator()
        }
    }
}
