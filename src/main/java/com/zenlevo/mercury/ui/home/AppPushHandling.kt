package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.ui.common.AppPushMessage

/**
 * Queues a copy of event whose buttons field is replaced by type.
 */
suspend fun MainActivity.handleAppPush(
    event: AppPushMessage,
    type: Int
) = appPushData.addMessage(
    event.copy(buttons = type)
)
