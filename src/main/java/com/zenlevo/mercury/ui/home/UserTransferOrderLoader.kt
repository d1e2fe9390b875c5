/*
 * A suspend loader that fetches unprocessed transfer orders through the given RepoDep's client;
 * the result may be null.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.UnprocessedTransferOrder
import com.zenlevo.mercury.repository.RepoDep

internal class UserTransferOrderLoader : suspend (RepoDep) -> UnprocessedTransferOrder? {
    override suspend fun invoke(dep: RepoDep): UnprocessedTransferOrder? =
        with(dep) {
            client.unprocessedTransferOrder()
        }
}
