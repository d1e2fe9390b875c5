/*
 * Exposes a thread id and a default deep-link path built as chat/ followed by that id.
 */
package com.zenlevo.mercury.ui.chat

interface ThreadWrapper {
    val threadId: Long
    val deepLinkPath: String
        get() = "chat/$threadId"
}
