/*
 * Callbacks for thread UI events; each one has an empty default except canMarkMessageRead, which
 * every implementer must provide.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.RtmMessage

interface RtmThreadHandler {
    fun scrollThreadToHead(threadId: Long) {
    }

    fun handleVoteQi(threadId: Long) {
    }

    fun handleAppPushMessage(message: Message, type: Int, chatTitle: String?) {
    }

    fun handleMessageError(apiCode: Int, apiMsg: String?, seqId: Long) {
    }

    fun handleEasterEgg(threadId: Long, resources: MutableList<Int>) {
    }

    /**
     * Has no default body, so each implementer decides whether a message may be marked read.
     */
    fun canMarkMessageRead(threadId: Long, messageId: Long, message: RtmMessage?): Boolean
}
