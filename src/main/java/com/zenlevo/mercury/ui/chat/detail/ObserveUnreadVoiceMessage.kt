package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zenlevo.hermes.utils.filterNull
import com.zenlevo.hermes.utils.once
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.common.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun observeUnreadVoiceMessage(
    scope: Fragment,
    appDatabase: AppDatabase,
    fragment: ChatroomFragment,
) {
    try {
        val result = withContext(Dispatchers.IO) {
            appDatabase.chatThreadDao().chatThread(fragment.senderId, fragment.threadId)
        }
        result ?: return

        if (result.thread.chatType != 6) {
            return
        }

        val lastReadThreadId = result.thread.lastRead
        val lastReceiveMessage: LiveData<Message> =
            appDatabase.messageDao().getLiveDataLastMessage(fragment.senderId, fragment.threadId)
                .filterNull().once()

        // Only messages newer than the last read one trigger the handler
        lastReceiveMessage.safeObserver(fragment.viewLifecycleOwner) {
            val messageId = it.messageId
            if (messageId > lastReadThreadId) {
                fragment.whenCharacterReceiveVoiceMessage(it, fragment.chat)
            }
        }
    } catch (ex: Exception) {
        scope.handleError(ex)
    }
}
