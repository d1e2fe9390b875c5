/*
 * Declares typed event keys for events passed between screens, each named by a matching string,
 * plus a helper that builds the payload for favourite changes. Payloads differ per key: some are
 * Event wrappers, some Unit, some string-keyed maps.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.Role

val ON_LEFT_CIRCLE = EventKey<Circle>("ON_LEFT_CIRCLE")
val ON_CHECK_NEW_USER_GIFT = EventKey<Event<Unit>>("ON_CHECK_NEW_USER_GIFT")
val ON_ROLE_EDITED = EventKey<Event<Role>>("ON_ROLE_EDITED")
val ON_UPDATE_DEFAULT_NOTIFICATION_SETTINGS =
    EventKey<Event<Unit>>("ON_UPDATE_DEFAULT_NOTIFICATION_SETTINGS")
val ON_CHAT_JOINED = EventKey<Unit>("ON_CHAT_JOINED")
val CIRCLE_VISIBILITY_UPDATE =
    EventKey<Unit>("CIRCLE_VISIBILITY_UPDATE")
val ON_PURCHASE_SUCCESSFULLY = EventKey<Unit>("ON_PURCHASE_SUCCESSFULLY")
val ON_FAVORITE_CHANGE2 = EventKey<Map<String, Any>>("ON_FAVORITE_CHANGE2")
val ON_MORE_PAYMENT = EventKey<Map<String, Any>>("ON_MORE_PAYMENT")
val ON_NEED_REFRESH_WALLET = EventKey<Map<String, Any>>("ON_NEED_REFRESH_WALLET")
val ON_LEAVE_CHAT_ROOM = EventKey<Map<String, String>>("ON_LEAVE_CHAT_ROOM")
val ON_DIRECT_CHAT_CREATE = EventKey<Unit>("ON_DIRECT_CHAT_CREATE")

/**
 * userId is wrapped in a one-element LongArray, so readers must cast "userId" to LongArray, not
 * Long; for example, (5, 1) gives {"userId": [5], "followStatus": 1}, which fits
 * ON_FAVORITE_CHANGE2's Map<String, Any> payload.
 */
fun createFavoriteBroadcastMap(
    userId: Long,
    followStatus: Int
): Map<String, Any> = mapOf(
    "userId" to longArrayOf(userId),
    "followStatus" to followStatus
)
