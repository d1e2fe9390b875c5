package com.zenlevo.mercury.repository

import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.leaveSession
import com.zenlevo.mercury.ui.app.TheApplication
import keystore.InMemoryAndroidKeyStore
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's API client (the application's `client`), pointed at the local backend by
 * mercury.api.url, with a session left in the preferences before the application is created, as a
 * sign-in leaves it: the session id, and the sign-in secret sealed (AES/GCM) under the platform key
 * store's key `mercury_session_secret` (InMemoryAndroidKeyStore stands in for the device's key
 * store). A call with a stale session id gets 401; TokenAuthenticator opens the secret, trades it
 * on the backend (authType 5) for a new session id and the call is retried with it. With no key
 * the secret can't be opened: the session ends and the call is not retried.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class APIClientLocalBackendTest {
    private lateinit var backend: LocalBackend
    private lateinit var signUp: Map<String, Any?>
    private var uid = 0L

    @Before
    fun setUp() {
        backend = LocalBackend().start(0)
        System.setProperty("mercury.api.url", backend.apiUrl)
        System.setProperty("mercury.ws.url", backend.wsUrl)
        signUp = backend.store.login(mapOf("authType" to 1, "purpose" to 1, "email" to "ann@example.com", "password" to "secret-pw"))
        uid = ((signUp["account"] as Map<*, *>)["uid"] as Number).toLong()
    }

    @After
    fun tearDown() {
        InMemoryAndroidKeyStore.uninstall()
        System.clearProperty("mercury.api.url")
        System.clearProperty("mercury.ws.url")
        backend.shutdown()
    }

    @Test
    fun aStaleSessionSignsInAgainWithTheSealedSecretAndTheCallIsRetried() = runBlocking {
        InMemoryAndroidKeyStore.install()
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.setKeyEntry("mercury_session_secret", key, null, null)
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        leaveSession(uid, signUp["sId"] as String, cipher.doFinal((signUp["secret"] as String).toByteArray()), iv)
        val app = RuntimeEnvironment.getApplication() as TheApplication

        assertEquals(uid, app.client.getUser(uid).uid)
        app.sessionManager.updateSessionId(uid, "stale")
        assertEquals(uid, app.client.getUser(uid).uid)

        val renewed = app.sessionManager.getSession()!!.sessionId
        assertEquals(uid, backend.store.userOf(renewed))
        assertNotEquals(signUp["sId"], renewed)
    }

    @Test
    fun withNoKeyAStaleSessionEnds() = runBlocking {
        leaveSession(uid, signUp["sId"] as String, ByteArray(24))
        val app = RuntimeEnvironment.getApplication() as TheApplication
        app.sessionManager.updateSessionId(uid, "stale")
        try {
            app.client.getUser(uid)
            fail("a stale session was answered")
        } catch (e: Exception) {
        }
        assertNull(app.sessionManager.getSession())
    }
}
