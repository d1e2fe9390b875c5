/*
 * List-diff item for start-side text bubbles. Every argument is passed unchanged to the text base
 * holder, and threadId defaults to 0 when it is omitted.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.voice.AudioPlayer

class BubbleTextStartMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    audioPlayer: AudioPlayer,
    expandedMessageIdSet: MutableSet<Long>,
    showName: Boolean?,
    threadId: Long = 0,
    config: BubbleTextMessageHolder.Config,
    displayEnd: Boolean
) : BubbleTextMessageHolder(senderId, entry, audioPlayer, expandedMessageIdSet, showName, threadId, config, displayEnd) {
    /**
     * Only another BubbleTextStartMessageHolder can match. Another text-holder subclass or any
     * other item type returns false, so the row counts as different.
     */
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return ((other as? BubbleTextStartMessageHolder)?.let { isContentSame(this, it) }) ?: false
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return ((other as? BubbleTextStartMessageHolder)?.let { isItemSame(this, it) }) ?: false
    }
}
