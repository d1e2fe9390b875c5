package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.ui.common.AppPushMessage

/**
 * Queues a copy of event whose type field is replaced by type.
 */
suspend fun MainActivity.handleAppPushAction(
    event: AppPushMessage,
    type: Int
) = getAppPushData().addMessage(
    event.copy(type = type)
)
