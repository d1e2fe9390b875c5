package com.zenlevo.mercury.ui.chat

import android.content.Intent
import android.os.Looper
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.detail.ChatroomLoadStateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A chat room's history, paged from the server into the database by the room's mediator (as
 * ChatMessageViewModel builds it): newest page first, the next pages after it until the server has
 * no more, a deleted message left out, and a refresh that starts the history over.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMessageRemoteMediatorTest {
    private val backend = LocalBackend().start(0)

    @After
    fun stop() {
        System.clearProperty("mercury.api.url")
        backend.shutdown()
    }

    @Test
    fun historyPagesInNewestFirstWithoutDeletedMessages() = runBlocking {
        System.setProperty("mercury.api.url", backend.apiUrl)
        val signUp = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to "room@example.com", "password" to "room-pw"))
        val me = ((signUp["account"] as Map<*, *>)["uid"] as Number).toLong()
        val threadId = ((backend.store.createChat(me, mapOf("type" to 2, "title" to "room"))["threadId"]) as Number).toLong()
        val sent = listOf(1, 1, 10, 1).mapIndexed { i, status ->
            (backend.store.postMessage(me, threadId, mapOf("type" to 1, "content" to "m$i", "status" to status))["messageId"] as Number).toLong()
        }
        // The session left in the preferences before the application is created, as StartApp does.
        leaveSession(me, signUp["sId"] as String, ByteArray(3))
        val intent = Intent(RuntimeEnvironment.getApplication(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", NavFragment::class.java.name)
        val dep = (Robolectric.buildActivity(NavActivity::class.java, intent).setup().get().currentNavFragment as NavFragment).getRepoDep()
        val loadState = ChatroomLoadStateViewModel()
        val mediator = ChatMessageRemoteMediator(dep.client, dep.database, dep.loggedInUserId, threadId, {}, loadState)
        val state = PagingState<Int, MessageEntry>(emptyList(), null, PagingConfig(pageSize = 2), 0)
        suspend fun load(type: LoadType) = (mediator.load(type, state) as RemoteMediator.MediatorResult.Success).endOfPaginationReached
        // The rows the room's list reads (as MessageDao.getMessageListNew selects them).
        fun stored() = dep.database.openHelper.readableDatabase.query(SimpleSQLiteQuery(
            "SELECT message_id FROM message WHERE owner_id = ? AND thread_id = ? ORDER BY message_id",
            arrayOf<Any>(me, threadId),
        )).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

        assertEquals(false, load(LoadType.REFRESH))
        assertEquals(listOf(sent[3]), stored())
        // The room learns that its history was refreshed (on the main thread).
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, loadState.chatMessageRefreshed.value)
        assertEquals(true, load(LoadType.PREPEND))
        assertEquals(true, load(LoadType.APPEND))
        assertEquals(listOf(sent[0], sent[1], sent[3]), stored())
        backend.store.deleteMessage(me, threadId, sent[0])
        assertEquals(false, load(LoadType.REFRESH))
        assertEquals(listOf(sent[3]), stored())
    }
}
