package com.zenlevo.mercury.ui.chat.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.startProcess
import com.zenlevo.mercury.ui.common.revealChatroom
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthBody
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The screening room's playlist as its host manages it (the activity settings of the screening
 * room, "manage playlist"): a link copied to the clipboard is offered in the add sheet and goes
 * through the link resolver before it is added; a link the resolver cannot read is reported and
 * not added; the items are reordered by dragging a row's handle; an item is deleted from its
 * menu; the YouTube picker finishes only on a video's page, not on another YouTube page.
 * The network's videos are what the platform's media retriever reads (Robolectric's, given
 * the size, length and a frame of each).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ManagePlayListTest {
    private lateinit var backend: LocalBackend
    private var uid = 0L
    private var threadId = 0L

    @Before
    fun signIn() {
        clearTapThrottle()
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(backend.apiUrl)
            .build()
            .create(TokenAPI::class.java)
        val auth = runBlocking {
            api.refreshToken(AuthBody(authType = 1, purpose = 1, email = "cinema@example.com", password = "cinema-pw"), null)
        }
        uid = auth.account!!.uid
        threadId = backend.store.createChat(uid, mapOf("type" to 2L, "title" to "Cinema"))["threadId"] as Long
        leaveSession(uid, auth.sId, auth.secret.toByteArray())
    }

    @After
    fun stopBackend() {
        clearTapThrottle()
        backend.shutdown()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
    }

    /** A video the network serves at url: its size and length, and the frame the retriever takes. */
    private fun served(url: String) {
        val source = DataSource.toDataSource(url, HashMap())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        val frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(url), 1L, frame)
    }

    /** The playlist as the backend keeps it. */
    private fun titles(): List<String?> = runBlocking {
        activity.getRepoDep().client.getPlayList(threadId, null, 100).list.orEmpty().map { it.playSourceTitle }
    }

    private lateinit var activity: MainActivity

    /** Signed in, in the chat's room, on the manage-playlist page of the screening room's settings. */
    private fun openPlaylist() {
        startProcess(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val chat: Chat = runBlocking { activity.getRepoDep().client.getChat(threadId) }
        activity.currentNavFragment!!.requireView().revealChatroom(chat)
        val room = waitFor { activity.currentNavFragment as? ChatroomFragment }
        idle()
        // What the screening room's settings button opens (activity type 5).
        room.requireView().navPushFragment(R.id.chatroom_activity_settings, ActivitySettingsFragmentArgs(threadId, 5).toBundle())
        // Its cells come in reverse of the order they are made: the activity permission first, then this one.
        tap(waitFor { (activity.window.decorView.findId(R.id.list_view) as? ViewGroup)?.getChildAt(1) })
        waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_manage_play_list } }
    }

    /** Copies the link, taps the add row and picks the clipboard's link in the sheet. */
    private fun addFromClipboard(link: String) {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
        tap(waitFor { activity.window.decorView.findText(activity.getString(R.string.screening_room_add_to_playlist)) })
        tap(waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.window?.decorView?.findText(link) } })
    }

    /** Drags the row by its sort handle, as a finger does, by dy pixels down the list. */
    private fun drag(list: ViewGroup, row: View, dy: Int) {
        val handle = row.findId(R.id.sort)!!
        val x = handle.left + handle.width / 2f + (handle.parent as View).left
        var y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger rests a while at the end: a move is not taken while the list waits for a layout.
        for (step in 1..15) {
            if (step <= 10) y += dy / 10f
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 50L, MotionEvent.ACTION_MOVE, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 800, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun linksGoThroughTheResolverAnUnreadableOneIsReportedTheyAreReorderedByDragAndOneIsDeleted() {
        served("https://youtu.be/first.mp4")
        served("https://youtu.be/second.mp4")
        openPlaylist()
        addFromClipboard("https://youtu.be/first.mp4")
        waitFor { titles().takeIf { it.size == 1 } }
        addFromClipboard("https://youtube.com/watch?v=unreadable")
        val notice = waitFor {
            ShadowDialog.getShownDialogs().firstNotNullOfOrNull { dialog ->
                dialog.window?.decorView?.takeIf { it.findText(activity.getString(R.string.screening_room_do_not_support_this_video)) != null }
            }
        }
        tap(notice.findText(activity.getString(R.string.ok))!!)
        assertEquals(listOf("first.mp4"), titles())
        addFromClipboard("https://youtu.be/second.mp4")
        waitFor { titles().takeIf { it.size == 2 } }

        // Reorder, the first row dragged below the second, done: the backend keeps the new order.
        val list = activity.window.decorView.findId(R.id.list_view) as ViewGroup
        waitFor { list.takeIf { (0 until it.childCount).count { i -> it.getChildAt(i).findId(R.id.sort) != null } == 2 } }
        // Each row shows its item's title.
        waitFor { list.findText("second.mp4") }
        tap(activity.window.decorView.findText(activity.getString(R.string.screening_room_reorder))!!)
        drag(list, list.getChildAt(0), list.getChildAt(0).height * 3 / 2)
        tap((activity.window.decorView.findId(R.id.toolbar_end) as ViewGroup).getChildAt(0))
        assertEquals(listOf("second.mp4", "first.mp4"), waitFor { titles().takeIf { it.first() == "second.mp4" } })

        tap(waitFor { list.getChildAt(0)?.findId(R.id.video_preview) })
        tap(waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findText(activity.getString(R.string.delete)) })

        assertEquals(listOf("first.mp4"), waitFor { titles().takeIf { it.size == 1 } })
    }

    @Test
    fun aLinkTypedInTheYoutubeDialogOrAVideoFollowedInItsSearchIsAddedAndAnotherSitesLinkIsRefused() {
        val typed = "https://www.youtube.com/watch?v=typed"
        val video = "https://www.youtube.com/watch?v=found"
        served(typed)
        served(video)
        // The server lets this account out of review mode: the add sheet offers YouTube.
        backend.store.extraInfo(uid, mapOf("ignoreReviewMode" to true))
        openPlaylist()
        fun youtubeDialog(): View {
            // The app opens the dialog at most once each half second: a user's taps are seconds apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(waitFor { activity.window.decorView.findText(activity.getString(R.string.screening_room_add_to_playlist)) })
            val shown = { ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } }
            tap(waitFor { shown().firstNotNullOfOrNull { it.findText(activity.getString(R.string.screening_room_youtube)) } })
            return waitFor { shown().firstOrNull { it.findId(R.id.search_button) != null } }
        }
        fun type(dialog: View, link: String) {
            (dialog.findId(R.id.input_box) as TextView).text = link
            idle()
            tap(dialog.findId(R.id.add_button)!!)
        }
        // A link of another site, typed, is refused with a notice; one on YouTube's www is added.
        val dialog = youtubeDialog()
        type(dialog, "https://www.example.com/watch?v=other")
        waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.window?.decorView?.findText(activity.getString(R.string.apr22_impr_invalid_youtube_link_please_verify)) } }
        type(dialog, typed)
        waitFor { titles().takeIf { it.size == 1 } }

        tap(youtubeDialog().findId(R.id.search_button)!!)
        // The host's part: the picker's page (YouTube's www home) goes to the video the user
        // follows there (this host's web view loads no page, so it tells the page's address as a
        // device's does).
        val web = waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_youtube_picker }?.let { activity.window.decorView.findId(R.id.webview) as? WebView } }
        web.loadUrl(video)
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, video, false)
        idle()
        tap((activity.window.decorView.findId(R.id.toolbar_end) as ViewGroup).getChildAt(0))

        assertEquals(listOf(typed, video), waitFor {
            runBlocking { activity.getRepoDep().client.getPlayList(threadId, null, 100).list.orEmpty().map { it.playSourceId } }.takeIf { it.size == 2 }
        })
    }

    @Test
    fun theYoutubePickerOffersNoDoneOnAYoutubePageThatIsNotAVideo() {
        backend.store.extraInfo(uid, mapOf("ignoreReviewMode" to true))
        openPlaylist()
        tap(waitFor { activity.window.decorView.findText(activity.getString(R.string.screening_room_add_to_playlist)) })
        val shown = { ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } }
        tap(waitFor { shown().firstNotNullOfOrNull { it.findText(activity.getString(R.string.screening_room_youtube)) } })
        tap(waitFor { shown().firstNotNullOfOrNull { it.findId(R.id.search_button) } })
        val web = waitFor { activity.navController.currentDestination?.takeIf { it.id == R.id.navigation_youtube_picker }?.let { activity.window.decorView.findId(R.id.webview) as? WebView } }
        // The host's part, as above: the picker's own page (YouTube's www home), then its trending feed.
        for (page in listOf("https://www.youtube.com/", "https://www.youtube.com/feed/trending")) {
            web.loadUrl(page)
            shadowOf(web).webViewClient.doUpdateVisitedHistory(web, page, false)
            idle()
            assertEquals(page, 0, (activity.window.decorView.findId(R.id.toolbar_end) as ViewGroup).childCount)
        }
        assertEquals(R.id.navigation_youtube_picker, activity.navController.currentDestination?.id)
        assertEquals(emptyList<String?>(), titles())
    }
}
