/*
 * MessageHolder wraps a MessageEntry with display flags that the chat list sets after
 * construction, and compares holders for list diffing. isItemSame and isContentSame do a detailed
 * field-by-field comparison of two holders. The areItemsTheSame and areContentsTheSame overrides
 * do a much looser check, matching only on entry.messageId and on type.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.db.Reaction

// Things need to be update dynamically
abstract class MessageHolder(val entry: MessageEntry) : ListItemHolder() {

    /**
     * These flags are mutable and are read by the comparisons below, so changing one changes how
     * the row diffs.
     */
    var userAvatarVisibility: Int = View.INVISIBLE
    var showHostLabel: Boolean = false
    var showCoHostLabel: Boolean = false
    var showNameLabel: Boolean = false
    var centerContent: Boolean = false
    var hidesIndicators: Boolean = false

    /**
     * Returns false at the first difference. The checked fields are message status, layout flags,
     * bubble colors, media and text color, reply type, role bubble color, reactions, announcement,
     * author status and content.
     */
    fun isContentSame(left: MessageHolder, right: MessageHolder): Boolean {
        // diff status and content eliminate
        if (left.entry.message.status != right.entry.message.status
            || left.userAvatarVisibility != right.userAvatarVisibility
            || left.centerContent != right.centerContent
            || left.showHostLabel != right.showHostLabel
            || left.showCoHostLabel != right.showCoHostLabel
            || left.entry.message.bubbleColor != right.entry.message.bubbleColor
            || left.entry.replyMessage?.type != right.entry.replyMessage?.type
            || (left.entry.message.role?.extensions?.bubbleColor != right.entry.message.role?.extensions?.bubbleColor)
            || !compareReactions(left.entry.reactions, right.entry.reactions)
            || left.entry.message.chatAnnouncement != right.entry.message.chatAnnouncement
            || left.entry.message.author?.status != right.entry.message.author?.status
            || left.entry.message.bubbleMedia != right.entry.message.bubbleMedia
            || left.entry.message.bubbleTextColor != right.entry.message.bubbleTextColor
            || left.entry.message.content != right.entry.message.content) {
            return false
        }


        return true
    }
    fun isItemSame(left: MessageHolder, right: MessageHolder): Boolean {
        // A rowId match always counts. A messageId or seqId match counts only when both sides are
        // non-zero, so zero means unassigned. For example, rowIds 5 and 7 with messageIds 0 and 0
        // are not the same item.
        var result: Boolean = left.entry.message.rowId == right.entry.message.rowId
        if (left.entry.message.messageId != 0L && right.entry.message.messageId != 0L) {
            result = result || left.entry.message.messageId == right.entry.message.messageId
        }
        if (left.entry.message.seqId != 0L && right.entry.message.seqId != 0L) {
            result = result || left.entry.message.seqId == right.entry.message.seqId
        }
        // A differing showNameLabel makes the rows different items, even when their ids match.
        return result && left.showNameLabel == right.showNameLabel
    }
    /**
     * Compares only the user count for each stickerId, not which users reacted. For example, left
     * [A: users 1 and 2] and right [A: users 3 and 4] are equal.
     */
    private fun compareReactions(left: List<Reaction>, right: List<Reaction>): Boolean {
        if (left.size != right.size) {
            return false
        }
        for (reaction in left) {
            val reactionCount = reaction.userIds.size
            val otherReaction = right.firstOrNull { it.stickerId == reaction.stickerId }
            // A stickerId that is missing on the right gives null, which never equals a count, so
            // the result is false.
            if (otherReaction?.userIds?.size != reactionCount) {
                return false
            }
        }
        return true
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        // Identity here uses entry.messageId, not the rowId and seqId fallbacks that isItemSame
        // uses.
        return other is MessageHolder && other.entry?.messageId == entry.messageId
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        // Any two MessageHolders report equal contents, so this override never signals a content
        // change.
        return other is MessageHolder
    }

    override val telemetryId: String
        get() {
            return entry.messageId.toString()
        }
}
