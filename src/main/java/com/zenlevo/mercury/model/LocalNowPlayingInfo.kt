/*
 * Playback snapshot for an itemId, where isPausedForViewer is true for state 2, or for state 0
 * unless preparing.
 */
package com.zenlevo.mercury.model

data class LocalNowPlayingInfo(
    val itemId: Long,
    val state: Int = 0,
    val volume: Double? = null,
    val isBuffering: Boolean = false,
    val isPreparing: Boolean = false,
    val error: StreamException? = null
) {
    val isPausedForViewer: Boolean
        get() = state == 2 || (state == 0 && !isPreparing)
}
