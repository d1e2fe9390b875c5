/*
 * Requests the wallet from the API only when the user id passes exist(); otherwise fetch returns
 * null without any request.
 */
package com.zenlevo.mercury.repository.swr

import com.zenlevo.mercury.model.Wallet
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercurymodel.exist

class WalletRemoteFetcher(
    private val api: API,
    private val userId: Long
): RemoteFetcher<Wallet>() {
    override suspend fun fetch(): Wallet? = if (userId.exist()) {
        api.getWallet()
    } else null
}
