package com.zenlevo.mercury.ui.common.jsbridge

/** JSBridge call. Native -> JS: the window function to run and its encoded parameter. */
data class JSCallJs(
    val fn: String,
    val params: String
)
