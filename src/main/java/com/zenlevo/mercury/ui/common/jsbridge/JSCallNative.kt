package com.zenlevo.mercury.ui.common.jsbridge

/** JSBridge call. JS -> Native */
data class JSCallNative(
    val action: String,
    val id: Long,
    val params: List<String>
)
