package com.zenlevo.mercury.repository

import android.content.Context
import app.session.AuthSessionStore
import app.session.HeaderRewriteInfo
import com.zenlevo.mercury.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's API client, pointed at the local backend by mercury.api.url, with a signed-in session
 * restored from the preferences as at the start: the start's profile fetch (LoggedInUserFetcher)
 * answers with the user; with a stale session id the 401 goes to TokenAuthenticator, whose stored
 * secret no key opens, so the session ends and the call is not retried.
 */
@RunWith(RobolectricTestRunner::class)
class APIClientLocalBackendTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("mercury.api.url")
        backend.shutdown()
    }

    @Test
    fun theStartFetchesTheUserAndAStaleSessionEnds() = runBlocking {
        val signUp = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to "ann@example.com", "password" to "secret-pw"))
        val uid = ((signUp["account"] as Map<*, *>)["uid"] as Number).toLong()
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("com.zenlevo.mercury.auth", Context.MODE_PRIVATE).edit()
            .putLong("USER_ID", uid)
            .putString("SESSION_ID", signUp["sId"] as String)
            .putString("SECRET_IV", "AAAAAAAAAAAAAAAA")
            .putString("SECRET_ENCRYPTED", "AAAAAAAAAAAAAAAAAAAAAAAA")
            .commit()
        val sessionManager = AuthSessionStore(context)
        val headers = HeaderRewriteInfo(context, emptyList<String>()) {
            listOf("sId" to (sessionManager.getSession()?.sessionId ?: ""))
        }
        val api = APIClient(MyMoshi.build(), sessionManager, headers).createAPI(API::class.java)

        assertEquals(uid, api.getUser(uid).uid)

        sessionManager.updateSessionId(uid, "stale")
        try {
            api.getUser(uid)
            fail("a stale session was answered")
        } catch (e: Exception) {
        }
        assertNull(sessionManager.getSession())
    }
}
