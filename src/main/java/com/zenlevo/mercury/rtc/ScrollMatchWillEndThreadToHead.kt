/*
 * Tells all of the store's thread handlers to show this thread from its head.
 */
package com.zenlevo.mercury.rtc

internal fun scrollMatchWillEndThreadToHead(store: RtmViewModelStore, threadId: Long) {
    store.threadHandlers.forEach { it.scrollThreadToHead(threadId) }
}
