/*
 * Session id and secret, empty by default, with optional Account and User.
 */
package com.zenlevo.mercurymodel

data class Auth(
        val sId: String = "",
        val secret: String = "",
        val account: Account? = null,
        val userProfile: User? = null)
