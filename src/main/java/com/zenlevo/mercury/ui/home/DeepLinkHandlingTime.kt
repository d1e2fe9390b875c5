/*
 * Process-wide holder for the wall-clock time of the latest setHandled call; it is null until the
 * first call.
 */
package com.zenlevo.mercury.ui.home

object DeepLinkHandlingTime {
    private var _handledTime: Long? = null

    fun setHandled() {
        _handledTime = System.currentTimeMillis()
    }

    val handledTime: Long?
        get() = _handledTime
}
