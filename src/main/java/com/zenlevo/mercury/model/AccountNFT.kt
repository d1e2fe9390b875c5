/*
 * Describes an NFT that an account holds, with its balances and currency details, flattened into a
 * Parcel one field at a time. The NFT metadata is written by calling its own writeToParcel
 * directly and read back through NFT.CREATOR, so no class name or null marker comes before it, and
 * nftMetaInfo is never null after reading.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

data class AccountNFT(
    val accountId: Long = 0,//NFT所那个有者ACCOUNTID
    val nftId: Long = 0,//NFT ID
    val createdTime: Long = 0,//创建时间
    val nftMetaInfo: NFT = NFT(),//nft元数据
    val currencyType: Int = 0,//币种类型
    val balance: String = "",//余额
    val availableBalance: String = "",//可用余额
    val availableCurrency: Currency? = null,//可用货币
    val currency: Currency? = null,//货币信息VO
    val suggestedSalesQuantity: Long? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(accountId)
        dest.writeLong(nftId)
        dest.writeLong(createdTime)
        nftMetaInfo.writeToParcel(dest, flags)
        dest.writeInt(currencyType)
        // Both balance strings are non-null, so the `!!` on the matching readString calls in
        // createFromParcel holds for data written here.
        dest.writeString(balance)
        dest.writeString(availableBalance)
        dest.writeParcelable(availableCurrency, flags)
        dest.writeParcelable(currency, flags)
        // presence flag followed by the value
        suggestedSalesQuantity?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<AccountNFT> {
        /**
         * Reads in exactly the write order. The last flag decides whether a long follows: flag 1
         * then 25 gives suggestedSalesQuantity = 25, and flag 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) = AccountNFT(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            NFT.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(AccountNFT::class.java.classLoader),
            parcel.readParcelable(AccountNFT::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<AccountNFT>(size)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<AccountNFT> = Creator()
    }
}
