/*
 * Outcome of the media menu: a type string, the chosen media (empty by default) and an optional
 * error.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class MediaMenuResult(
    val type: String,
    val mediaList: List<BridgeLocalMedia> = listOf(),
    val error: Rejectable? = null
)
