/*
 * One LocalBackend serves the whole class. Its URLs are set as system properties before any test
 * and cleared after all of them. Tests marked LazyApplication ON create the application only on
 * first access, so signedInDevice can write a session with leaveSession before the application
 * reads it. launchFromLauncher checks that the package's launch intent names MainActivity, builds
 * that activity through setup and runs pending main-looper work. The tests then read the intents
 * MainActivity started from its shadow.
 */
package com.zenlevo.mercury.ui.app

import android.content.pm.PackageManager
import android.os.Looper
import com.zenlevo.hermes.viewmodel.ViewHolderBuilder
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragment
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragmentArgs
import com.zenlevo.mercury.ui.home.MainActivity
import com.zenlevo.mercury.ui.onboarding.AuthActivity
import com.zenlevo.mercury.viewholdermap.VIEW_HOLDER_MAP
import com.zenlevo.mercurymodel.User
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The start: the manifest's application is created and its launcher activity decides where a user goes. */
@RunWith(RobolectricTestRunner::class)
class TheApplicationStartTest {
    /**
     * The backend and its account store outlive each test, so each signed-in test signs up its own
     * email.
     */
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

    private fun launchFromLauncher(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Resolves the launcher entry from the manifest. The !! fails the test when the package
        // has none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs work the activity posted, such as a redirect.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun newUserIsSentFromMainToAuth() {
        val app = RuntimeEnvironment.getApplication() as TheApplication
        // onCreate ran on this instance: it registered itself and the app's view holders.
        assertSame(app, ActivityFinder.globalActivityFinderAvoidUsingIt)
        assertTrue(ViewHolderBuilder.viewHolderBuilderMapping.keys.containsAll(VIEW_HOLDER_MAP.keys))
        // No session was left for this instance, so MainActivity should finish and start
        // AuthActivity.
        assertNull(app.sessionManager.getSession())

        val main = launchFromLauncher()
        assertTrue(main.isFinishing)
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Signs a user up on the backend and leaves its session where the app's session store reads it. */
    private fun signedInDevice(email: String): TheApplication {
        // Signs up directly on the backend's store (purpose 1), without going through HTTP.
        val auth = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to email, "password" to "pw"))
        val uid = (auth["account"] as Map<*, *>)["uid"] as Number
        // The session store's file in the data directory, written before the application exists
        // (this host has no key store, so the secret is kept unsealed).
        leaveSession(uid.toLong(), auth["sId"] as String, (auth["secret"] as String).toByteArray())
        // Under lazy loading this is the first access, so the application is created here, after
        // the session file exists.
        val app = RuntimeEnvironment.getApplication() as TheApplication
        assertEquals(uid.toLong(), app.sessionManager.getSession()!!.userId)
        return app
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun signedInDeviceStaysOnHome() {
        signedInDevice("home@example.com")
        val main = launchFromLauncher()
        assertFalse(main.isFinishing)
        // Only the system's prompt for the notification permission comes up, no other screen.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.action }.toList()
        assertEquals(listOf(PackageManager.ACTION_REQUEST_PERMISSIONS), started)
        val first = main.currentNavFragment as BridgeWebViewFragment
        assertEquals("home", BridgeWebViewFragmentArgs.fromBundle(first.requireArguments()).path)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun signingOutSendsHomeToAuth() {
        val app = signedInDevice("out@example.com")
        val main = launchFromLauncher()
        // The loop waits at most 200 rounds of 10 ms, running main-looper tasks each round, and
        // stops early once MainActivity is finishing.
        app.sessionManager.clearSession()
        // The session store tells its listeners on a coroutine; MainActivity acts on the main thread.
        for (i in 0 until 200) {
            if (main.isFinishing) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(main.isFinishing)
        // mapNotNull drops intents that have no component, so only screens that were started
        // count, and AuthActivity must be the only one.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertEquals(listOf(AuthActivity::class.java.name), started)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun requestsCarryTheContentLanguagesTheUserSaved() {
        val app = signedInDevice("lang@example.com")
        val session = app.sessionManager.getSession()!!
        // Saving the user with languages en and es makes the request headers carry them joined by
        // ";" alongside the session's sId.
        app.saveUserSession(session.userId, User(uid = session.userId, contentLanguages = listOf("en", "es")))
        val headers = app.getRequestHeaderEntries()
        assertTrue(headers.contains("sId" to session.sessionId))
        assertTrue(headers.contains("contentLanguages" to "en;es"))
    }
}
