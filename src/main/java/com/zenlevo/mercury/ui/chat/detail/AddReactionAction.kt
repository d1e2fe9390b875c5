package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercurymodel.Sticker

suspend fun ChatroomFragment.addReactionAction(
    sticker: Sticker,
    reactionBtn: View,
    message: Message,
    messageId: Long
) {
    checkActionInputPermission(reactionBtn, ChatAction.Message(7)) {
        reactionBtn.keyboardTap()
        sendReactionEvent(message, sticker, true)

        waitAndAnimateReaction(messageId, sticker.stickerId)
    }
}
