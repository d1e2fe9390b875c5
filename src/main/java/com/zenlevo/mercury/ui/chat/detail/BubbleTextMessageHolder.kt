/*
 * Holds what a text bubble needs to render: the message entry plus an audio player, a
 * caller-shared mutable set of expanded message ids, a thread id and a folding config.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.text.TextUtils
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.voice.AudioPlayer

open class BubbleTextMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    val audioPlayer: AudioPlayer,
    val expandedMessageIdSet: MutableSet<Long>,
    val showName: Boolean?,
    val threadId: Long,
    val config: Config,
    displayEnd: Boolean
) : BubbleMessageHolder(senderId, entry, displayEnd) {
    /**
     * Mutable per-item state that starts at -1 until a view stores a value.
     */
    var textViewState: Int = -1
    data class Config(
        val foldedMaxLineCount: Int,
        val showSeeAllWhenTruncated: Boolean,
        val ellipsize: TextUtils.TruncateAt?,
    )

    companion object {
        /**
         * By default text folds after 20 lines, see-all is shown when the text is cut off, and no
         * ellipsis mode is set.
         */
        val DEFAULT_CONFIG = Config(20, showSeeAllWhenTruncated = true, ellipsize = null)
    }
}
