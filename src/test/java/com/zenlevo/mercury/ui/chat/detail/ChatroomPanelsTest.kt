/*
 * Drives the chat room screen end to end under Robolectric against a LocalBackend started fresh
 * for each test. Two accounts sign up over Retrofit, the other one creates a group chat that
 * includes me and keeps a chat socket open, and my session is left for the app before MainActivity
 * is built from the chat's deep link. Each test then acts only through views: taps, long presses
 * made from raw touch events, editor actions, and lookups in sheets and dialogs. It checks the
 * outcome through the other user's API (getMessage, getVote) or through the socket frames that
 * user collected. The helpers share the fields that setUp fills (backend, both uids, otherApi,
 * threadId, seqId), so openRoom and otherSays are only usable after setUp has run.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.startProcess
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.chat.list.MyChatSearchFragment
import com.zenlevo.mercury.ui.common.EditPollFragment
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragment
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthBody
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The chat room's panels and message menu (a sent poll edited from it too), used as a signed-in
 * member does in a group chat that another user made, opened by its link on the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatroomPanelsTest {
    /**
     * Replaced in every setUp; its apiUrl and wsUrl feed the Retrofit clients, the socket and the
     * system properties.
     */
    private lateinit var backend: LocalBackend
    /**
     * Uid of the account the app runs as, read from the first sign-up; it stays 0 until setUp
     * runs.
     */
    private var me = 0L
    private var other = 0L
    /**
     * Carries the other user's sId, so every read-back of messages, votes and chats is made as
     * that member.
     */
    private lateinit var otherApi: API
    /**
     * Opened in setUp and closed in tearDown before the backend stops; otherSays writes frames to
     * it.
     */
    private lateinit var otherSocket: WebSocket
    /**
     * The group chat that the other user created in setUp; the deep link, getMessage and the flag
     * page all use it.
     */
    private var threadId = 0L
    /**
     * Sequence number put in each socket frame; it starts at 1 and is post-incremented, so the
     * first otherSays sends seqId 1 and the second sends 2.
     */
    private var seqId = 1
    /**
     * Filled from OkHttp's reader thread and read on the test thread, hence a copy-on-write list
     * instead of a plain one.
     */
    private val otherHeard = CopyOnWriteArrayList<String>()

    /**
     * The interceptor adds an "sId" header only when one is given, so sign-up (null) goes out bare
     * and otherApi's calls carry the other user's session.
     */
    private fun retrofit(sId: String?) = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
        .addCallAdapterFactory(MercuryCallAdapterFactory())
        .client(OkHttpClient.Builder().addInterceptor { c ->
            c.proceed(if (sId == null) c.request() else c.request().newBuilder().header("sId", sId).build())
        }.build())
        .baseUrl(backend.apiUrl).build()

    private fun signUp(email: String) = runBlocking {
        retrofit(null).create(TokenAPI::class.java)
            .refreshToken(AuthBody(authType = 1, purpose = 1, email = email, password = "pw-$email"), null)
    }

    @Before
    fun setUp() {
        // A fresh process starts with no click throttled; Robolectric keeps the app's classes, and
        // this map with them, from test to test while its clock starts over.
        clearTapThrottle()
        // The URLs are read back from the started backend rather than fixed, so everything below
        // takes them from it.
        backend = LocalBackend().start(0)
        // Set before openRoom touches the application, which the lazy-application setting defers,
        // and cleared again in tearDown.
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
        // Mine first, theirs second; only mine's sId and secret are handed to the app, while
        // theirs drives the API and the socket.
        val mine = signUp("me@example.com")
        val theirs = signUp("other@example.com")
        me = mine.account!!.uid
        other = theirs.account!!.uid
        // Everything the other user does from here on goes through this client, with their sId on
        // each request.
        otherApi = retrofit(theirs.sId).create(API::class.java)
        threadId = runBlocking { otherApi.createChat(Chat(type = 2, title = "Room", targetIds = listOf(me))) }.threadId
        // The socket authenticates with the same sId header as the API; every text frame the
        // backend pushes to the other user is recorded.
        otherSocket = OkHttpClient().newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", theirs.sId).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { otherHeard.add(text) }
        })
        // The session the app's session store reads, left before the application is created.
        leaveSession(me, mine.sId, mine.secret.toByteArray())
    }

    @After
    fun tearDown() {
        // Code 1000 is the WebSocket standard's normal closure; the socket is closed before the
        // backend it talks to goes away.
        otherSocket.close(1000, null)
        backend.shutdown()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
    }

    /** The room opened by its link, as a device does it: the declared providers, then the link. */
    private fun openRoom(): Pair<MainActivity, ChatroomFragment> {
        // With LazyApplication ON, the application is created on this first access, after setUp
        // has left the session.
        val app = RuntimeEnvironment.getApplication()
        startProcess(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$threadId")).setClass(app, MainActivity::class.java)
        // setup() runs the activity through create, start and resume, so navigation from the link
        // can begin.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The link's navigation completes on its own schedule, so the room fragment is awaited
        // rather than read directly.
        val room = waitFor { activity.currentNavFragment as? ChatroomFragment }
        waitFor { room.view }
        // The room has read its messages from the backend (its refresh clears those it held).
        waitFor { room.chatroomLoadStateVM.chatMessageRefreshed.value?.takeIf { it } }
        return activity to room
    }

    /** The room's open bottom sheet (the message menu) as its window shows it. */
    private fun ChatroomFragment.sheet(): View? =
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView

    /** The poll editor's view, opened from the room's fifth panel button, the More panel, by its Poll. */
    private fun openPollEditor(activity: MainActivity, room: ChatroomFragment): View {
        // The count check guards getChildAt(4) below; the buttons are used only once they are
        // shown.
        val buttons = waitFor { room.requireView().findViewById<ViewGroup>(R.id.func_group).takeIf { it.isShown && it.childCount >= 5 } }
        tap(buttons.getChildAt(4))
        // The panel fragments are tagged by the index of their button ("panel-4" here, "panel-2"
        // and "panel-0" elsewhere).
        tap(waitFor { room.childFragmentManager.findFragmentByTag("panel-4")?.view?.findViewById<View>(R.id.poll) })
        // The Poll entry navigates, so the editor is awaited as the current nav fragment.
        return waitFor { (activity.currentNavFragment as? EditPollFragment)?.view }
    }

    /** A message of the other user, sent over their chat socket; returns once the backend holds it. */
    private fun otherSays(text: String) {
        // The text is spliced raw into the JSON, so it must need no escaping; every caller passes
        // plain words.
        otherSocket.send("""{"t":1,"threadId":$threadId,"msg":{"type":1,"threadId":$threadId,"seqId":${seqId++},"content":"$text"}}""")
        // Returns only once the backend lists the message, so a room opened afterwards reads it in
        // its initial load.
        waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull { it.content == text } }
    }

    @Test
    fun aPanelButtonShowsItsPanel() {
        val (_, room) = openRoom()
        // At least three buttons are needed for index 2, the stickers button in the order listed
        // below.
        val buttons = waitFor { room.requireView().findViewById<ViewGroup>(R.id.func_group).takeIf { it.isShown && it.childCount >= 3 } }
        // The group chat's buttons: voice, image, stickers, activity, more.
        tap(buttons.getChildAt(2))
        val panel = waitFor { room.childFragmentManager.findFragmentByTag("panel-2")?.view }
        // The panel is attached under the room's panel_group, which must also be visible.
        assertEquals(R.id.panel_group, (panel.parent as View).id)
        assertEquals(View.VISIBLE, room.requireView().findViewById<View>(R.id.panel_group).visibility)
        // The first page's rows hold the backend's stickers in their slots; a slot tapped sends its sticker.
        val row = waitFor { panel.findViewById<RecyclerView>(R.id.list_view)?.getChildAt(0) as? ViewGroup }
        // The first slot of the first row in the panel's list.
        tap(row.getChildAt(0))
        // Waits for the first non-empty history; it must then hold exactly one message, of type 7.
        val sent = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(7), sent.map { it.type })
        // The sent sticker shows in the room, its picture loaded.
        waitFor { room.requireView().findViewById<ImageView>(R.id.image_content)?.takeIf { it.height > 0 && it.drawable is BitmapDrawable } }
    }

    @Test
    fun textLeftInTheInputIsThereAfterComingBack() {
        val (activity, room) = openRoom()
        // Typed straight into the box; no message is sent.
        room.requireView().findViewById<EditText>(R.id.input_box).setText("left for later")
        // 25 steps of 20 ms advance the main looper by 500 ms while the same real time passes, so
        // work the edit scheduled on either clock can run before leaving.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        // Back leaves the room and the activity with it.
        activity.onBackPressedDispatcher.onBackPressed()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$threadId")).setClass(activity, MainActivity::class.java)
        // A new activity from the same link; the draft must come back in its input.
        val again = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val input = waitFor { (again.currentNavFragment as? ChatroomFragment)?.view?.findViewById<EditText>(R.id.input_box) }
        // Waits for non-empty text, since the draft may fill the box after the view exists.
        assertEquals("left for later", waitFor { input.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aLongPressOpensTheMessageMenuWhoseCopyTakesTheText() {
        // Sent and stored before the room opens, so the room reads it from the backend.
        otherSays("hello from other")
        val (activity, room) = openRoom()
        longPress(waitFor { room.requireView().findText("hello from other") })
        // The sheet is taken once its Copy label is present, in case the dialog appears before its
        // items.
        val menu = waitFor { room.sheet()?.takeIf { it.findText("Copy") != null } }
        // Delete is in the filter so that its absence for the other member's message is checked,
        // along with the order of the other four.
        assertEquals(listOf("Reply", "Forward", "Copy", "Flag"), menu.texts().filter { it in listOf("Reply", "Forward", "Copy", "Flag", "Delete") })
        tap(menu.findText("Copy")!!)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold the message text exactly.
        assertEquals("hello from other", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aPressThatSlidesSidewaysOpensNoMessageMenu() {
        otherSays("hello from other")
        val (_, room) = openRoom()
        // Sideways past the 8dp threshold, level: a swipe, not a press.
        longPress(waitFor { room.requireView().findText("hello from other") }, slideDp = 12f)
        // Checked right after the press returns; a press with no slide opens the sheet in the
        // other tests.
        assertNull(room.sheet())
    }

    @Test
    fun aReplyFromTheMenuIsSentWithTheMessageItAnswers() {
        otherSays("a question")
        val (_, room) = openRoom()
        longPress(waitFor { room.requireView().findText("a question") })
        tap(waitFor { room.sheet()?.findText("Reply") })
        // The reply bar shows as soon as Reply is tapped.
        assertEquals(View.VISIBLE, room.requireView().findViewById<View>(R.id.reply_root).visibility)
        val input = room.requireView().findViewById<EditText>(R.id.input_box)
        input.setText("an answer")
        // The keyboard's send key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The answer is found by its content among the latest 20 messages.
        val sent = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull { it.content == "an answer" } }
        // The stored answer carries the message it replies to.
        assertEquals("a question", sent.replyMessage?.content)
        // Sending clears the reply state and hides the bar.
        assertEquals(View.GONE, room.requireView().findViewById<View>(R.id.reply_root).visibility)
        // The answer's bubble quotes the question.
        waitFor { room.requireView().findText(room.getString(R.string.quote_message, "other", "a question")) }
    }

    @Test
    fun anOwnMessageDeletedFromTheMenuIsGoneOnTheBackend() {
        otherSays("this one stays")
        val (_, room) = openRoom()
        val input = room.requireView().findViewById<EditText>(R.id.input_box)
        // My own message, sent through the same editor action as a reply.
        input.setText("mine to delete")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // Stored before the long press, so its menu belongs to a message the backend holds.
        waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull { it.content == "mine to delete" } }
        longPress(waitFor { room.requireView().findText("mine to delete") })
        // Delete appears here because the message is mine, unlike the menu checked in the Copy
        // test.
        val menu = waitFor { room.sheet()?.takeIf { it.findText("Delete") != null } }
        tap(menu.findText("Delete")!!)
        // The confirmation's own Delete.
        val confirm = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findText("Delete") != null } }
        tap(confirm.window!!.decorView.findText("Delete")!!)
        // Waits until my message is gone from the history; only the other user's message may be
        // left.
        val left = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.map { it.content }?.takeIf { "mine to delete" !in it } }
        assertEquals(listOf("this one stays"), left)
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp") // a phone's room: the poll shows above the open panel
    fun aPollFromTheMorePanelIsSentVotedOnAndItsVotersListed() {
        val (activity, room) = openRoom()
        val editor = openPollEditor(activity, room)
        // Title plus two option fields; the third field is used for the second option.
        val fields = waitFor { editor.all().filterIsInstance<EditText>().takeIf { it.size == 3 } }
        fields[0].setText("Lunch?")
        fields[1].setText("Pizza")
        // An option left empty is refused: the editor stays and nothing is sent.
        tap(activity.findViewById<ViewGroup>(R.id.toolbar_end).getChildAt(0))
        // Still on the editor: the refused save neither navigated nor closed it.
        assertEquals(editor, activity.currentNavFragment?.view)
        fields[2].setText("Soup")
        // A second tap on done, past the app's one-tap-a-second throttle.
        idle()
        idle()
        idle()
        tap(activity.findViewById<ViewGroup>(R.id.toolbar_end).getChildAt(0))
        // The newest message is the poll; its options must be exactly the two filled ones, in
        // order.
        val poll = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull()?.poll }
        assertEquals(listOf("Pizza", "Soup"), poll.pollItemList?.map { it.content })
        // The poll in the room: a tap on an option votes for it, and its voters are listed.
        tap(waitFor { room.requireView().findViewById<RecyclerView>(R.id.message_list).findText("Pizza") })
        // Pizza is the first option, so its id is used to read the votes cast for it.
        val pizza = poll.pollItemList!![0].pollItemId!!
        // At least one vote is recorded for Pizza, the one just tapped.
        waitFor { runBlocking { otherApi.getVote(pizza, null, 20) }.list?.takeIf { it.isNotEmpty() } }
        // The voters control, among the list's views, that is actually shown.
        tap(waitFor { room.requireView().findViewById<RecyclerView>(R.id.message_list).all().firstOrNull { it.id == R.id.voters && it.isShown } })
        // The voters dialog must list "me".
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.findText("me") }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp") // a phone's room: the poll shows above the open panel
    fun aSentPollEditedFromTheMenuNumbersItsOptionsFromOneAndKeepsAnEditAcrossARotation() {
        val (activity, room) = openRoom()
        val editor = openPollEditor(activity, room)
        val fields = waitFor { editor.all().filterIsInstance<EditText>().takeIf { it.size == 3 } }
        // Filled all at once, so the first tap on done is accepted.
        listOf("Lunch?", "Pizza", "Soup").forEachIndexed { i, text -> fields[i].setText(text) }
        tap(activity.findViewById<ViewGroup>(R.id.toolbar_end).getChildAt(0))
        // The poll is stored before its menu is opened.
        waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull()?.poll }
        // The sent poll's menu: its Edit opens the editor on the poll, its options numbered from 1.
        longPress(waitFor { room.requireView().findViewById<RecyclerView>(R.id.message_list).findText("Pizza") }, R.id.poll_panel)
        // Edit is only looked for in this poll's sheet.
        tap(waitFor { room.sheet()?.findText("Edit") })
        // The editor counts as loaded once its title field holds the poll's text.
        val editing = waitFor { (activity.currentNavFragment as? EditPollFragment)?.view?.all()?.filterIsInstance<EditText>()?.takeIf { it.size == 3 && it[0].text.isNotEmpty() } }
        // The two option hints are numbered from 1, not 0.
        assertEquals(listOf("Option 1", "Option 2"), editing.drop(1).map { it.hint.toString() })
        editing[0].setText("Dinner?")
        // A rotation: the host makes the activity anew, which opens its link (the room) again on top;
        // back returns to the editor, its view made anew with the edit kept.
        RuntimeEnvironment.setQualifiers("+land")
        // The landscape qualifier comes first, so the new activity sees a configuration change.
        activity.recreate()
        // The new activity differs from the old one and shows the room on top, as the comment
        // above says.
        val again = waitFor { ((RuntimeEnvironment.getApplication() as TheApplication).currentActivity as? MainActivity)?.takeIf { it != activity && it.currentNavFragment is ChatroomFragment } }
        // Back from the reopened room reaches the editor below it.
        again.onBackPressedDispatcher.onBackPressed()
        val title = waitFor { (again.currentNavFragment as? EditPollFragment)?.view?.all()?.filterIsInstance<EditText>()?.firstOrNull() }
        // The title edited before the rotation must survive it.
        assertEquals("Dinner?", title.text.toString())
    }

    @Test
    fun aReactionPickedFromTheMenuIsKeptAndShownOnTheMessage() {
        otherSays("react to me")
        val (_, room) = openRoom()
        longPress(waitFor { room.requireView().findText("react to me") })
        // The sheet's sticker_more control opens the full sticker picker.
        tap(waitFor { room.sheet()?.findViewById<View>(R.id.sticker_more) })
        // The sticker picker: its first sticker.
        val stickers = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.id == R.id.list_view && it.childCount > 0 } }
        // The first cell of the first row.
        tap((stickers.getChildAt(0) as ViewGroup).getChildAt(0))
        // The reaction is read back on the newest message, the only one in the chat.
        val reactions = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull()?.reactionList?.takeIf { it.isNotEmpty() } }
        // Exactly one reaction, whose only user is me.
        assertEquals(listOf(me), reactions.single().reactionUserList.map { it.uid })
        // The message shows a count of 1 for that reaction.
        assertEquals("1", waitFor { room.requireView().findViewById<TextView>(R.id.reaction_count)?.text?.toString() })
    }

    @Test
    fun aMemberPickedFromTheMentionListIsSentAsTheirMention() {
        val (activity, room) = openRoom()
        val input = room.requireView().findViewById<EditText>(R.id.input_box)
        // The tap focuses the input, which the mention list needs.
        tap(input)
        // The keyboard that a device shows for the focused input: the host's part.
        ViewCompat.dispatchApplyWindowInsets(
            activity.window.decorView,
            WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 200))
                .setVisible(WindowInsetsCompat.Type.ime(), true).build(),
        )
        // "@" arrives through the input connection as a keyboard would type it, not through
        // setText.
        input.onCreateInputConnection(EditorInfo())!!.commitText("@", 1)
        // The mention list offers the other member by the text "other".
        tap(waitFor { room.requireView().findViewById<View>(R.id.at_mention).findText("other") })
        // The pick replaces the "@" with "@user" plus the uid and a trailing space, e.g. "@user2 "
        // for uid 2.
        assertEquals("@user$other ", input.text.toString())
        tap(room.requireView().findViewById(R.id.send_button))
        val sent = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull() }
        // Trimmed, because the trailing space may or may not be stored.
        assertEquals("@user$other", sent.content?.trim())
    }

    @Test
    fun aMessageForwardedFromTheMenuGoesToTheChatItsSearchFinds() {
        otherSays("pass it on")
        // Two more chats exist, so the picker's search must narrow them; only Elsewhere's id is
        // kept.
        val elsewhere = runBlocking { otherApi.createChat(Chat(type = 2, title = "Elsewhere", targetIds = listOf(me))) }.threadId
        runBlocking { otherApi.createChat(Chat(type = 2, title = "Third", targetIds = listOf(me))) }
        val (activity, room) = openRoom()
        longPress(waitFor { room.requireView().findText("pass it on") })
        tap(waitFor { room.sheet()?.findText("Forward") })
        val picker = waitFor { (activity.currentNavFragment as? MyChatSearchFragment)?.view }
        // Before any search, the picker lists Third as well.
        waitFor { picker.findText("Third") }
        picker.findViewById<EditText>(R.id.edit_text).setText("Else")
        // The filter "Else" keeps Elsewhere and drops Third.
        waitFor { picker.findText("Elsewhere")?.takeIf { picker.findText("Third") == null } }
        tap(picker.findText("Elsewhere")!!)
        // The confirmation is the dialog that shows the forwarded text.
        val dialog = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.takeIf { it.findText("pass it on") != null } }
        tap(dialog.findViewById(R.id.send_button))
        // The forwarded copy is the only message in Elsewhere.
        assertEquals(listOf("pass it on"), waitFor { runBlocking { otherApi.getMessage(elsewhere, 20, null) }.list?.map { it.content }?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aMessageReportedFromTheMenuOpensTheFlagPageWhoseFlagTheBackendTakes() {
        otherSays("bad words")
        val (activity, room) = openRoom()
        longPress(waitFor { room.requireView().findText("bad words") })
        tap(waitFor { room.sheet()?.findText("Flag") })
        // The report is the bridge's flag page, on the message (type 7) in this chat.
        val page = waitFor { (activity.currentNavFragment as? BridgeWebViewFragment)?.view }
        // The page's web view is awaited until it has been asked to load a URL.
        val web = waitFor { page.all().firstNotNullOfOrNull { it as? WebView }?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        // The flagged message is the chat's only one.
        val messageId = runBlocking { otherApi.getMessage(threadId, 20, null) }.list!!.single().messageId
        // Flag path with the message's id and object type 7 as query parameters.
        assertEquals(listOf("/flag", "$messageId", "7"), listOf(url.path, url.getQueryParameter("objectId"), url.getQueryParameter("objectType")))
        // The page's part: the flag it sends through the bridge.
        val flag = JSONObject().put("objectId", messageId).put("objectType", 7).put("flagType", 7).put("message", "spam")
            .put("extensions", JSONObject().put("threadId", threadId))
        // The bridge's reply to the post must carry no "error" key.
        assertFalse(bridge(web, "post", "/v1/flags", flag).has("error"))
    }

    @Test
    fun twoImagesChosenInThePickerAreUploadedAndShown() {
        val (activity, room) = openRoom()
        // The host's part: the photo library allowed, a device's file types, and the user's choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Lets the app resolve the png extension of the chosen files to a MIME type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // Two solid 60×40 PNGs (red, then blue) written into the app's files directory and passed
        // as file URIs.
        val chosen = listOf(Color.RED, Color.BLUE).map { color ->
            val file = File(RuntimeEnvironment.getApplication().filesDir, "chosen-$color.png")
            val picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        val buttons = waitFor { room.requireView().findViewById<ViewGroup>(R.id.func_group).takeIf { it.isShown && it.childCount >= 5 } }
        // The second button is the image button.
        tap(buttons.getChildAt(1))
        // The picker is started for a result; its intent is answered next.
        val picker = waitFor { shadowOf(activity).peekNextStartedActivityForResult() }
        // The choice arrives under "extra_result_selection" as a list of both URIs.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_selection", ArrayList(chosen)))
        val sent = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.takeIf { it.size == 2 } }
        // Both are stored as type 2 messages, each reporting the 40-pixel height of its bitmap.
        assertEquals(listOf(2, 2), sent.map { it.type })
        assertEquals(listOf(40, 40), sent.map { it.media?.resourceList?.first()?.height })
        // Both images appear as rows in the room's list.
        waitFor { room.requireView().findViewById<RecyclerView>(R.id.message_list).takeIf { it.childCount == 2 } }
    }

    @Test
    fun aVoiceMessageRecordedInTheVoicePanelIsSent() {
        val (activity, room) = openRoom()
        tapRecordInTheVoicePanel(room)
        // The recorder dialog is found by its prompt, and its root view is kept for the controls
        // below.
        val recorder = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.findText("Tap to stop") }.rootView
        // Waits until the timer reads three seconds, so the recording has some length before it is
        // stopped.
        waitFor { recorder.findText("00:03") }
        // A second tap on the record button stops recording.
        tap(recorder.findViewById(R.id.record_voice))
        // Send is tapped only once it is shown, i.e. after stopping.
        tap(waitFor { recorder.findViewById<View>(R.id.send_voice)?.takeIf { it.isShown } })
        val sent = waitFor { runBlocking { otherApi.getMessage(threadId, 20, null) }.list?.firstOrNull() }
        // Stored as type 6 with a media resource that has a URL.
        assertEquals(6, sent.type)
        assertEquals(true, sent.media?.resourceList?.first()?.url != null)
    }

    @Test
    @Config(shadows = [BusyMicrophone::class])
    fun aRecordingWhoseRecorderCannotStartStopsSignallingThatIAmRecording() {
        val (_, room) = openRoom()
        tapRecordInTheVoicePanel(room)
        // The recorder cannot start: the signal sent at the tap is the last the other member gets.
        val voicing = { otherHeard.count { "\"type\":231," in it } }
        // The tap must have sent at least one such frame.
        waitFor { voicing().takeIf { it > 0 } }
        // Real time for frames already in flight to arrive before the baseline is taken.
        Thread.sleep(200)
        val heard = voicing()
        // About 5 s of looper time (25 steps of 200 ms) plus real waits, during which a repeating
        // signal would add frames.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        assertEquals(heard, voicing())
    }

    /** The host's part: a microphone that another app holds, so no recorder can be prepared. */
    @Implements(MediaRecorder::class)
    class BusyMicrophone : ShadowMediaRecorder() {
        @Implementation
        override fun prepare() {
            // Every prepare fails, so no recording can ever begin under this shadow.
            throw IOException("microphone in use")
        }
    }

    @Test
    fun aTapOnATextMessageOpensItsDetail() {
        otherSays("read me closely")
        val (activity, room) = openRoom()
        var bubble = waitFor { room.requireView().findText("read me closely") }
        // Climbs from the text up to its bubble, which is what takes the tap.
        while (bubble.id != R.id.text_bubble) bubble = bubble.parent as View
        tap(bubble)
        // The tap navigates to the message's detail page.
        val detail = waitFor { (activity.currentNavFragment as? ChatMessageDetailFragment)?.view }
        // The detail page shows the message text unchanged.
        assertEquals("read me closely", detail.findViewById<TextView>(R.id.content).text.toString())
    }

    /** The host's part, the microphone allowed (its recorder here writes no sound), then record in the room's voice panel. */
    private fun tapRecordInTheVoicePanel(room: ChatroomFragment) {
        // Granted before the tap, so recording is not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Index 0, the voice button, must exist among the shown buttons.
        val buttons = waitFor { room.requireView().findViewById<ViewGroup>(R.id.func_group).takeIf { it.isShown && it.childCount >= 5 } }
        tap(buttons.getChildAt(0))
        // The voice panel, tagged "panel-0", holds the record button.
        tap(waitFor { room.childFragmentManager.findFragmentByTag("panel-0")?.view?.findViewById<View>(R.id.record_voice) })
    }

    /** Presses the message's bubble (or its view [bubbleId]), at its middle through its window, for as long as a long press takes. */
    private fun longPress(text: View, bubbleId: Int = R.id.text_bubble, slideDp: Float = 0f) {
        // The walk only ends at a view with bubbleId; the given view must lie inside such a
        // bubble, or the climb leaves the view tree and the cast fails.
        var bubble = text
        while (bubble.id != bubbleId) bubble = bubble.parent as View
        // Window coordinates, because the events go to the root view, which hit-tests them down to
        // the bubble.
        val at = IntArray(2).also { bubble.getLocationInWindow(it) }
        val x = at[0] + bubble.width / 2f
        val y = at[1] + bubble.height / 2f
        // All events share this down time, as one gesture.
        val down = SystemClock.uptimeMillis()
        bubble.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger moves sideways by slideDp, if any, before it is held.
        val end = x + slideDp * bubble.resources.displayMetrics.density
        // The move comes 50 ms after the down, well before the hold ends.
        if (slideDp != 0f) bubble.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, end, y, 0))
        // 700 ms of looper time, longer than the platform's default long-press timeout, so a
        // pending long press fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // The up is sent at the slid position, 700 ms after the down.
        bubble.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, end, y, 0))
    }

    /**
     * Depth-first, each view before its children, so the first match is the outermost one.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Subtrees that are invisible or gone contribute nothing, so hidden menu items do not appear
     * in the list.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        // TextView subclasses such as buttons count too, each as its own text.
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
