/*
 * Reloads a minted NFT after feedback: a one-shot media cue plays, then the NFT and any proto NFT
 * it points to are fetched and stored in the object pool, proto first.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.ui.common.requireMediaFeedback
import kotlinx.coroutines.CoroutineScope

class MintOrderRefresh(
        private val activity: MainActivity,
        private val client: API,
        private val nftId: Long?,
        private val objectPool: ObjectPool
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.requireMediaFeedback().oneshot()

        // A null id stops after the feedback, so nothing is fetched or pooled.
        val id = nftId ?: return

        // Reload the minted NFT
        val nft = client.getNFT(id)

        // Reload the proto NFT, if there is one.
        nft.protoNFTId?.let { protoNFTId ->
            val protoNFT = client.getNFT(protoNFTId.toLong())
            objectPool.update(NFT::class, protoNFT, false)
        }

        objectPool.update(NFT::class, nft, false)
    }
}
