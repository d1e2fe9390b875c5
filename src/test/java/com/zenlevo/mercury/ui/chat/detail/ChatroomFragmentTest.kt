/*
 * Robolectric tests of the chat room screen, run against a LocalBackend. signIn runs before each
 * test: it starts the backend, hands its addresses to the app through system properties, gets a
 * session from the backend's token endpoint and stores it for the app. Each test then calls
 * openRoom, which builds MainActivity, writes a thread and its messages straight into the app's
 * database, reveals the room and waits for its fragment. The checks poll the adapter or the view
 * tree through waitFor until the expected rows appear. stopBackend shuts the server and clears
 * both properties, so the next test starts on a fresh backend.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.db.ChatThread
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Membership
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeHolder
import com.zenlevo.mercury.ui.common.revealChatroom
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The chat room, opened as the app opens it (revealChatroom from the home screen of MainActivity,
 * signed in on the local backend), lists the messages of its thread that the app's own database
 * holds, as a sync leaves them there. The local backend does not know the thread, so the list's
 * refresh from the server fails and what the database holds is what shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatroomFragmentTest {
    private lateinit var backend: LocalBackend
    /**
     * Set by signIn from the account the backend returns; joinedChat and openRoom use it as host,
     * owner and author, so it must be set before they run.
     */
    private var uid = 0L

    @Before
    fun signIn() {
        backend = LocalBackend().start(0)
        // Both properties are set here, before openRoom first builds an activity, so the app
        // created afterwards sees this backend's addresses.
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
        // A client separate from the app's, built with the app's Moshi and call adapter only to
        // get a session before the app exists.
        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(backend.apiUrl)
            .build()
            .create(TokenAPI::class.java)
        val auth = runBlocking {
            api.refreshToken(AuthBody(authType = 1, purpose = 1, email = "room@example.com", password = "room-pw"), null)
        }
        // Throws if the backend answers without an account, which fails the setup instead of
        // running a test with uid 0.
        uid = auth.account!!.uid
        // The session the app's session store reads, left before the application is created.
        leaveSession(uid, auth.sId, auth.secret.toByteArray())
    }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
    }

    /**
     * The stray message in openRoom uses threadId + 1 (7002), so it must never equal this room.
     */
    private val threadId = 7001L

    /**
     * Status 1 is the joined default; aGroupChatNotJoinedHidesItsMessages passes 0.
     */
    private fun joinedChat(status: Int = 1) = Chat(type = 2, threadId = threadId, title = "Room", hostUid = uid,
        currentMemberInfo = Membership(chatMemberStatus = status))

    /** Signed in, on MainActivity's home screen, with chat and its messages (seconds, text) stored as a sync leaves them. */
    private fun openRoom(chat: Chat, messages: List<Pair<Long, String>>): ChatroomFragment {
        val app = RuntimeEnvironment.getApplication()
        // Installed as from a device's package installer, as a system records it.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the work they posted before the test reads the repository.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dep = activity.getRepoDep()
        // Confirms that the app picked up the session signIn stored, so later rows are owned by
        // the same user the room reads for.
        assertEquals(uid, dep.loggedInUserId)
        val author = User(uid = uid, nickname = "me")
        // The database writes run on an IO dispatcher, off the main thread, and finish before the
        // room is revealed.
        runBlocking(Dispatchers.IO) {
            dep.database.chatThreadDao().insert(ChatThread.buildChatThread(chat, 2, uid))
            // Message i gets id 100 + i and seqId 1 + i; with three texts that gives ids 100, 101
            // and 102, and seqIds 1, 2 and 3.
            dep.database.messageDao().insert(messages.mapIndexed { i, (time, text) ->
                val rtm = RtmMessage(type = 1, threadId = threadId, messageId = 100L + i, uid = uid,
                    seqId = 1L + i, createdTime = time, content = text)
                Message.buildRemoteMessage(uid, rtm, author)
            })
            // Another thread's message stays out of this room.
            dep.database.messageDao().insert(listOf(Message.buildRemoteMessage(uid,
                RtmMessage(type = 1, threadId = threadId + 1, messageId = 200L, uid = uid, createdTime = 1_700_000_009L, content = "elsewhere"), author)))
        }
        // Navigation does not finish at once, so the fragment is awaited through waitFor rather
        // than read directly.
        activity.currentNavFragment!!.requireView().revealChatroom(chat)
        return waitFor { activity.currentNavFragment as? ChatroomFragment }
    }

    @Test
    fun opensOnAThreadAndListsItsMessagesFromTheDatabase() {
        val texts = listOf("first words", "a reply", "the latest")
        val room = openRoom(joinedChat(), texts.mapIndexed { i, text -> 1_700_000_000L + i to text })
        val list = room.requireView().findViewById<RecyclerView>(R.id.message_list)
        // takeIf yields null until every expected text is among the list's text views, so the wait
        // lasts until all three have been bound.
        val shown = waitFor { textsIn(list).takeIf { t -> texts.all { it in t } } }

        assertEquals(threadId, room.safeArgs.threadId)
        // Message 200 belongs to thread 7002, so its text must not appear in this list.
        assertTrue("elsewhere" !in shown)
        // Read top to bottom, the oldest first: the newest message sits at the bottom.
        assertEquals(texts, texts.sortedBy { text -> windowY(list, text) })
    }

    @Test
    fun aTimeRowSeparatesMessagesMoreThanAQuarterHourApart() {
        // From 1_700_000_000 to 1_700_001_000 is 1000 s, more than the 900 s of a quarter hour;
        // from 1_700_001_000 to 1_700_001_060 is only 60 s.
        val room = openRoom(joinedChat(), listOf(1_700_000_000L to "morning", 1_700_001_000L to "later", 1_700_001_060L to "right after"))
        // The snapshot is awaited until it holds at least the three messages; with the time row it
        // holds four.
        val items = waitFor { room.adapter.snapshot().items.takeIf { it.size >= 3 } }

        // Newest first: no row within the minute, one row across the 1000 seconds.
        assertEquals(listOf("right after", "later", null, "morning"),
            items.map { (it as? MessageHolder)?.entry?.message?.content })
        // The row at index 2 carries the timestamp of "later", the newer of the two messages it
        // separates.
        assertEquals(1_700_001_000L, (items[2] as MessageTimeHolder).timestamp)
    }

    @Test
    fun aGroupChatNotJoinedHidesItsMessages() {
        val room = openRoom(joinedChat(status = 0), listOf(1_700_000_000L to "members only"))
        val list = room.requireView().findViewById<RecyclerView>(R.id.message_list)
        // Waiting for at least one item makes sure the visibility check runs after the data has
        // arrived.
        waitFor { room.adapter.itemCount.takeIf { it > 0 } }

        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun aReplyToAVoiceMessageSizesItsDurationLabelForTheVoice() {
        // The room opens empty; the reply and the message are inserted afterwards, so the list
        // must pick them up while it is open.
        val room = openRoom(joinedChat(), emptyList())
        val voice = Media(baseUrl = "http://127.0.0.1/voice.m4a", resourceList = listOf(Media.Resource(duration = 12_000L, url = "http://127.0.0.1/voice.m4a")))
        runBlocking(Dispatchers.IO) {
            val dao = room.requireActivity().getRepoDep().database.messageDao()
            // Row 150 holds the voice media (duration 12_000), and message 151 points to it
            // through replyId = 150.
            dao.insertReplies(listOf(ReplyMessage(messageId = 150L, threadId = threadId, uid = uid, type = 6, createdTime = 1_700_000_000L, media = voice)))
            dao.insert(listOf(Message.buildRemoteMessage(uid, RtmMessage(type = 1, threadId = threadId, messageId = 151L, uid = uid, seqId = 2L,
                createdTime = 1_700_000_010L, content = "about your voice", replyId = 150L), User(uid = uid, nickname = "me"))))
        }
        val list = room.requireView().findViewById<RecyclerView>(R.id.message_list)
        // The label is found only once the reply's voice view is shown, so its layout params have
        // been set.
        val label = waitFor { list.findViewById<View>(R.id.reply_voice)?.takeIf { it.isShown }?.findViewById<TextView>(R.id.voice_duration) }

        // The reply's voice lasts 12 seconds: its label is as wide as "12", not as the replying text's "0".
        assertEquals((Layout.getDesiredWidth("12", label.paint) + 5.getPx()).toInt(), label.layoutParams.width)
    }

    /**
     * getLocationInWindow fills the array as [x, y]; only y is kept, to order messages top to
     * bottom.
     */
    private fun windowY(root: View, text: String): Int {
        val view = root.findTextView(text) ?: error("no view shows $text")
        return IntArray(2).also { view.getLocationInWindow(it) }[1]
    }

    /**
     * Depth first, in child order, returning the first exact text match; unlike textsIn, it stops
     * at the first hit.
     */
    private fun View.findTextView(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextView(text) }
        else -> null
    }

    /**
     * Collects the text of every TextView under the view, whether visible or not.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
