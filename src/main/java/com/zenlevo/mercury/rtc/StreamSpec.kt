/*
 * Bundles a uid, an optional streamId and auxUid, the PlayItem being played and a needModerate
 * flag for one stream.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.PlayItem

data class StreamSpec(
    val uid: Long,
    val streamId: String?,
    val auxUid: String?,
    val playItem: PlayItem,
    val needModerate: Boolean,
) {
    /**
     * Delegates to playItem, so it always matches what PlayItem.isMusic returns.
     */
    val isMusic: Boolean get() = playItem.isMusic()
}
