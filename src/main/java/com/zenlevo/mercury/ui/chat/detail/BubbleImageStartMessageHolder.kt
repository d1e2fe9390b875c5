/*
 * List item model for an image bubble that adds NSFW settings, a thread id and an optional chat
 * type. Identity and content checks delegate to isItemSame and isContentSame, and only against
 * another holder of this same type.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.utils.NSFWContainer

class BubbleImageStartMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    displayEnd: Boolean,
    val showNSFWContent: Boolean,
    val nsfwContainer: NSFWContainer?,
    val threadId: Long,
    val chatType: Int? = null,
) : BubbleImageMessageHolder(senderId, entry, displayEnd) {

    val id = entry.message.media?.mediaId

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        // A holder of any other type is never the same item.
        return isItemSame(this, other as? BubbleImageStartMessageHolder ?: return false)
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return isContentSame(this, other as? BubbleImageStartMessageHolder ?: return false)
    }

    /**
     * True only when the container's current set contains this media id; a null container or null
     * set gives false.
     */
    val viewNSFWContent: Boolean
        get() = nsfwContainer?.viewNSFWContent?.value?.contains(id) == true


}
