/*
 * Asks each thread handler to scroll the given thread to head.
 */
package com.zenlevo.mercury.rtc

internal suspend fun RtmViewModelStore.sendStickerMessageJob(threadId: Long) {
    threadHandlers.forEach { it.scrollThreadToHead(threadId) }
}
