package com.zenlevo.mercury.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.clearTapThrottle
import com.zenlevo.mercury.ui.chat.detail.request
import com.zenlevo.mercury.ui.chat.detail.tap
import com.zenlevo.mercury.ui.chat.detail.waitFor
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragmentArgs
import com.zenlevo.mercury.ui.common.view.MercuryTextView
import com.zenlevo.mercury.ui.common.view.handleClickedSpan
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthBody
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
 * A signed-in device: links reach their screens in MainActivity's nav stack. The app's deep link
 * (as the system hands it to MainActivity), a push notification's link path, a share link of the
 * app's site (as a new intent) and a plain web link in a chat message's text (as its span click
 * hands it on).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinkHandlerTest {

    companion object {
        private lateinit var backend: LocalBackend
        private var signUps = 0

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
            backend.shutdown()
        }
    }

    @Test
    fun deepShareAndWebLinksReachTheirScreens() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Installed as from a device's package installer (none named), as a system records it.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)

        val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat/42"))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(deepLink, 0)?.activityInfo?.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, deepLink).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.navController
        assertEquals(R.id.navigation_chatroom, nav.currentDestination?.id)
        assertEquals(42L, ChatroomFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).threadId)

        // A push notification's link path, as its intent carries it to the running activity.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deepLinkPath", "chat/43"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(43L, ChatroomFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).threadId)

        val shareLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://exampleapp.example/s/abc"))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(shareLink, 0)?.activityInfo?.name)
        controller.newIntent(shareLink)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_bridge_webview, nav.currentDestination?.id)
        assertEquals("s/abc", BridgeWebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).path)

        // A chat message's text, in the shown page, with a plain web link.
        val message = MercuryTextView(activity)
        message.setUrlQuery("7", "post", 42)
        (activity.currentNavFragment!!.requireView() as ViewGroup).addView(message)
        handleClickedSpan(message, URLSpan("https://other.example/page"), message.queryMap)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_safe_web, nav.currentDestination?.id)
        val page = SafeWebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("https://other.example/page", page.originUrl)
        assertEquals("42", page.threadId)
        assertTrue(page.url, page.url.startsWith("https://exampleapp.example/verify-link?link="))
    }

    @Test
    fun bridgePageLinkOpensItsScreen() {
        val activity = startSignedIn()
        // The home page's web view, and its client as the bridge set it up.
        val home = webViewOf(activity.currentNavFragment!!.requireView())!!
        val client = shadowOf(home).webViewClient
        // A page of the bridge's own site loads in place; a link to a chat opens the chat room.
        assertFalse(client.shouldOverrideUrlLoading(home, request("https://app.bridge.example/user/1")))
        assertTrue(client.shouldOverrideUrlLoading(home, request("exampleapp://chat/42")))
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.navController
        assertEquals(R.id.navigation_chatroom, nav.currentDestination?.id)
        assertEquals(42L, ChatroomFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).threadId)
    }

    @Test
    fun safeWebPageMenuOpensTheFlagScreenWhichSendsAFlag() {
        val activity = startSignedIn()
        // A web link in a chat message's text, with the message's query.
        activity.currentNavFragment!!.openLink("https://other.example/page", mapOf("oid" to "5", "otype" to "7", "chatid" to "42"))
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.navController
        assertEquals(R.id.navigation_safe_web, nav.currentDestination?.id)
        val page = activity.currentNavFragment as SafeWebViewFragment
        // The web engine reports the page in the history; the menu button follows it.
        val webView = webViewOf(page.requireView())!!
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, "https://other.example/page", false)
        shadowOf(Looper.getMainLooper()).idle()
        tap(page.actionBarContents.endItems.value!!.single().view.value!!)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = (page.childFragmentManager.fragments.single() as MenuFragment).requireDialog().window!!.decorView
        assertTrue(textView(menu, activity.getString(R.string.safe_web_open_in_browser)) != null)
        var flag: View = textView(menu, activity.getString(R.string.flag))!!
        while (!flag.hasOnClickListeners()) flag = flag.parent as View
        tap(flag)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_flag, nav.currentDestination?.id)
        val extensions = FlagFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).extensions!!
        assertEquals("https://other.example/page", extensions.url)
        assertEquals(42L, extensions.threadId)
        // A reason picked, a word written and done: the screen closes once the backend took the flag.
        val screen = activity.currentNavFragment as FlagFragment
        var reason: View = textView(screen.requireView(), activity.getString(R.string.spam_or_trolling))!!
        while (!reason.hasOnClickListeners()) reason = reason.parent as View
        tap(reason)
        screen.binding.contentView.setText("spam")
        // Seconds after the menu's tap, as a user's: done has the same view id, which the tap throttle keys on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(screen.actionBarContents.endItems.value!!.single().view.value!!)
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.navigation_safe_web } }
    }

    private fun startSignedIn(): MainActivity {
        clearTapThrottle()
        signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    // A session left in the preferences file the app's session store reads, before the
    // application is created (as StartApp does).
    private fun signIn(email: String = "links${++signUps}@example.com") {
        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(backend.apiUrl)
            .build()
            .create(TokenAPI::class.java)
        val auth = runBlocking {
            api.refreshToken(AuthBody(authType = 1, purpose = 1, email = email, password = "links-pw"), null)
        }
        leaveSession(auth.account!!.uid, auth.sId, auth.secret.toByteArray())
    }

    @Test
    fun bridgePageLinksToOtherSchemesGoToTheSystem() {
        val activity = startSignedIn()
        val home = webViewOf(activity.currentNavFragment!!.requireView())!!
        val client = shadowOf(home).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(home, request("mailto:ann@example.com")))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "mailto:ann@example.com", mail.action to mail.dataString)
        // An intent: link reaches browsable targets only, never the component it names.
        assertTrue(client.shouldOverrideUrlLoading(home, request("intent://scan/#Intent;scheme=zxing;component=com.example/.Scan;end")))
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals("zxing://scan/", scan.dataString)
        assertTrue(scan.component == null && scan.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun safeWebPageWarnsOnlyOfALinkTheBackendMarks() {
        val activity = startSignedIn()
        backend.store.ruleLinks("marked.example", 3)
        val banner = { url: String ->
            activity.currentNavFragment!!.openLink(url, mapOf("oid" to "5", "otype" to "7", "chatid" to "42"))
            waitFor { (activity.currentNavFragment as? SafeWebViewFragment)?.takeIf { it.view != null && SafeWebViewFragmentArgs.fromBundle(it.requireArguments()).originUrl == url } }
                .requireView().findViewById<View>(R.id.warning_banner)
        }
        // A link with no rule opens plainly: the check answers and the warning goes.
        val plain = banner("https://other.example/page")
        waitFor { plain.takeIf { !it.isShown } }
        val marked = banner("https://marked.example/page")
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
        assertTrue(textView(marked, activity.getString(R.string.safe_web_warning))!!.isShown)
        tap(marked.findViewById(R.id.banner_close_btn))
        assertFalse(marked.isShown)
    }

    @Test
    fun aPageStartedBeforeThePreviousPageIsCheckedKeepsItsOwnCheck() {
        val activity = startSignedIn()
        backend.store.ruleLinks("black.example", 1)
        backend.store.ruleLinks("white.example", 2)
        activity.currentNavFragment!!.openLink("https://other.example/page", mapOf("oid" to "5", "otype" to "7", "chatid" to "42"))
        val page = waitFor { (activity.currentNavFragment as? SafeWebViewFragment)?.takeIf { it.view != null } }
        val webView = webViewOf(page.requireView())!!
        val client = shadowOf(webView).webViewClient
        // The black page starts; its check has answered, unread, when the white page starts.
        client.onPageStarted(webView, "https://black.example/page", null)
        Thread.sleep(1000)
        client.onPageStarted(webView, "https://white.example/page", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${page.viewModel.isSafeWeb.value}", page.viewModel.isSafeWeb.value != 1)
        waitFor { page.viewModel.isSafeWeb.value?.takeIf { it == 2 } }
    }
}
