/*
 * Defines a single-method contract for sending a RichContentResultData as a chat message.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.mercury.model.RichContentResultData

interface JSChatMsgSender {
    fun sendChatMsg(data: RichContentResultData)
}
