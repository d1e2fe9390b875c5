/*
 * Password reset request body: contact and code fields default to empty strings, and the last two
 * default to null.
 */
package com.zenlevo.mercury.ui.onboarding

data class ResetPasswordBody(
    val authType: Int = 0,
    val email: String = "",
    val phoneNumber: String = "",
    val securityCode: String = "",
    val updatedPassword: String = "",
    val identity: String? = null,
    val loginPassword: String? = null
)
