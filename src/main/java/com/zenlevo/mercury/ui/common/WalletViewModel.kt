/*
 * Stale-while-revalidate view model for a Wallet, fed by a remote fetcher keyed by user id and by
 * a local fetcher backed by PrefStore. getWalletAccountId looks up an account id in the cached
 * wallet, or triggers a fetch when nothing is cached yet.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.model.Wallet
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.swr.SWRViewModel
import com.zenlevo.mercury.repository.swr.WalletLocalFetcher
import com.zenlevo.mercury.repository.swr.WalletRemoteFetcher
import timber.log.Timber

class WalletViewModel(private val api: API, userId: Long, prefStore: PrefStore) :
    SWRViewModel<Wallet>(WalletRemoteFetcher(api, userId), WalletLocalFetcher(prefStore)) {

    /**
     * Type 4 picks the first regular asset account with a null or empty address. Other types match
     * walletAccountList by accountType. A miss gives 0.
     */
    private fun getAccountId(accountType: Int, existWallet: Wallet): Long =
        if (accountType == 4) {
            existWallet.regularAccount?.assetAccountList?.firstOrNull { it.address.isNullOrEmpty() }?.accountId ?: 0
        } else {
            existWallet.walletAccountList.find { it.accountType == accountType }?.walletAccountId ?: 0
        }

    suspend fun getWalletAccountId(accountType: Int = 1): Long {
        result.value?.let { existWallet ->
            return getAccountId(accountType, existWallet)
        }
        // The fetched wallet is handed to updateValue, but this call still returns 0. Failures are
        // logged and also give 0.
        try {
            updateValue(api.getWallet())
        } catch (e: Exception) {
            Timber.e(e)
        }
        return 0
    }
}
