/*
 * Describes one alert button sent over the bridge, with an optional handler.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class BridgeAlertAction(
    val title: String,
    val style: String? = null,
    val handler: JSFunction? = null,
    val preferred: Boolean? = null
)
