/*
 * Declares a Retrofit suspend call that posts an AuthBody to the login path and returns an Auth; a
 * null expId leaves that header out.
 */
package com.zenlevo.mercury.repository


import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercurymodel.Auth
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenAPI {

    @POST("/v1/auth/login")
    suspend fun refreshToken(@Body body: AuthBody, @Header("expId") expId: String?): Auth
}
