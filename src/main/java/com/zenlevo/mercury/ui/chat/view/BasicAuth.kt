/*
 * Holds a user name and password as one immutable value.
 */
package com.zenlevo.mercury.ui.chat.view

data class BasicAuth(
    val user: String,
    val pass: String
)
