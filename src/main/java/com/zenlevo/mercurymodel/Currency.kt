/*
 * Describes a currency or asset whose amount is kept as a string and whose kind is the numeric
 * currencyType, and carries it between Android components as a Parcelable. Most helper methods
 * answer yes/no questions by matching currencyType against fixed codes or by delegating to
 * CurrencyType, while exist parses the amount through CurrencyAmount. writeToParcel and CREATOR
 * share one layout in which each nullable number or Media is preceded by a 0/1 presence flag and
 * nullable strings are written directly. Reader and writer must keep the same field order, or
 * every later field is misread.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    val amount: String = "0",
    val decimals: Int? = null,
    val currencyType: Int = -1,
    val icon : Media? = null,
    val name : String? = null,
    val symbol : String? = null,
    val countryCode : String? = null,
    val currencyCode : String? = null,
    val rewardedDays : Int? = null,
    val isCash : Boolean = false,
    val currencyId : Long? = null,
    val usdPrice : Float? = null,
    val chainType :Int? = null ,
    val marketId : String? = null
) : Parcelable {

    /**
     * Parses amount with CurrencyAmount and compares it against zero, so the default amount "0"
     * gives false.
     */
    fun exist(): Boolean = CurrencyAmount.fromAmount(amount) > CurrencyAmount.zero()

    /**
     * Both this check and isToken depend only on currencyType, through CurrencyType.
     */
    fun isProps(): Boolean = CurrencyType.isProps(currencyType)

    fun isToken(): Boolean = CurrencyType.isToken(currencyType)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        // Presence flag 1 is followed by the value; with 0 the value is omitted, and CREATOR reads
        // the flag first to decide whether to read more.
        if (decimals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decimals)
        }
        dest.writeInt(currencyType)
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
        // Strings need no presence flag because Parcel.writeString records null itself.
        dest.writeString(name)
        dest.writeString(symbol)
        dest.writeString(countryCode)
        dest.writeString(currencyCode)
        if (rewardedDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewardedDays)
        }
        dest.writeInt(if (isCash) 1 else 0)
        if (currencyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(currencyId)
        }
        if (usdPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(usdPrice)
        }
        if (chainType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chainType)
        }
        // marketId is written last, so CREATOR must read it last.
        dest.writeString(marketId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Types 104 and 7 are shown without a symbol; otherwise the symbol or "?" if it is missing
     */
    fun displaySymbol(): String {
        return when (currencyType) {
            104,
            7 -> ""
            else -> symbol ?: "?"
        }
    }

    fun isInAppCurrency(): Boolean {
        // Only types 100, 104 and 103 count as in-app; 103 is also the single type isRewardedCoin
        // accepts.
        return when (currencyType) {
            100,
            104,
            103 -> true
            else -> false
        }
    }

    /**
     * Indicates whether the currency has a local icon
     */
    fun hasLocalIcon() : Boolean {
        // Types 100 and 104 are in-app and also have a local icon, 105 and 60 have one without
        // being in-app, and in-app type 103 has none.
        return when (currencyType) {
            100,
            104,
            105,
            60 -> true
            else -> false
        }
    }

    fun isRewardedCoin() : Boolean {
        return when (currencyType) {
            103 -> true
            else -> false
        }
    }

    enum class DisplayStyle {
        NONE,
        FullOrMedium,
        Short,
        COUNTRY_CODE,
        UP,
        MINUS,
        END,
        END_CURRENCY_CODE,
        START_X,
        START_UPPER_X,
        START_DOLLAR,
        START_SYMBOL,
        END_SYMBOL,
        END_SYMBOL2
    }

    enum class Precision {
        BASE ,
        MEDIUM,
        HIGH,
        SPECIAL
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                return Currency(
                    amount = parcel.readString()!!,
                    decimals = if (parcel.readInt() == 0) null else parcel.readInt(),
                    currencyType = parcel.readInt(),
                    icon = if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
                    name = parcel.readString(),
                    symbol = parcel.readString(),
                    countryCode = parcel.readString(),
                    currencyCode = parcel.readString(),
                    rewardedDays = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isCash = parcel.readInt() != 0,
                    currencyId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    usdPrice = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    chainType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    marketId = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }
}
