/*
 * Holds one asset order and carries it across Android Parcels. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so any field
 * added, removed or reordered must change in both places. The nested Extensions type follows the
 * same pattern for its two longs. The amount getters search txList by txCategory, and OrderStatus
 * and OrderType group integer constants.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.User

data class AssetOrder(val orderId: Long = 0,
                      val uid: Long? = null,
                      val orderType: Int? = null,
                      val orderStatus: Int? = null,
                      val createdTime: Long? = null,
                      val claimedTime: Long? = null,
                      val totalPay: TotalPayHolder? = null,
                      val toBeClaimedTime: Long? = null,
                      val processedTime: Long? = null,
                      val txList: List<OrderRelatedTx>? = null,
                      val adminUserInfo: User? = null,
                      val extension: Extensions? = null,
                      val purchaseInfo:  PurchaseInfo?=null
) : Parcelable {
    /**
     * Both fields are non-null longs, so they are written without presence flags; createFromParcel
     * must read them in the same order, before first, then after.
     */
    data class Extensions(val beforeExpiresTime: Long = 0, val afterExpiresTime: Long = 0 ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeLong(beforeExpiresTime)
                writeLong(afterExpiresTime)
            }
        }

        /**
         * Returns 0 because neither field is a file descriptor.
         */
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Extensions> {
            override fun createFromParcel(parcel: Parcel): Extensions {
                return parcel.run {
                    Extensions(
                            beforeExpiresTime = readLong(),
                            afterExpiresTime = readLong()
                    )
                }
            }

            override fun newArray(size: Int): Array<Extensions?> = arrayOfNulls(size)
        }

    }

    /**
     * Decimal text of orderId; for example 42 gives "42", and the default id gives "0".
     */
    val orderIdStr: String
        get() {
            return orderId.toString()
        }

    /**
     * Codes run from 1 to 12 with no gaps or duplicates.
     */
    object OrderStatus {
        const val Pending = 1
        const val Done = 2
        const val waitingReview = 3
        const val Rejected = 4
        const val Canceled = 5
        const val Failed = 6
        const val ChainDone = 7
        const val ToBeClaimed = 8
        const val Refunded = 9
        const val ThirdPartyRefunded=10
        const val ToBeTriggered=11
        const val Submitted=12
    }

    /**
     * Codes are not contiguous: 5, 8 and 10 to 13 are unused here, and MINT and QUOTA sit
     * numerically between TransferFromStore and CashSwap.
     */
    object OrderType {
        const val InAppPurchase = 1
        const val TopUp = 2
        const val WithDraw = 3
        const val NFT_GIFT = 4
        const val Swap = 6
        const val NFT_MINT = 7
        const val TransferFromStore = 9
        const val CashSwap=16
        const val TransferOut = 17
        const val ThirdPartyPurchase = 18

        const val MINT=14
        const val QUOTA=15
    }

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(orderId)
            // For example, uid 7 writes int 1 and then long 7, while a null uid writes only int 0.
            if (uid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(uid)
            }
            if (orderType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderType)
            }
            if (orderStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderStatus)
            }
            if (createdTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdTime)
            }
            if (claimedTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(claimedTime)
            }
            if (totalPay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // totalPay writes itself inline, not through writeParcelable, so no class name
                // goes into the parcel and the reader must call TotalPayHolder.CREATOR directly.
                totalPay.writeToParcel(dest, flags)
            }
            if (toBeClaimedTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(toBeClaimedTime)
            }
            if (processedTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(processedTime)
            }
            if (txList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size precedes the elements so the reader knows how many to read. An empty
                // list writes 1 then 0, which stays distinct from null's single 0.
                writeInt(txList.size)
                for (tx in txList) {
                    tx.writeToParcel(dest, flags)
                }
            }
            // writeParcelable records null itself and also writes the class name, so this field
            // takes no separate presence flag; the reader uses readParcelable to match.
            writeParcelable(adminUserInfo, flags)
            if (extension == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extension.writeToParcel(dest, flags)
            }
            if (purchaseInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                purchaseInfo.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Uses the first transaction whose txCategory is 2. It returns null when txList is null or
     * nothing matches, and later matches are ignored.
     */
    val netAmount: Currency?
        get() {
            return txList?.find { it.txCategory == 2 }?.currency
        }
    val requestAmount: Currency?
        get() {
            return txList?.find { it.txCategory == 1 }?.currency
        }
    val serviceFee: Currency?
        get() {
            return txList?.find { it.txCategory == 3 }?.currency
        }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AssetOrder> {
        /**
         * Kotlin evaluates the arguments in source order, and each read here advances the parcel.
         * Every flag readInt therefore runs before its value read, and the field order must mirror
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): AssetOrder {
            return parcel.run {
                AssetOrder(
                        orderId = readLong(),
                        uid = if (readInt() == 0) null else readLong(),
                        orderType = if (readInt() == 0) null else readInt(),
                        orderStatus = if (readInt() == 0) null else readInt(),
                        createdTime = if (readInt() == 0) null else readLong(),
                        claimedTime = if (readInt() == 0) null else readLong(),
                        totalPay = if (readInt() == 0) null else TotalPayHolder.CREATOR.createFromParcel(this),
                        toBeClaimedTime = if (readInt() == 0) null else readLong(),
                        processedTime = if (readInt() == 0) null else readLong(),
                        txList = if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            // The capacity is preset to the count read just before the loop.
                            val list = ArrayList<OrderRelatedTx>(size)
                            repeat(size) { list.add(OrderRelatedTx.CREATOR.createFromParcel(this)) }
                            list
                        },
                        adminUserInfo = readParcelable(AssetOrder::class.java.classLoader),
                        extension = if (readInt() == 0) null else Extensions.CREATOR.createFromParcel(this),
                        purchaseInfo = if (readInt() == 0) null else PurchaseInfo.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<AssetOrder?> = arrayOfNulls(size)
    }
}
