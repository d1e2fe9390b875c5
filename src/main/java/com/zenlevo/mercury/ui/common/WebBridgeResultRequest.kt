/*
 * Data class pairing a required resultId with a nullable envTPS.
 */
package com.zenlevo.mercury.ui.common

data class WebBridgeResultRequest(
    val resultId: String,
    val envTPS: String?,
)
