/*
 * Holds one call to JavaScript: an id, an action name and string parameters.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class NativeCallback(
    val id: Long,
    val action: String,
    val params: List<String>
)
