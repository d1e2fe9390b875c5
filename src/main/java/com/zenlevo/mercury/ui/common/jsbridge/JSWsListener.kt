/*
 * Holds three JSFunction callbacks supplied by the page as one value.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class JSWsListener(
    val onReceive: JSFunction,
    val onConnect: JSFunction,
    val onSend: JSFunction
)
