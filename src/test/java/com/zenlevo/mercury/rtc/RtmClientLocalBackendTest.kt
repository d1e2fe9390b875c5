/*
 * A LocalBackend is started for each test, and its URLs are set as the mercury.api.url and
 * mercury.ws.url system properties before any client is built. Its view-model store uses an
 * in-memory Room database. annAndBob gives each account its own APIClient that carries that
 * account's session id. Waits go through idleUntil, which runs main-looper tasks so that values
 * posted from socket threads, such as rtmState, are applied. The second test keeps the looper idle
 * on purpose, so a subscription is made before the posted RUNNING state is applied.
 */
package com.zenlevo.mercury.rtc

import android.os.Looper
import androidx.room.Room
import app.session.AuthSessionStore
import app.session.HeaderRewriteInfo
import com.zenlevo.hermes.telemetry.CompoundTelemeter
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.APIClient
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.ui.common.MediaFeedback
import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercurymodel.Auth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Two users sign up and log in through the app's TokenAPI; the first opens the direct chat with the
 * second (API.getDirectChat, as the profile's chat button does); each connects the app's RtmClient
 * over APIClient's socket; a text sent through RtmViewModelStore.sendTextMessage reaches the
 * second user's RtmClient handler with its content and the sender's uid.
 */
@RunWith(RobolectricTestRunner::class)
class RtmClientLocalBackendTest {
    private lateinit var backend: LocalBackend
    private lateinit var db: AppDatabase
    /**
     * The Robolectric application context, shared by the database, each AuthSessionStore,
     * HeaderRewriteInfo and MediaFeedback.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One Moshi instance is used by TokenAPI, both APIClients and both RtmClients.
     */
    private val moshi = MyMoshi.build()

    @Before
    fun setUp() {
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
        // Without allowMainThreadQueries, Room rejects queries on the main thread, and Robolectric
        // runs the tests on that thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        // The properties are cleared before shutdown, so a later test never reads this backend's
        // URLs.
        db.close()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
        backend.shutdown()
    }

    /**
     * Checks done every 10 ms for up to 5 s and runs pending main-looper tasks between checks. On
     * a timeout it fails with the name of the wait.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Ann and Bob sign up and log in; each one's APIClient. */
    private suspend fun annAndBob(): List<Pair<Auth, APIClient>> {
        // One TokenAPI without session headers serves both accounts, because refreshToken carries
        // its credentials in the body.
        val tokenAPI = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(MercuryCallAdapterFactory()).baseUrl(backend.apiUrl).build().create(TokenAPI::class.java)
        return listOf("ann@example.com", "bob@example.com").map { email ->
            tokenAPI.refreshToken(AuthBody(authType = 1, purpose = 1, email = email, password = "secret-pw"), null)
            // The first call (purpose 1) signs the email up and its reply is discarded. Only this
            // second reply (purpose 0) supplies the Auth and the sId.
            val auth = tokenAPI.refreshToken(AuthBody(authType = 1, purpose = 0, email = email, password = "secret-pw"), null)
            // The header lambda returns only this account's sId, so requests from the two
            // APIClients act as different users.
            auth to APIClient(moshi, AuthSessionStore(context), HeaderRewriteInfo(context, emptyList<String>()) { listOf("sId" to auth.sId) })
        }
    }

    @Test
    fun aMessageSentToTheDirectChatReachesTheOtherMember() = runBlocking {
        val (annPair, bobPair) = annAndBob()
        val (ann, annClient) = annPair
        val (bob, bobClient) = bobPair
        // The direct chat is opened from Ann's side with Bob's uid, and its threadId is where the
        // text is sent.
        val chat = annClient.createAPI(API::class.java).getDirectChat(bob.account!!.uid)

        val annRtm = RtmClient(annClient, moshi)
        val bobRtm = RtmClient(bobClient, moshi)
        val received = mutableListOf<RtmMessage>()
        // The handler records every message. MutableList.add returns true, which becomes the
        // handler's result.
        bobRtm.addRtmEventHandler(object : RtmClient.RtmEventHandler() {
            override fun handleMessageEvent(event: RtmMessage): Boolean = received.add(event)
        })
        // Both sockets must reach RUNNING before the text is sent. Otherwise Bob could miss it.
        annRtm.restartRtmEngine()
        bobRtm.restartRtmEngine()
        idleUntil("both sockets") { annRtm.rtmState.value == SocketState.RUNNING && bobRtm.rtmState.value == SocketState.RUNNING }

        // The store is Ann's: her uid, API and RtmClient, with a no-op ObjectPool callback and a
        // telemeter that has no sinks.
        val store = RtmViewModelStore(
            ann.account!!.uid, annClient.createAPI(API::class.java), annRtm, db, ObjectPool { _, _, _ -> },
            MediaFeedback(context), CompoundTelemeter(emptyList()) { Telemeter.ParamMap() },
        )
        store.sendTextMessage(chat.threadId, "hello bob", null, null, null, null, chatBubble = null)
        idleUntil("the message at bob") { received.isNotEmpty() }

        // The first event Bob receives is expected to be Ann's text, since nothing else was sent
        // to him.
        assertEquals(chat.threadId, received[0].threadId)
        assertEquals("hello bob", received[0].content)
        assertEquals(ann.account!!.uid, received[0].uid)
    }

    @Test
    fun aThreadSubscribedAsTheSocketOpensGetsItsActivity() = runBlocking {
        // Here each element is still a Pair: .first is the Auth and .second is the APIClient.
        val (ann, bob) = annAndBob()
        val annAPI = ann.second.createAPI(API::class.java)
        val chat = annAPI.createChat(Chat(type = 2, title = "Two", targetIds = listOf(bob.first.account!!.uid)))
        // The control message goes to the thread before Bob's socket exists, so Bob can get it
        // only after he subscribes.
        annAPI.sendControl(chat.threadId, RtmMessage(21))
        val bobRtm = RtmClient(bob.second, moshi)
        val received = mutableListOf<RtmMessage>()
        bobRtm.addRtmEventHandler(object : RtmClient.RtmEventHandler() {
            override fun handleMessageEvent(event: RtmMessage): Boolean = received.add(event)
        })
        bobRtm.restartRtmEngine()
        // The socket opens while the main thread is busy: the room subscribes before the state it
        // posted (RUNNING) applies.
        val end = System.currentTimeMillis() + 5000
        // Polls the backend's online-member list instead of rtmState. The main looper is never
        // idled, so Bob's posted RUNNING state stays unapplied while the socket is already open.
        while (annAPI.onlineMembers(chat.threadId).list.orEmpty().none { it.uid == bob.first.account!!.uid }) {
            assertTrue("timed out waiting for bob's socket", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        Thread.sleep(200)
        // The subscription is made before the looper runs. idleUntil then applies the pending
        // state and waits for a type-90 message on this thread.
        bobRtm.subscribeThread(chat.threadId)
        idleUntil("the free talk at bob") { received.any { it.type == 90 && it.threadId == chat.threadId } }
    }
}
