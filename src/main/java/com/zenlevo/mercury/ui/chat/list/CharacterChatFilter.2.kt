package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.mercury.model.Chat

/**
 * Keeps only chats whose isCharacterChat is true; the rest are dropped.
 */
internal val CharacterChatFilter = { it: Chat -> it.isCharacterChat }
