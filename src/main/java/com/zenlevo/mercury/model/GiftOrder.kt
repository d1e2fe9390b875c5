/*
 * Holds one gift order record, with every field nullable and defaulting to null, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel writes the fields in declaration
 * order. Each numeric field and the nested NFT gets an int presence flag before its value, while
 * amount goes out as a plain nullable string. Creator.createFromParcel reads the same sequence
 * back positionally, so both methods must change together. equals, hashCode and toString cover all
 * thirteen properties one by one.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Any subset of fields can be supplied, because every property has a null default.
 */
data class GiftOrder(
    val orderId: Long? = null,
    val fromUid: Long? = null,
    val toUid: Long? = null,
    val duration: Long? = null,
    val minClaimedTime: Long? = null,
    val createdTime: Long? = null,
    val claimedTime: Long? = null,
    val nft: NFT? = null,
    val nftId: Long? = null,
    val orderType: Int? = null,
    val currencyType: Int? = null,
    val orderStatus: Int? = null,
    val amount: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftOrder> = Creator()
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftOrder) return false
        if (this.orderId != other.orderId) return false
        if (this.fromUid != other.fromUid) return false
        if (this.toUid != other.toUid) return false
        if (this.duration != other.duration) return false
        if (this.minClaimedTime != other.minClaimedTime) return false
        if (this.createdTime != other.createdTime) return false
        if (this.claimedTime != other.claimedTime) return false
        // The nested NFT is compared with its own equals, so two orders match only when their NFT
        // objects are equal too.
        if (this.nft != other.nft) return false
        if (this.nftId != other.nftId) return false
        if (this.orderType != other.orderType) return false
        if (this.currencyType != other.currencyType) return false
        if (this.orderStatus != other.orderStatus) return false
        if (this.amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null property contributes 0, and the running value is multiplied by 31 before each
        // next term. For example, orderId 1 with every other field null gives 1 times 31 to the
        // twelfth power, wrapped by Int overflow. Equal orders still hash equally.
        var result = this.orderId?.hashCode() ?: 0
        result = result * 31 + (this.fromUid?.hashCode() ?: 0)
        result = result * 31 + (this.toUid?.hashCode() ?: 0)
        result = result * 31 + (this.duration?.hashCode() ?: 0)
        result = result * 31 + (this.minClaimedTime?.hashCode() ?: 0)
        result = result * 31 + (this.createdTime?.hashCode() ?: 0)
        result = result * 31 + (this.claimedTime?.hashCode() ?: 0)
        result = result * 31 + (this.nft?.hashCode() ?: 0)
        result = result * 31 + (this.nftId?.hashCode() ?: 0)
        result = result * 31 + (this.orderType?.hashCode() ?: 0)
        result = result * 31 + (this.currencyType?.hashCode() ?: 0)
        result = result * 31 + (this.orderStatus?.hashCode() ?: 0)
        result = result * 31 + (this.amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return """GiftOrder(orderId=${this.orderId}, fromUid=${this.fromUid}, toUid=${this.toUid}, duration=${this.duration}, minClaimedTime=${this.minClaimedTime}, createdTime=${this.createdTime}, claimedTime=${this.claimedTime}, nft=${this.nft}, nftId=${this.nftId}, orderType=${this.orderType}, currencyType=${this.currencyType}, orderStatus=${this.orderStatus}, amount=${this.amount})"""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is encoded as a presence int, 0 for absent and 1 for present,
        // followed by the value only when present. A null orderId writes just 0, while orderId 7
        // writes 1 and then 7L.
        if (this.orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.orderId)
        }
        if (this.fromUid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.fromUid)
        }
        if (this.toUid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.toUid)
        }
        if (this.duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.duration)
        }
        if (this.minClaimedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.minClaimedTime)
        }
        if (this.createdTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.createdTime)
        }
        if (this.claimedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.claimedTime)
        }
        if (this.nft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The NFT is written inline through its own writeToParcel rather than writeParcelable,
            // so no class name is stored. The reader must therefore call NFT.CREATOR directly.
            this.nft.writeToParcel(dest, flags)
        }
        if (this.nftId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.nftId)
        }
        if (this.orderType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The three Int fields use writeInt after the flag, so the reader must use readInt for
            // them, not readLong.
            dest.writeInt(this.orderType)
        }
        if (this.currencyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.currencyType)
        }
        if (this.orderStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.orderStatus)
        }
        // amount needs no flag, because writeString accepts null and readString returns it as
        // null.
        dest.writeString(this.amount)
    }

    class Creator : Parcelable.Creator<GiftOrder> {

        override fun newArray(size: Int): Array<GiftOrder?> {
            // The array starts filled with nulls for the framework to populate.
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): GiftOrder {
            // The arguments are positional and consume the parcel in exactly the order
            // writeToParcel produced it. A flag of 0 yields null and reads no value. Reordering
            // fields on either side would shift every later read.
            return GiftOrder(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else NFT.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }
    }
}
