/*
 * Drives the sign-in page's bridge calls against a LocalBackend running inside the test. setUp
 * installs the in-memory key store and points the app at the backend through system properties.
 * LazyApplication defers building the application until a test first asks for it, which is after
 * setUp has set those properties. Each test finds the page's WebView and calls post. post hands
 * one message to a bridge hook, then polls the JavaScript the app evaluated for the reply with the
 * same id. signIn chains three such calls, and idleUntil does the waiting for all of them.
 */
package com.zenlevo.mercury.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.session.AuthSessionStore
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHook
import com.zenlevo.mercury.ui.home.MainActivity
import java.time.Duration
import java.util.Base64
import keystore.InMemoryAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A new user on the sign-in page (AuthActivity), doing the page's part through the bridge as the
 * page would: `backend.post` of the sign-in to the local backend, `webHost.setAuthSession` with what
 * it answered, then `webHost.broadcast` of RE_LAUNCH. The device's key store is the host's part
 * (InMemoryAndroidKeyStore).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInBridgeTest {
    private lateinit var backend: LocalBackend
    /**
     * Each post takes the next id, so a reply can be matched to its own call.
     */
    private var callId = 1L

    @Before
    fun setUp() {
        InMemoryAndroidKeyStore.install()
        backend = LocalBackend().start(0)
        // Both URLs come from the started backend; tearDown clears them again, so no later test
        // reaches a backend that has been shut down.
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
        backend.shutdown()
        InMemoryAndroidKeyStore.uninstall()
    }

    @Test
    fun aNewUserSignsUpOnThePageAndStaysSignedIn() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TheApplication
        val auth = signInPage()
        // The !! holds because signIn returns null only when the backend refused the login.
        val answer = signIn(auth, "ann@example.com", "pw", purpose = 1)!!
        val uid = answer.getJSONObject("account").getLong("uid")

        val next = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // MainActivity, now with a session, keeps running instead of finishing, unlike the
        // launcher start in signInPage.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, next).setup().get().isFinishing)
        val session = app.sessionManager.getSession()!!
        assertEquals(uid, session.userId)
        // The backend's store must map the session id the app holds back to the same uid.
        assertEquals(uid, backend.store.userOf(session.sessionId))
        // What a restart reads.
        assertEquals(session, AuthSessionStore(app).getSession())

        // A stale session id is renewed with the sealed secret, and the call retried.
        app.sessionManager.updateSessionId(uid, "stale")
        // This call succeeds only if the stale id is replaced. The next check shows the
        // replacement is an id the backend knows for this uid.
        assertEquals(uid, app.client.getUser(uid).uid)
        assertEquals(uid, backend.store.userOf(app.sessionManager.getSession()!!.sessionId))
    }

    @Test
    fun aWrongPasswordIsPassedBackToThePage() {
        // Bob is registered straight in the backend's store, so the page's login meets a known
        // account with another password.
        backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to "bob@example.com", "password" to "pw"))
        val app = RuntimeEnvironment.getApplication() as TheApplication
        val auth = signInPage()
        // This calls post directly rather than signIn, to see the error reply that signIn would
        // turn into null.
        val reply = post(webView(auth.window.decorView)!!, "backend", "post", "string:/v1/auth/login",
            "string:" + JSONObject().put("authType", 1).put("purpose", 0).put("email", "bob@example.com").put("password", "nope"))

        assertEquals(2006, reply.getJSONObject("error").getInt("apiCode"))
        assertNull(app.sessionManager.getSession())
        assertNull(shadowOf(auth).nextStartedActivity)
    }

    @Test
    fun theLogoutLinkEndsTheSessionOnTheBackend() {
        val app = RuntimeEnvironment.getApplication() as TheApplication
        val auth = signInPage()
        signIn(auth, "cy@example.com", "pw", purpose = 1)
        val main: ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup()
        val sId = app.sessionManager.getSession()!!.sessionId

        // The logout deep link goes to the running MainActivity as a new intent.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("oluolu://logout")))
        // Logout ends asynchronously, so this polls until the session is gone. It fails with
        // "timed out" if that never happens.
        idleUntil { app.sessionManager.getSession() == null }

        assertNull(backend.store.userOf(sId))
        assertEquals(AuthActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    // The launcher start of a new user, which MainActivity sends on to the sign-in page.
    private fun signInPage(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The intent MainActivity started is reused, so AuthActivity gets exactly what
        // MainActivity sent it.
        return Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    // The page's calls; returns what the backend answered, or null when it refused.
    private fun signIn(auth: Activity, email: String, password: String, purpose: Int): JSONObject? {
        val web = webView(auth.window.decorView)!!
        val body = JSONObject().put("authType", 1).put("purpose", purpose).put("email", email).put("password", password)
        // String parameters travel as "string:" followed by the plain value. Object parameters
        // travel as "object:" followed by Base64 of their JSON.
        val reply = post(web, "backend", "post", "string:/v1/auth/login", "string:$body")
        // A refused login leaves result null; the backend's error is then in the reply's error
        // object.
        if (reply.isNull("result")) return null
        // The result is "string:" followed by Base64 of the backend's JSON answer. The prefix is
        // dropped before decoding.
        val answer = JSONObject(String(Base64.getDecoder().decode(reply.getString("result").removePrefix("string:"))))
        // The session handed to the host takes uid from account.uid, sid from sId and ptoken from
        // secret.
        val session = JSONObject().put("uid", answer.getJSONObject("account").getLong("uid"))
            .put("sid", answer.getString("sId")).put("ptoken", answer.getString("secret"))
        post(web, "webHost", "setAuthSession", "object:" + Base64.getEncoder().encodeToString(session.toString().toByteArray()))
        post(web, "webHost", "broadcast", "string:RE_LAUNCH", "object:" + Base64.getEncoder().encodeToString("{}".toByteArray()))
        return answer
    }

    // window.<hook>.postMessage of one call; returns the reply the app hands to window.onNativeReturn.
    private fun post(web: WebView, hook: String, action: String, vararg params: String): JSONObject {
        val id = callId++
        val message = JSONObject().put("action", action).put("id", id).put("params", JSONArray(params.toList()))
        (shadowOf(web).getJavascriptInterface(hook) as JavaScriptHook).postMessage(message.toString())
        var reply: JSONObject? = null
        idleUntil {
            val js = shadowOf(web).lastEvaluatedJavascript.orEmpty()
            // The captured text between the backticks is Base64 of the reply JSON.
            Regex("onNativeReturn\\(`([^`]*)`\\)").find(js)?.let {
                // A reply to some other call leaves reply null, so polling goes on.
                reply = JSONObject(String(Base64.getDecoder().decode(it.groupValues[1]))).takeIf { r -> r.getLong("id") == id }
            }
            reply != null
        }
        // This is never null here, since idleUntil returns only once done() is true and throws
        // otherwise.
        return reply!!
    }

    private fun idleUntil(done: () -> Boolean) {
        // Each of up to 250 rounds advances the looper clock 20 ms and then sleeps 20 ms of real
        // time. That gives about 5 s of real waiting before the error, which leaves time for work
        // off the main thread.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * This searches depth-first in child order and returns the first WebView found, or null when
     * there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
