/*
 * Wraps a list of bridge local media items as a single value.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class LocalMediaList(
    val list: List<BridgeLocalMedia>
)
