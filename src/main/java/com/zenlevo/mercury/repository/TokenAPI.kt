package com.zenlevo.mercury.repository

import D0DBfgSu4TnwXlQjZsMLwLRs.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8
import D0DBfgSu4TnwXlQjZsMLwLRs.Bq0hZHe4xM8Cd
import D0DBfgSu4TnwXlQjZsMLwLRs.a4x2j9jKpS9mp

import com.zenlevo.mercury.ui.onboarding.AuthBody
import com.zenlevo.mercurymodel.Auth

interface TokenAPI {

    /**
     * A suspend function, so it must be called from a coroutine; it uses the login path and sends
     * expId under that name with the body.
     */
    @a4x2j9jKpS9mp("/v1/auth/login")
    suspend fun refreshToken(@Bq0hZHe4xM8Cd body: AuthBody, @BWXwc1qqaW5JuKyUDZvERJ3ZKWd8("expId") expId: String): Auth
}
