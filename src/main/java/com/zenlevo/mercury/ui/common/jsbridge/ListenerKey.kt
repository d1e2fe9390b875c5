/*
 * Parcelable key that pairs a listener id with an event name.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListenerKey(
    val listenerId: String,
    val eventName: String,
) : Parcelable {
    /**
     * Hash is listenerId hash times 37 plus eventName hash; data-class equality still compares
     * both fields.
     */
    override fun hashCode(): Int = listenerId.hashCode() * 37 + eventName.hashCode()
}
