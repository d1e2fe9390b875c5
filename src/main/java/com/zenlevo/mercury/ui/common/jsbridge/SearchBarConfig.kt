/*
 * Holds optional search bar settings; every field defaults to null when not given.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class SearchBarConfig(
    val activeKeyboard: Boolean? = null,
    val searchWord: String? = null,
    val placeholder: String? = null
)
