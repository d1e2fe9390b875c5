package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.passthrough

suspend fun ChatroomFragment.confirmRecordingAction(
    localMedia: LocalMedia,
    chat: Chat
) {
    rtmVMStore.sendMediaMessage(
        threadId, localMedia, inUseRole, requireContext(),
        chat.currentMemberInfo?.extensions?.bubbleColor, chat.currentMemberInfo?.chatBubble
    ).run {
        if (this.not()) {
            alertNotice(R.string.chat_slow_down_send_rate).passthrough()
        }
    }
}
