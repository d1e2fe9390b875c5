/*
 * Immutable data holder grouping a numeric uid with sid and ptoken.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class AuthSession(
        val uid: Long, val sid: String,
        val ptoken: String
)
