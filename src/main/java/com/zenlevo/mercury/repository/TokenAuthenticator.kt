/*
 * Answers an OkHttp authentication challenge by decrypting the stored session secret, calling the
 * token refresh endpoint and saving the new session id, then retrying the failed request rewritten
 * with rewriteInfo. With no session it gives up at once; a decryption failure or API error code
 * 2023 clears the session before giving up.
 */
package com.zenlevo.mercury.repository

import app.session.AuthSessionStore
import app.session.HeaderRewriteInfo
import com.zenlevo.mercury.ui.onboarding.AuthBody
import java.security.GeneralSecurityException
import kotlinx.coroutines.runBlocking
import network.rewrite
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import util.DbQueryUtil

class TokenAuthenticator constructor(
    private val authAPI: TokenAPI,
    private val sessionManager: AuthSessionStore,
    private val rewriteInfo: HeaderRewriteInfo
) : Authenticator {

    /**
     * Returning null tells OkHttp not to retry, while a returned request is sent in place of the
     * one that failed.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        val session =
            sessionManager.getSession() ?: return null // session is nothing means return without the request.
        try {
            val secretEnc = DbQueryUtil.decrypt(session.secret)
                ?: throw SecretStoreException()
            val authBody =
                AuthBody(authType = 5, secret = secretEnc)
            // The authenticate callback is synchronous, so runBlocking holds the OkHttp thread
            // until the refresh call completes; the failed request's expId header is forwarded.
            val auth = runBlocking {
                    authAPI.refreshToken(
                        authBody,
                        request.headers["expId"]
                    )
                }
            sessionManager.updateSessionId(
                session.userId,
                auth.sId!!
            )
            return request.rewrite(rewriteInfo)
        } catch (e: GeneralSecurityException) {
            // Clearing the session means the next challenge returns null at the getSession step
            // instead of attempting another refresh.
            sessionManager.clearSession()
            return null
        } catch (e: APIException) {
            // Only API error code 2023 ends the session; any other API error is rethrown to the
            // code making the call.
            if (e.code == 2023) {
                sessionManager.clearSession()
                return null
            } else {
                throw e
            }
        } catch (e: Exception) {
            throw e
        }
    }
}
