package com.zenlevo.mercury.model

/**
 * The logged-in user's wallet as the wallet API returns it: the regular account, whose asset
 * accounts hold the in-app balance, and the list of wallet accounts, one per account type.
 */
data class Wallet(
    val regularAccount: WalletAccount? = null,
    val walletAccountList: List<WalletAccount> = emptyList(),
)
