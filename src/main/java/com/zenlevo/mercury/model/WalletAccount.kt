/*
 * A parcelable wallet-account record whose fields all have defaults, so it can be built from any
 * subset of data. Computed getters pick currencies out of currencyList by type code or cash flag.
 * Each getter returns the first match, or null when the list is null or has no match.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.CurrencyAmount
import com.zenlevo.mercurymodel.Media
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties to the parcel, so the computed getters
 * below are rebuilt from currencyList after unparcelling.
 */
@Parcelize
data class WalletAccount(
    val createdTime: Long? = null,
    val accountType: Int? = null,
    val status: Int? = null,
    val chainType: Int? = null,
    val externalWalletType: Int? = null,
    val address: String? = null,
    val nftList: List<AccountNFT>? = null,
    val nftCount: Int? = null,
    val name: String? = null,
    val chainName: String? = null,
    val walletId: Long? = null,
    val accountId: Long = 0L,
    val walletAccountId: Long = 0L,
    val backupType: Int? = null,
    val accountStatus: Int = 0,
    val ownerId: Long? = null,
    val ownerType: Int? = null,
    val fingerprint: String = "",
    val accountIndex: Int? = null,
    val assetAccountList: List<AssetAccount>? = null,
    val currencyList: List<Currency>?= null,
    val membershipCardCurrencyList: List<Currency>?= null,
    val icon: Media? = null
): Parcelable {

    val rewardedCoinCurrency: Currency?
        get() = currencyList?.firstOrNull { it.currencyType == 103 }

    val coinCurrency: Currency?
        get() = currencyList?.firstOrNull { it.currencyType == 100 }

    val cashCurrency: Currency?
        get() = currencyList?.firstOrNull { it.isCash }

    val gemsCurrency: Currency?
        get() = currencyList?.firstOrNull { it.currencyType == 104 }

    /**
     * This uses the same code, 104, as gemsCurrency, so both always return the same entry.
     */
    val availableDiamondCurrency: Currency?
        get() = currencyList?.firstOrNull { it.currencyType == 104 }

    /**
     * This matches the same entry as coinCurrency, both using code 100.
     */
    val availableCoinCurrency: Currency?
        get() = currencyList?.firstOrNull { it.currencyType == 100 }

    val mergedCoinAmount: String
        get() {
            // Either amount may be null here, since the lookup can fail.
            val coins = CurrencyAmount.fromAmount(coinCurrency?.amount)
            val rewardedCoins = CurrencyAmount.fromAmount(rewardedCoinCurrency?.amount)
            // The total is the type-100 amount plus the type-103 amount.
            return coins.plus(rewardedCoins).toAmount()
        }

    val solCurrency: Currency?
        get() = currencyList?.firstOrNull { it.currencyType == 60 }

    object AccountType {
        const val BuildIn = 1
        const val HD = 2
        const val PrivateKey = 3
    }

    object Status {
        const val active = 1
        const val inactive = 0
    }

    // A status of 9 marks the account as disabled
    fun isDisabled(): Boolean {
        // A null status compares unequal to 9, so an account with no status is not reported as
        // disabled.
        return status == 9
    }
}
