/*
 * Maps a Chat to its integer type so loadChatType can filter it.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Chat

internal val ChatTypeSelector: (Chat) -> Int =
    { it.type }
