/*
 * Gathers reward totals in several currencies together with unread transfer orders and an unread
 * top-up order, and flattens them into a Parcel. Currency fields go through writeParcelable with
 * their class name, while the order list and top-up order are written inline behind presence
 * markers and rebuilt through TransferOrder.CREATOR and AssetOrder.CREATOR. The Creator reads all
 * six fields in exactly the order writeToParcel writes them, so reordering either side shifts
 * every later read.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency

data class RewardedInfo(
    val advancedRewardedInfo: Currency? = null,
    val baseRewardedInfo: Currency? = null,
    val bonusRewardedInfo: Currency? = null,
    val unreadTransferOrderList: List<TransferOrder>? = null,
    val unreadTopUpOrder: AssetOrder? = null,
    val userTaskTotalReward: Currency? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(advancedRewardedInfo, flags)
        dest.writeParcelable(baseRewardedInfo, flags)
        dest.writeParcelable(bonusRewardedInfo, flags)
        // Nullable list: presence marker, size, then each element written in place
        if (unreadTransferOrderList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unreadTransferOrderList.size)
            for (order in unreadTransferOrderList) {
                order.writeToParcel(dest, flags)
            }
        }
        // Single nullable object: 0 for null, else 1 followed by the order's own fields, with no
        // class name.
        if (unreadTopUpOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unreadTopUpOrder.writeToParcel(dest, flags)
        }
        dest.writeParcelable(userTaskTotalReward, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardedInfo> {
        override fun createFromParcel(parcel: Parcel): RewardedInfo {
            // The class loader of RewardedInfo is passed so readParcelable can find the Currency
            // class named in the parcel.
            val advancedRewardedInfo: Currency? = parcel.readParcelable(RewardedInfo::class.java.classLoader)
            val baseRewardedInfo: Currency? = parcel.readParcelable(RewardedInfo::class.java.classLoader)
            val bonusRewardedInfo: Currency? = parcel.readParcelable(RewardedInfo::class.java.classLoader)
            val unreadTransferOrderList: ArrayList<TransferOrder>?
            if (parcel.readInt() == 0) {
                unreadTransferOrderList = null
            } else {
                // A list of three orders is read as the marker 1, the size 3, then three
                // TransferOrder bodies; ArrayList(size) only presizes the list.
                val size = parcel.readInt()
                unreadTransferOrderList = ArrayList(size)
                for (i in 0 until size) {
                    unreadTransferOrderList.add(TransferOrder.CREATOR.createFromParcel(parcel))
                }
            }
            val unreadTopUpOrder = if (parcel.readInt() != 0) AssetOrder.CREATOR.createFromParcel(parcel) else null
            val userTaskTotalReward: Currency? = parcel.readParcelable(RewardedInfo::class.java.classLoader)
            return RewardedInfo(
                advancedRewardedInfo,
                baseRewardedInfo,
                bonusRewardedInfo,
                unreadTransferOrderList,
                unreadTopUpOrder,
                userTaskTotalReward,
            )
        }

        override fun newArray(size: Int): Array<RewardedInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedInfo> = Creator()
    }
}
