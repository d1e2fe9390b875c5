/*
 * Passes false as the third BubbleMessageHolder constructor argument for every announcement
 * message.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubbleAnnouncementMessageHolder(senderId: Long, entry: MessageEntry)
    : BubbleMessageHolder(senderId, entry, false)
