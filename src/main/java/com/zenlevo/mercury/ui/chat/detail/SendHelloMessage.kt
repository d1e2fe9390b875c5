/*
 * Suspends for 200 milliseconds, then sends the given text as a text message through the chatroom
 * fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.chat.sendTextTextMessage
import kotlinx.coroutines.delay

private suspend fun ChatroomFragment.sendHelloMessage(text : String) {
    delay(200)
    sendTextTextMessage(text)
}
