/*
 * Sets up the generic local fetcher with the Wallet class and a fixed preference key, adding no
 * extra handling of prepared data.
 */
package com.zenlevo.mercury.repository.swr

import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.model.Wallet

class WalletLocalFetcher(
    prefStore: PrefStore
) : GenericLocalFetcher<Wallet>(
    prefStore   = prefStore,
    key         = PrefStore.Key(USER_WALLET_OBJECT),
    clazz       = Wallet::class.java
) {
    companion object {
        const val USER_WALLET_OBJECT = "USER_WALLET_OBJECT"
    }
}
