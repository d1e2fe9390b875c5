/*
 * Request body carrying a required integer online status for a party.
 */
package com.zenlevo.mercury.model

data class UpdatePartyStatusBody (
    val partyOnlineStatus: Int
)
