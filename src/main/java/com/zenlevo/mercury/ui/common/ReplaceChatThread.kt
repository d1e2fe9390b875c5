package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.db.ChatThread
import com.zenlevo.mercury.model.Chat

// Replaces the stored thread by deleting it and inserting a freshly built one.
suspend fun replaceChatThread(db: AppDatabase, senderId: Long, threadId: Long, chat: Container) {
    db.chatThreadDao().deleteChatThread(senderId, threadId)
    // chat must be a Chat; otherwise the cast throws after the old thread is already deleted.
    db.chatThreadDao().insert(ChatThread.buildChatThread(chat as Chat, 2, senderId))
}
