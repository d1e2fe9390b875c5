/*
 * Holds one transfer order, which can be a user-to-user transfer, an airdrop, a gift box or a
 * reward payout, as a data class whose fields are all nullable. Helper methods classify the order
 * by currencyType and orderType, and computed properties wrap its amounts as Currency values. The
 * class implements Parcelable by hand: writeToParcel writes the fields in a fixed sequence and
 * Creator reads them back in that same sequence. Any field that is added, removed or reordered
 * must be changed in both places, or every field after it is misread.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.CurrencyType
import com.zenlevo.mercurymodel.User

/**
 * Every constructor parameter defaults to null, so an order can be built from any subset of
 * fields; the helpers below treat a null as "not this kind" and return false or null.
 */
data class TransferOrder(
    val orderId: Long? = null,
    val orderStatus: Int? = null,
    // CurrencyType
    // NFT(105)/Coupon(110)
    val currencyType: Int? = null,
    // OrderType
    val orderType: Int? = null,
    val nft: NFT? = null,
    val currency: Currency? = null,
    val expiredTime: Long? = null,
    // claim time
    val claimedTime: Long? = null,
    val fromUid: Long? = null,
    val toUid: Long? = null,
    val minClaimedTime: Long? = null,
    // generateTime
    val createdTime: Long? = null,
    val fromUser: User? = null,
    val toUser: User? = null,
    // 退回时间
    val returnTime: Long? = null,

    val realAmount: String? = null,
    val extensions: Extension? = null,
    val expiredTimeV2: Long? = null,
) : Parcelable {

    /**
     * Comes from the nested currency, not from realAmount, and is null when currency is null.
     */
    val amount: String?
        get() = currency?.amount

    /**
     * A null currencyType compares unequal to 105, so this returns false and does not throw.
     */
    fun isNft(): Boolean = currencyType == 105

    fun isCoupon(): Boolean = currencyType == 110

    /**
     * CurrencyType is consulted only when currencyType is set; a null type yields false. isProps
     * below follows the same rule.
     */
    fun isToken(): Boolean = currencyType?.let { CurrencyType.isToken(it) } ?: false

    fun isProps(): Boolean = currencyType?.let { CurrencyType.isProps(it) } ?: false

    /**
     * Covers both the sending side (7) and the claiming side (8) of a gift box order.
     */
    fun isGiftBox(): Boolean {
        return orderType != null && (orderType == OrderType.SendGiftBox || orderType == OrderType.ClaimedGiftBox)
    }

    /**
     * This is wider than OrderType.isAirDrop, which covers only types 2 to 6. For example,
     * orderType 10 (KOL base) is true here but false there. Types 1, 7, 8, 14, 17 and 18 are false
     * in both.
     */
    fun isAirdrop(): Boolean {
        return orderType != null && (
            orderType == OrderType.AirdropBase ||
                orderType == OrderType.AirdropBonus ||
                orderType == OrderType.AirdropAdvanced ||
                orderType == OrderType.AirdropAdvancedDays ||
                orderType == OrderType.AirdropCheckInRewards ||
                orderType == OrderType.NewUserTask ||
                orderType == OrderType.TransferTypeKOLAirdropBase ||
                orderType == OrderType.TransferTypeKOLAirdropBonus ||
                orderType == OrderType.TransferTypeRecallCompensation ||
                orderType == OrderType.TransferTypeRecallCustomize ||
                orderType == OrderType.AdsRewardTask
            )
    }

    /**
     * Only NFT orders produce a pair. Either element may still be null, and the second element is
     * the currency amount, not a value read from nft.
     */
    val claimedNft: Pair<NFT?, String?>?
        get() {
            return if (isNft()) {
                nft to amount
            } else {
                null
            }
        }

    /**
     * The branches are checked in order: token, then a currency flagged as cash, then props. Each
     * match returns the same currency instance. A coupon or NFT order gives null unless its
     * currency has isCash set.
     */
    val claimedCurrency: Currency?
        get() {
            return when {
                isToken() -> currency
                currency?.isCash == true -> currency
                isProps() -> currency
                else -> null
            }
        }

    /**
     * A null orderStatus yields false. equals compares the boxed Int with 4.
     */
    fun isClaimed(): Boolean {
        // 4：已领取
        return orderStatus?.equals(4) ?: false
    }

    /**
     * Uses the same presence-flag encoding as the outer class: an int 0 for null, or an int 1
     * followed by the value.
     */
    data class Extension(
        // 赠送的礼盒 ID
        val giftBoxId: Long? = null,
        // 礼盒的服务手续费
        val giftBoxServiceFee: String? = null,
        // 手续费比例浮点数
        val transferFeeRate: Float? = null,
        // 来源类型，见 SourceType
        val sourceType: Int? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (giftBoxId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(giftBoxId)
            }

            // Strings skip the flag because Parcel.writeString encodes null itself.
            parcel.writeString(giftBoxServiceFee)

            if (transferFeeRate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(transferFeeRate)
            }

            if (sourceType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sourceType)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Reads in write order: id, fee, rate, source type. Any flag other than 0 counts as
         * present.
         */
        class Creator : Parcelable.Creator<Extension> {
            override fun createFromParcel(parcel: Parcel): Extension {
                return Extension(
                    giftBoxId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    giftBoxServiceFee = parcel.readString(),
                    transferFeeRate = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    sourceType = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Extension?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extension> = Creator()
        }
    }

    /**
     * Values here are matched against Extension.sourceType.
     */
    object SourceType {
        // 月卡送单
        const val MonthlyGift = 1
    }

    /**
     * True only when the order is claimed and toUid equals uid. A null toUid never matches.
     */
    fun selfClaimed(uid: Long): Boolean {
        return isClaimed() && toUid == uid
    }

    /**
     * Wraps the gift box fee string in a Currency of the order's type, falling back to -1 when the
     * type is unknown. It is null when there are no extensions or no fee.
     */
    val serviceFeeCurrency: Currency?
        get() = extensions?.giftBoxServiceFee?.let { Currency(amount = it, currencyType = currencyType ?: -1) }

    object OrderType {
        // 用户转账
        const val UserTransfer = 1
        const val AirdropBase = 2
        const val AirdropBonus = 3
        const val AirdropAdvanced = 4
        const val AirdropAdvancedDays = 5
        // 空投签到
        const val AirdropCheckInRewards = 6
        const val SendGiftBox = 7
        const val ClaimedGiftBox = 8
        const val NewUserTask = 9

        // KOL空投
        const val TransferTypeKOLAirdropBase = 10
        const val TransferTypeKOLAirdropBonus = 11
        // 召回补偿
        const val TransferTypeRecallCompensation = 12
        // 召回自定义空投
        const val TransferTypeRecallCustomize = 13

        const val TransferTypeSystemWidgetReward = 14
        const val AdsRewardTask = 15
        // 第三方购买
        const val ThirdPartyPurchase = 18
        const val UserTaskRewardV2 = 17

        /**
         * Holds only types 2 to 6, the base airdrop family.
         */
        val airDrop = listOf(
            AirdropBase,
            AirdropBonus,
            AirdropAdvanced,
            AirdropAdvancedDays,
            AirdropCheckInRewards,
        )

        /**
         * A linear scan of the airDrop list. See isAirdrop above for the broader check on an
         * instance.
         */
        fun isAirDrop(type: Int) = airDrop.contains(type)

    }

    /**
     * nft and extensions are written inline after a flag, without class information, and are read
     * back through their own CREATOR. currency, fromUser and toUser go through writeParcelable,
     * which records the class for readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }

        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }

        if (currencyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencyType)
        }

        if (orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderType)
        }

        if (nft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader calls NFT.CREATOR directly, so the stored nft must be exactly what that
            // creator expects.
            nft.writeToParcel(parcel, flags)
        }

        // writeParcelable handles null itself, so no presence flag is written here.
        parcel.writeParcelable(currency, flags)

        if (expiredTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiredTime)
        }

        if (claimedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(claimedTime)
        }

        if (fromUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fromUid)
        }

        if (toUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(toUid)
        }

        if (minClaimedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(minClaimedTime)
        }

        if (createdTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        }

        parcel.writeParcelable(fromUser, flags)
        parcel.writeParcelable(toUser, flags)

        if (returnTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(returnTime)
        }

        // Written without a flag because writeString encodes null.
        parcel.writeString(realAmount)

        if (extensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline, so Extension.CREATOR reads it back at the same position.
            extensions.writeToParcel(parcel, flags)
        }

        if (expiredTimeV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiredTimeV2)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Built from realAmount, not currency.amount. For example, realAmount "9.5" with a null
     * currencyType gives Currency(amount "9.5", currencyType -1). A null realAmount returns null.
     */
    val receivedCurrency: Currency?
        get() {
            val amount = realAmount ?: return null
            return Currency(
                amount = amount,
                currencyType = currencyType?:-1,
            )
        }

    /**
     * Named arguments are evaluated in source order, so the reads follow the write sequence. For
     * example, a null orderId leaves the flag 0, readLong is skipped, and the next readInt is the
     * orderStatus flag.
     */
    class Creator : Parcelable.Creator<TransferOrder> {
        override fun createFromParcel(parcel: Parcel): TransferOrder {
            return TransferOrder(
                orderId = if (parcel.readInt() == 0) null else parcel.readLong(),
                orderStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                currencyType = if (parcel.readInt() == 0) null else parcel.readInt(),
                orderType = if (parcel.readInt() == 0) null else parcel.readInt(),
                nft = if (parcel.readInt() == 0) null else NFT.CREATOR.createFromParcel(parcel),
                currency = parcel.readParcelable(TransferOrder::class.java.classLoader),
                expiredTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                claimedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                fromUid = if (parcel.readInt() == 0) null else parcel.readLong(),
                toUid = if (parcel.readInt() == 0) null else parcel.readLong(),
                minClaimedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                createdTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                fromUser = parcel.readParcelable(TransferOrder::class.java.classLoader),
                toUser = parcel.readParcelable(TransferOrder::class.java.classLoader),
                returnTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                realAmount = parcel.readString(),
                extensions = if (parcel.readInt() == 0) null else Extension.CREATOR.createFromParcel(parcel),
                expiredTimeV2 = if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<TransferOrder?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field through which Android rebuilds TransferOrder instances from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferOrder> = Creator()
    }
}
