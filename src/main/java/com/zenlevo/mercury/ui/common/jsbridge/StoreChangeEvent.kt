/*
 * Immutable value pairing a content id and sender id with a fire time.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class StoreChangeEvent(
    val contentId: String,
    val senderId: String,
    val fireTime: Long
)
