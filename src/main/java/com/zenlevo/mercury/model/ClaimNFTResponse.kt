/*
 * Holds one optional Long claimedNFTId, which is null unless given.
 */
package com.zenlevo.mercury.model

class ClaimNFTResponse(val claimedNFTId: Long? = null)
