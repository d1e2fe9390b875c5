/*
 * Poll bubble item model that carries a logged-in user LiveData, a result-view click flag starting
 * false, and an extra state flow, passing the sender, entry and side to BubbleMessageHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import com.zenlevo.mercury.db.MessageEntry
import kotlinx.coroutines.flow.MutableStateFlow

open class BubblePollMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    val loggedInUser: LiveData<*>,
    val viewResultClick: MutableStateFlow<Boolean> = MutableStateFlow(false),
    displayEnd: Boolean,
    val flow: MutableStateFlow<*>
) : BubbleMessageHolder(senderId, entry, displayEnd)
