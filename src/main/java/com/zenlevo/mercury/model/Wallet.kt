package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.Currency

/**
 * The logged-in user's wallet as the wallet API returns it: the regular account, whose asset
 * accounts hold the in-app balance, and the list of wallet accounts, one per account type.
 * thirdPartyIapStatus 1 means payment outside the app store is offered.
 */
data class Wallet(
    val regularAccount: WalletAccount? = null,
    val walletAccountList: List<WalletAccount> = emptyList(),
    val thirdPartyIapStatus: Int? = null,
) {
    /**
     * The regular account's balance in the given currency type; null when it holds none.
     */
    fun regularBalance(currencyType: Int): Currency? =
        regularAccount?.currencyList?.firstOrNull { it.currencyType == currencyType }
}
