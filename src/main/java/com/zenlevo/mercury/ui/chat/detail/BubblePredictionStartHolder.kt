/*
 * Wraps a prediction message for the chat list with its own web state store and decides list
 * diffing. Items match against any prediction holder through isItemSame. Contents match only when
 * isContentSame passes and both messages point to the same web bridge path.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebStateStore
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachment
import com.zenlevo.mercury.ui.richtext.takeAttachment
import com.zenlevo.mercurymodel.RichFormat

class BubblePredictionStartHolder(
        senderId: Long,
        entry: MessageEntry,
        displayEnd: Boolean
) : BubblePredictionMessageHolder(
        senderId,
        entry,
        displayEnd
) {

    /**
     * Each holder instance creates its own store, so a newly built holder starts with an empty web
     * state.
     */
    internal val webStateStore = BridgeWebStateStore()

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        if(other !is BubblePredictionMessageHolder) return false
        return isItemSame(this, other)
    }

    override fun areContentsTheSame(other: ListItemHolder):Boolean {
        if(other !is BubblePredictionMessageHolder) return false

        if(!isContentSame(this, other)) return false

        // Returns the path of the first WebBridgeAttachment among the inline spans, or null when
        // there is no rich format, no spans, or no such attachment.
        fun findWebPath(richFormat: RichFormat?):String? {
            for (it in richFormat?.inlineAttachmentSpans.orEmpty()) {
                val attachment = it.data.takeAttachment()
                if (attachment is WebBridgeAttachment) {
                    return attachment.path
                }
            }
            return null
        }

        // If both messages have no web path, null equals null and they match. If one has a path
        // and the other has none, or the paths differ, the row is rebound.
        if(findWebPath(this.entry.message.richFormat) != findWebPath(other.entry.message.richFormat)) return false

        return true
    }

}
