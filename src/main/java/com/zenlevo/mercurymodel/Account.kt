/*
 * Immutable account record with a numeric uid, status, creation time and optional contact and
 * external ID fields, all defaulting to zero or null.
 */
package com.zenlevo.mercurymodel

data class Account(
        val uid: Long = 0,
        val status: Int = 0,
        val email: String? = null,
        val phoneNumber: String? = null,
        val createdTime: Long = 0,
        val deviceId: String? = null,
        val googleId: String? = null,
        val twitterId: String? = null,
        val facebookId: String? = null,
        val huaweiId: String? = null,
        val hasPassword: Int? = null,
        val authorizedShadowAccount: Boolean? = null
)
