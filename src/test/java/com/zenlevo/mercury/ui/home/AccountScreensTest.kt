package com.zenlevo.mercury.ui.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.Account
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.rtc.SocketState
import com.zenlevo.mercury.startProcess
import com.zenlevo.mercury.ui.app.MyFirebaseIDService
import com.zenlevo.mercury.ui.app.isVibrateEnabled
import com.zenlevo.mercury.ui.chat.detail.ChatNameCardFragment
import com.zenlevo.mercury.ui.chat.detail.ChatNameCardFragmentUnfollow
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragment
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.bridge
import com.zenlevo.mercury.ui.chat.detail.clearTapThrottle
import com.zenlevo.mercury.ui.chat.detail.findText
import com.zenlevo.mercury.ui.chat.detail.request
import com.zenlevo.mercury.ui.chat.detail.tap
import com.zenlevo.mercury.ui.chat.view.WebViewFragment
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewPromptFragment
import com.zenlevo.mercury.ui.common.openDeepLinkPath
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.mood.OnlineStatusListFragment
import com.zenlevo.mercury.ui.settings.PushNotificationsSettingsFragment
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment
import com.zenlevo.mercury.ui.user.detail.NotificationSettingsFragment
import com.zenlevo.mercury.ui.user.detail.NotificationSettingsFragmentArgs
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment
import com.zenlevo.mercurymodel.User
import java.time.Duration
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in device on the local backend: the account screens reached by their links (push
 * settings, the coin store), pushes delivered to the app's messaging service, what the start
 * reads for the user (transfer orders waiting for it, a strike), a member's name card, the user's
 * status, and the in-app web view a page's link opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The pushes come last: they need the process in the background, which the others leave in front.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AccountScreensTest {
    companion object {
        private lateinit var backend: LocalBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = LocalBackend().start(0)
            System.setProperty("mercury.api.url", backend.apiUrl)
            System.setProperty("mercury.ws.url", backend.wsUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("mercury.api.url")
            System.clearProperty("mercury.ws.url")
            backend.shutdown()
        }
    }

    @Test
    fun pushSettingsListsItsRowsAndSavesTheChoices() {
        val uid = signedInDevice("push-settings@example.com")
        val main = launchMain()
        main.openDeepLinkPath("push-settings")
        val settings = waitFor { main.currentNavFragment as? PushNotificationsSettingsFragment }
        val list = settings.requireView().findViewById<RecyclerView>(R.id.list_view)!!
        waitFor { texts(list).takeIf { "Show notification detail" in it } }
        val (vibration, showDetail) = views<CompoundButton>(list)
        assertTrue(vibration.isChecked && showDetail.isChecked)

        tap(vibration)
        assertFalse(settings.requireLoggedInUserPrefStore().isVibrateEnabled())
        tap(showDetail)
        waitFor { (backend.store.userJson(uid, uid)["extensions"] as Map<*, *>)["hidePushDetail"].takeIf { it == true } }
    }

    @Test
    fun pushesPostTheirNotificationsAndATapOpensTheirScreen() {
        signedInDevice("pushes@example.com")
        val app = RuntimeEnvironment.getApplication()
        // One process lifecycle serves the whole run here, where earlier tests left their
        // activities in front; a device that receives these pushes has none in front (the host's part).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val before = process.currentState
        if (before.isAtLeast(Lifecycle.State.STARTED)) process.currentState = Lifecycle.State.CREATED
        val service = Robolectric.buildService(MyFirebaseIDService::class.java).create().get()
        service.onMessageReceived(push("notificationchannel.chatmessage", "chat-7", "chat/7"))
        service.onMessageReceived(push("notificationchannel.alert", "notice", "push-settings"))
        // No channel: the code posts nothing for it.
        service.onMessageReceived(push(null, "silent", "push-settings"))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = waitFor { manager.allNotifications.takeIf { it.size == 2 } }
        repeat(10) { idle() }
        assertEquals(2, manager.allNotifications.size)
        if (before.isAtLeast(Lifecycle.State.STARTED)) process.currentState = before

        val byChannel = posted.associateBy { it.channelId }
        val chat = launch(shadowOf(byChannel.getValue("notificationchannel.chatmessage").contentIntent).savedIntent)
        idle()
        assertEquals(R.id.navigation_chatroom, chat.navController.currentDestination?.id)
        assertEquals(7L, ChatroomFragmentArgs.fromBundle(chat.navController.currentBackStackEntry!!.arguments!!).threadId)
        val plain = launch(shadowOf(byChannel.getValue("notificationchannel.alert").contentIntent).savedIntent)
        idle()
        assertEquals(R.id.navigation_push_notification_settings, plain.navController.currentDestination?.id)
    }

    @Test
    fun coinStoreListsTheBackendsProductsAndATapEndsUnpaid() {
        val uid = signedInDevice("coins@example.com")
        val main = launchMain()
        main.openDeepLinkPath("wallet/top-up")
        val store = waitFor { main.currentNavFragment as? ConsumableBillingFragment }
        val list = store.requireView().findViewById<RecyclerView>(R.id.list_view)!!
        waitFor { list.takeIf { it.childCount == 6 } }
        // Six products in two rows of three, as the backend sells them.
        assertEquals(listOf("60", "300", "980", "1,980", "3,280", "6,480"), (0 until 6).map { texts(list.getChildAt(it)!!).first() })
        assertEquals(2, (0 until 6).map { list.getChildAt(it)!!.top }.distinct().size)

        // The tap (once the user's own profile is in) reaches Play Billing, which no store answers
        // here: nothing is paid or granted.
        waitFor { store.requireLoggedInUser().value?.uuid }
        tap(list.getChildAt(0)!!)
        waitFor { ShadowDialog.getLatestDialog() }
        val wallet = backend.store.account.wallet(uid)["regularAccount"] as Map<*, *>
        assertTrue((wallet["currencyList"] as List<*>).all { (it as Map<*, *>)["amount"] == "0" })
    }

    @Test
    fun aTransferWaitingForTheUserOpensItsClaimAtStart() {
        val uid = signedInDevice("receiver@example.com")
        val (senderUid, _) = otherUser("sender@example.com")
        backend.store.account.grant(senderUid, 104, 50)
        val order = backend.store.account.transfer(senderUid, uid, 104, 40)
        val main = launchMain()
        val claim = waitFor { fragments(main.supportFragmentManager).firstOrNull { it is BridgeWebViewPromptFragment } }
        assertEquals("wallet/${order["orderId"]}/claim?mode=modal", claim.requireArguments().getString("path"))
    }

    @Test
    fun aStrikeIsReadFromTheBackendShownAndGotItClosesItForGood() {
        clearTapThrottle()
        val uid = signedInDevice("struck@example.com")
        val main = launchMain()
        waitFor { main.requireRtmClient().rtmState.value.takeIf { it == SocketState.RUNNING } }
        // The backend announces the strike on the user's open chat socket; the app then reads it.
        // (Announced again after a while, in case the backend's end of the socket opened last.)
        backend.store.account.strike(uid, 1, "Mind the rules")
        var waited = 0
        val alert = waitFor {
            if (++waited % 100 == 0) backend.store.account.notify(uid, mapOf("t" to Account.RTM_USER_STRIKE))
            ShadowDialog.getLatestDialog()?.takeIf { MercuryAlert.currentAlertId == R.id.user_strike }
        }
        assertTrue(texts(alert.window!!.decorView).contains("Mind the rules"))
        // View guidelines leaves the alert up; Got it closes it.
        tap(alert.window!!.decorView.findText(main.getString(R.string.view_guidelines))!!)
        assertTrue(alert.isShowing)
        tap(alert.window!!.decorView.findText(main.getString(R.string.got))!!)
        assertFalse(alert.isShowing)

        // The next start, told of the same strike again, doesn't show it; a new strike shows.
        main.finish()
        val next = launchMain()
        waitFor { next.requireRtmClient().rtmState.value.takeIf { it == SocketState.RUNNING } }
        repeat(100) {
            if (it % 25 == 0) backend.store.account.notify(uid, mapOf("t" to Account.RTM_USER_STRIKE))
            idle()
            Thread.sleep(20)
            assertFalse(MercuryAlert.currentAlertId == R.id.user_strike)
        }
        backend.store.account.strike(uid, 1, "Mind the rules again")
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { MercuryAlert.currentAlertId == R.id.user_strike && texts(it.window!!.decorView).contains("Mind the rules again") } }
    }

    @Test
    fun aPageLinkToAnotherSiteOpensTheInAppWebViewWhoseHistoryBarGoesBackAndForward() {
        clearTapThrottle()
        signedInDevice("web@example.com")
        val main = launchMain()
        // The home page follows a link to another site: the app shows it in its own web view.
        val home = waitFor { main.currentNavFragment?.view?.let(::all)?.firstNotNullOfOrNull { it as? WebView } }
        assertTrue(shadowOf(home).webViewClient.shouldOverrideUrlLoading(home, request("https://other.example/a")))
        val page = waitFor { main.currentNavFragment as? WebViewFragment }
        val web = page.requireView().findViewById<WebView>(R.id.webview)
        // The web engine's part: each page shown is recorded in the history and reported.
        fun shown(url: String) {
            shadowOf(web).pushEntryToHistory(url)
            shadowOf(web).webViewClient.doUpdateVisitedHistory(web, url, false)
            idle()
        }
        shown("https://other.example/a")
        web.loadUrl("https://other.example/b")
        shown("https://other.example/b")
        tap(page.requireView().findViewById(R.id.history_back))
        assertEquals("https://other.example/a", web.url)
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, web.url, false)
        tap(page.requireView().findViewById(R.id.history_forward))
        assertEquals("https://other.example/b", web.url)
    }

    @Test
    fun aMembersNameCardFollowsWithItsSettingsUnfollowsFlagsThenBlocksAndUnblocks() {
        clearTapThrottle()
        val uid = signedInDevice("card-me@example.com")
        val (annUid, annSid) = otherUser("card-ann@example.com")
        val (main, threadId) = openAnnsNameCard(uid, annUid, annSid)
        val card = waitFor { ShadowDialog.getLatestDialog()?.takeIf { fragments(main.supportFragmentManager).any { it is ChatNameCardFragment } } }
        val cardView = card.window!!.decorView

        // Follow: the backend holds it, with the user's default settings for the followed user,
        // and the card offers Unfollow.
        tap(waitFor { cardView.findViewById<View>(R.id.follow_button)?.takeIf { it.isShown && !it.isLayoutRequested } })
        val toast = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== card } }
        assertEquals(1, backend.store.userJson(annUid, uid)["followStatus"])
        assertEquals(mapOf("receiveUserUpdate" to true), backend.store.userJson(annUid, uid)["notification"])
        waitFor { cardView.findViewById<View>(R.id.unfollow_button).takeIf { it.isShown } }
        assertFalse(cardView.findViewById<View>(R.id.follow_button).isShown)
        // The toast leads to the notification settings for that user, which save.
        tap(toast.window!!.decorView.findViewById(R.id.setting_button))
        val settings = waitFor { ShadowDialog.getLatestDialog()?.takeIf { fragments(main.supportFragmentManager).any { it is NotificationSettingsFragment } } }
        tap(waitFor { settings.window!!.decorView.findViewById<View>(R.id.double_main_checkbox)?.takeIf { it.isShown } })
        tap(waitFor { settings.window!!.decorView.findViewById<View>(R.id.done_button).takeIf { it.isEnabled } })
        waitFor { (backend.store.userJson(annUid, uid)["notification"] as Map<*, *>)["receiveWallComment"].takeIf { it == true } }

        // Unfollow: the backend drops it and the card offers Follow again.
        tap(cardView.findViewById(R.id.unfollow_button))
        waitFor { cardView.findViewById<View>(R.id.follow_button).takeIf { it.isShown } }
        assertEquals(2, backend.store.userJson(annUid, uid)["followStatus"])

        // The card's menu: Flag opens the flag page for her; block, confirmed, then unblock.
        fun pick(title: Int): TextView {
            repeat(50) { idle() }
            tap(cardView.findViewById<ViewGroup>(R.id.toolbar_end)!!.let { all(it).first { v -> v.isClickable } })
            // The menu measures itself before it shows.
            val item: TextView = waitFor {
                views<TextView>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).firstOrNull { it.text == main.getString(title) }
            }
            tap(item)
            return item
        }
        pick(R.string.flag)
        assertTrue(shadowOf(main).nextStartedActivity.getBundleExtra("NAV_START_DEST_ARGS")!!.getString("path")!!.startsWith("flag?"))
        pick(R.string.may23_impr_add_to_my_blocked_list)
        tap(views<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == main.getString(R.string.action_block) })
        waitFor { (backend.store.blocking(uid)["blockedByMeList"] as List<*>).takeIf { it == listOf(annUid) } }
        waitFor { main.requireBlockingManager().isBlockedByMe(annUid).takeIf { it } }
        // Her messages are left out when the room builds its list, as when it is opened again.
        says(sessionId, threadId, "from me")
        val again = launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$threadId")).setClass(main, MainActivity::class.java))
        val list = waitFor { (again.currentNavFragment as? ChatroomFragment)?.view?.let(::texts)?.takeIf { "from me" in it } }
        assertFalse("from ann" in list)
        val unblock = pick(R.string.may23_impr_remove_from_my_blocked_list)
        // Unblock reads on the menu's light bubble.
        val bubble = all(unblock.rootView).firstNotNullOf { (it.background as? GradientDrawable)?.color?.defaultColor }
        assertTrue(ColorUtils.calculateContrast(unblock.currentTextColor, bubble) >= 3.0)
        waitFor { (backend.store.blocking(uid)["blockedByMeList"] as List<*>).takeIf { it.isEmpty() } }
    }

    @Test
    fun aPostsNotificationSettingsSaveTheChoices() {
        signedInDevice("post-settings@example.com")
        val main = launchMain()
        main.requireObjectPool().update(Blog::class, Blog(blogId = 7L), false)
        NavBottomSheetDialogFragment.create(NotificationSettingsFragment::class, NotificationSettingsFragmentArgs(2, 7L).toBundle())
            .show(waitFor { main.currentNavFragment })
        val settings = waitFor { ShadowDialog.getLatestDialog()?.takeIf { fragments(main.supportFragmentManager).any { it is NotificationSettingsFragment } } }
        tap(waitFor { settings.window!!.decorView.findViewById<View>(R.id.double_main_checkbox)?.takeIf { it.isShown } })
        tap(waitFor { settings.window!!.decorView.findViewById<View>(R.id.done_button).takeIf { it.isEnabled } })
        waitFor { main.requireObjectPool().getExisting(Blog::class, 7L)?.notification?.receivePostComment?.takeIf { it } }
    }

    @Test
    fun aNameCardsAddToFavoritesItemKeepsTheUserFollowed() {
        clearTapThrottle()
        val uid = signedInDevice("fav-me@example.com")
        val (annUid, annSid) = otherUser("fav-ann@example.com")
        backend.store.follow(uid, annUid, true)
        val (main) = openAnnsNameCard(uid, annUid, annSid)
        val card = waitFor { fragments(main.supportFragmentManager).firstNotNullOfOrNull { it as? ChatNameCardFragment } }
        val ann = main.requireObjectPool().get(User::class, annUid, null).value!!
        assertEquals(1, ann.followedByMeStatusV2)

        // The card's follow menu offers the followed user to favourites; picking it leaves her followed.
        val button = waitFor { card.view?.findViewById<ProgressImageButton>(R.id.unfollow_button)?.takeIf { it.isShown } }
        ChatNameCardFragmentUnfollow(card, button, ann).invoke()
        tap(waitFor {
            views<TextView>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
                .firstOrNull { it.text == main.getString(R.string.fav_widget_add_to_favorites) }
        })
        waitFor { button.takeIf { !it.isProgressing } }
        assertEquals(1, backend.store.userJson(annUid, uid)["followStatus"])
    }

    @Test
    fun aHostKicksAMemberOutFromTheNameCardWhoIsToldAndMayNotRejoinAndTheHostsAttendanceIsKept() {
        clearTapThrottle()
        val uid = signedInDevice("kick-host@example.com")
        val (kimUid, kimSid) = otherUser("kick-kim@example.com")
        val threadId = backend.store.createChat(uid, mapOf("type" to 2L, "title" to "Hosted", "targetIds" to listOf(kimUid)))["threadId"] as Long
        says(sessionId, threadId, "hi")
        says(kimSid, threadId, "from kim")
        // Kim's device, on its chat socket.
        val kimHeard = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()
        val kimSocket = OkHttpClient().newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", kimSid).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { kimHeard.add(JSONObject(text)) }
            })
        // The host opening the group chat: the backend keeps the host's attendance.
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$threadId")).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val room = waitFor { main.currentNavFragment as? ChatroomFragment }
        waitFor { backend.store.chatMembers.attendance(uid, 1, threadId).takeIf { it.isNotEmpty() } }

        // Kim's card -> menu -> Kick out; both boxes checked (no rejoining, her messages removed) -> Remove.
        val opened = System.currentTimeMillis()
        tap(avatarBy(room, "from kim"))
        val card = waitFor { ShadowDialog.getLatestDialog()?.takeIf { fragments(main.supportFragmentManager).any { it is ChatNameCardFragment } } }
        waitFor { main.requireObjectPool().getFullUpdateTime<User>(kimUid).takeIf { it >= opened } }
        repeat(50) { idle() }
        tap(card.window!!.decorView.findViewById<ViewGroup>(R.id.toolbar_end)!!.let { all(it).first { v -> v.isClickable } })
        tap(waitFor { views<TextView>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).firstOrNull { it.text == main.getString(R.string.kick_out) } })
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== card }?.window?.decorView }
        for (box in listOf(R.string.chat_prevent_member_rejoining, R.string.content_remove_delete_user_content_hint)) tap(alert.findText(main.getString(box))!!)
        tap(alert.findText(main.getString(R.string.action_remove))!!)

        waitFor { backend.store.joinedMembers(threadId).takeIf { it == setOf(uid) } }
        assertEquals(listOf("hi"), (backend.store.messages(uid, threadId, null, 20)["list"] as List<*>).map { (it as Map<*, *>)["content"] }.filterNotNull())
        assertTrue(runCatching { backend.store.join(kimUid, threadId) }.isFailure)
        // Kim's device is told, by message 13 with her uid; the host's room shows it.
        waitFor { kimHeard.firstOrNull { it.optJSONObject("msg")?.optInt("type") == 13 }?.getJSONObject("msg")?.takeIf { it.getLong("uid") == kimUid } }
        waitFor { texts(room.requireView()).takeIf { "kick-kim was removed" in it } }
        kimSocket.close(1000, null)
    }

    @Test
    fun aStatusSetOnItsPageIsHeldAndShownAndTheStatusListListsTheStickers() {
        val uid = signedInDevice("status@example.com")
        val (patUid, patSid) = otherUser("status-pat@example.com")
        val threadId = backend.store.createChat(uid, mapOf("type" to 2L, "title" to "Mine", "targetIds" to listOf(patUid)))["threadId"] as Long
        // The user's message answers Pat's; both are sent before the app starts, so the room reads
        // them in one page (the app's socket writes each message it hears on its own, in any order).
        says(patSid, threadId, "hello")
        says(sessionId, threadId, "mine")
        val main = launchMain()
        // Setting a status is a page of the web bridge, reached from the side menu's user center;
        // its part is its calls to the bridge, here through the user center's web view.
        val web = waitFor { all(fragments(main.supportFragmentManager).first { it.arguments?.getString("path") == "user-center" }.view!!).firstNotNullOfOrNull { it as? WebView } }
        val stickers = JSONObject(String(Base64.getDecoder().decode(bridge(web, "get", "/v1/stickers?type=static").getString("result").removePrefix("string:"))))
        // An empty custom status is refused; one with a sticker and a text is held.
        assertTrue(bridge(web, "post", "/v1/users/mood", JSONObject().put("type", 3).put("text", "")).has("error"))
        val sticker = stickers.getJSONArray("stickerList").getJSONObject(0).getLong("stickerId")
        bridge(web, "post", "/v1/users/mood", JSONObject().put("type", 3).put("stickerId", sticker).put("text", "Out for lunch"))
        assertEquals("Out for lunch", (backend.store.userJson(uid, uid)["userMood"] as Map<*, *>)["text"])

        // The user's own card (a tap on the user's avatar by the user's message in a chat) shows
        // the status's sticker on the icon.
        main.openDeepLinkPath("chat/$threadId")
        val room = waitFor { main.currentNavFragment as? ChatroomFragment }
        tap(avatarBy(room, "mine"))
        val card = waitFor { ShadowDialog.getLatestDialog()?.takeIf { fragments(main.supportFragmentManager).any { it is ChatNameCardFragment } } }
        waitFor { card.window!!.decorView.findViewById<View>(R.id.moodContainer)?.takeIf { it.isShown } }
        card.dismiss()

        // The status list, the sticker panel's second page (its second tab), lists the backend's
        // stickers in their four groups, and its view model holds the user's status.
        clearTapThrottle()
        tap(waitFor { room.requireView().findViewById<ViewGroup>(R.id.func_group).takeIf { it.isShown && it.childCount >= 3 } }.getChildAt(2))
        val tabs = waitFor { fragments(main.supportFragmentManager).firstNotNullOfOrNull { it as? StickerViewPagerFragment }?.view?.findViewById<ViewGroup>(R.id.tab_layout)?.takeIf { it.childCount > 1 } }
        tap(tabs.getChildAt(1))
        val status = waitFor { fragments(main.supportFragmentManager).firstNotNullOfOrNull { it as? OnlineStatusListFragment }?.takeIf { it.view != null } }
        val list = status.binding.listView
        // A header and a row of four for each group; the first ones on screen.
        waitFor { list.adapter?.itemCount?.takeIf { it == 8 && list.childCount > 1 } }
        assertEquals(listOf("People", "Animals"), texts(list).filter { it.isNotEmpty() }.take(2))
        assertEquals(4, views<ImageView>(list.getChildAt(1)!!).count { it.isShown })
        assertEquals("Out for lunch", status.binding.viewModel!!.statusText.value)
        assertEquals(sticker, status.binding.viewModel!!.selectedSticker.value!!.stickerId)
    }

    private fun push(channel: String?, tag: String, link: String) = RemoteMessage(
        listOfNotNull(channel?.let { "channel_id" to it }, "title" to "Title $tag", "body" to "Body $tag", "tag" to tag, "deepLinkPath" to link).toMap(),
    )

    /** The session of the user signedInDevice signed up last. */
    private var sessionId = ""

    /** Signs another user up on the backend: its uid and session, for its own client. */
    private fun otherUser(email: String): Pair<Long, String> {
        val auth = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to email, "password" to "pw"))
        return ((auth["account"] as Map<*, *>)["uid"] as Number).toLong() to auth["sId"] as String
    }

    /** Signs a user up and leaves its session where the app's session store reads it; the host's part of a device that signed in before. */
    private fun signedInDevice(email: String): Long {
        val auth = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to email, "password" to "pw"))
        val uid = ((auth["account"] as Map<*, *>)["uid"] as Number).toLong()
        sessionId = auth["sId"] as String
        leaveSession(uid, sessionId, (auth["secret"] as String).toByteArray())
        startProcess(RuntimeEnvironment.getApplication())
        return uid
    }

    /** A text message in the thread, sent over the chat socket by the client of the given session; returns once the backend took it. */
    private fun says(sId: String, threadId: Long, text: String) {
        val acked = CountDownLatch(1)
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(backend.wsUrl).header("sId", sId).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) = acked.countDown()
            })
        socket.send("""{"t":1,"threadId":$threadId,"msg":{"type":1,"threadId":$threadId,"seqId":1,"content":"$text"}}""")
        assertTrue(acked.await(10, TimeUnit.SECONDS))
        socket.close(1000, null)
    }

    /**
     * In a room Ann made with the signed-in user, a tap on her avatar by her message shows her name
     * card, which reads her from the backend; returns, once it has, the activity and the room id.
     */
    private fun openAnnsNameCard(uid: Long, annUid: Long, annSid: String): Pair<MainActivity, Long> {
        val threadId = backend.store.createChat(annUid, mapOf("type" to 2L, "title" to "Room", "targetIds" to listOf(uid)))["threadId"] as Long
        // Her message, answering the user's, comes from her client over the chat socket.
        says(sessionId, threadId, "hi")
        says(annSid, threadId, "from ann")
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/$threadId")).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val room = waitFor { main.currentNavFragment as? ChatroomFragment }
        val opened = System.currentTimeMillis()
        tap(avatarBy(room, "from ann"))
        waitFor { main.requireObjectPool().getFullUpdateTime<User>(annUid).takeIf { it >= opened } }
        return main to threadId
    }

    /**
     * The avatar shown by the message with the text. The room shows a message's avatar when the
     * message before it is another sender's, so each message tapped here follows one.
     */
    private fun avatarBy(room: ChatroomFragment, text: String): View = waitFor {
        val list = room.requireView().findViewById<ViewGroup>(R.id.message_list)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            ?.let { row -> all(row).firstOrNull { it.id == R.id.message_cell_avatar && it.isShown && it.width > 0 } }
    }

    private fun launchMain(): MainActivity =
        RuntimeEnvironment.getApplication().let { launch(it.packageManager.getLaunchIntentForPackage(it.packageName)!!) }

    private fun launch(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return main
    }

    /** Runs the main looper, its clock moving on as a device's would (the screens debounce). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until block gives a value, for at most thirty seconds (the backend answers on other threads). */
    private fun <T : Any> waitFor(block: () -> T?): T {
        repeat(1500) {
            idle()
            runCatching(block).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)!!) }
        else -> emptyList()
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)!!) } } ?: emptyList())

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
