package com.zenlevo.mercury.repository

import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.ui.onboarding.AuthBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's TokenAPI, built as APIClient builds it (the app's Moshi and MercuryCallAdapterFactory),
 * against the local backend: a sign-in's secret brings a new session id, and an unknown secret
 * comes back as the APIException code on which TokenAuthenticator ends the session.
 */
class TokenAPILocalBackendTest {
    private lateinit var backend: LocalBackend
    private lateinit var api: TokenAPI

    @Before
    fun setUp() {
        backend = LocalBackend().start(0)
        api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(backend.apiUrl)
            .build()
            .create(TokenAPI::class.java)
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun theSecretRefreshesTheSessionAndAnUnknownOneEndsIt() = runBlocking {
        val signUp = api.refreshToken(AuthBody(authType = 1, purpose = 1, email = "ann@example.com", password = "secret-pw"), null)
        val uid = signUp.account!!.uid
        assertEquals(uid, signUp.userProfile!!.uid)

        val refreshed = api.refreshToken(AuthBody(authType = 5, secret = signUp.secret), null)
        assertNotEquals(signUp.sId, refreshed.sId)
        assertEquals(uid, refreshed.userProfile!!.uid)

        try {
            api.refreshToken(AuthBody(authType = 5, secret = "not-" + signUp.secret), null)
            fail("an unknown secret signed in")
        } catch (e: APIException) {
            assertEquals(APIError.INVALID_PTOKEN, e.code)
        }
    }
}
