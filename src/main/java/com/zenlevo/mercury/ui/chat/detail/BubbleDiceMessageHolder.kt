/*
 * Holds a dice message row and checks whether two rows show the same dice content.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubbleDiceMessageHolder(senderId: Long, entry: MessageEntry, displayEnd: Boolean) :
    BubbleMessageHolder(senderId, entry, displayEnd) {

    /**
     * The result depends only on the two arguments; it compares diceSideId and status and ignores
     * all other message fields.
     */
    fun isDiceContentSame(left: BubbleDiceMessageHolder, right: BubbleDiceMessageHolder): Boolean {
        return left.entry.message.diceSideId == right.entry.message.diceSideId &&
                left.entry.message.status == right.entry.message.status
    }
}
