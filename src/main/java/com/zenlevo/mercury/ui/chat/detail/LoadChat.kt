/*
 * Fetches one chat by its id through the given dependency's client.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.RepoDep

internal suspend fun loadChat(dep: RepoDep, chatId: Long): Chat = dep.client.getChat(chatId)
