/*
 * List-diff item for start-side video bubbles. Alongside the message, it carries repository
 * access, NSFW display settings, a thread id and an optional chat type.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.utils.NSFWContainer

class BubbleVideoStartMessageHolder(
    senderId: Long, entry: MessageEntry, displayEnd: Boolean,
    val repoDep: RepoDep, val showNSFWContent: Boolean,
    val nsfwContainer: NSFWContainer?,
    val threadId: Long, val chatType: Int? = null
) : BubbleVideoMessageHolder(
    senderId, entry, displayEnd
) {
    /**
     * Read once when the holder is built, so this is null when the message has no media.
     */
    val id = entry.message.media?.mediaId
    /**
     * True only when a container exists, its current value is set and that value contains this
     * media id. Otherwise the result is false.
     */
    val viewNSFWContent: Boolean
        get() = nsfwContainer
            ?.viewNSFWContent
            ?.value
            ?.contains(id)
            ?: false

    /**
     * Container scroll events are wanted only while the message status is 0.
     */
    override fun shouldListenToOnContainerScrolled(): Boolean = entry.message.status == 0
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return ((other as? BubbleVideoStartMessageHolder)?.let { isContentSame(this, it) }) ?: false
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return ((other as? BubbleVideoStartMessageHolder)?.let { isItemSame(this, it) }) ?: false
    }
}
