/*
 * Receives a poll edit for the chatroom fragment and does nothing with it.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.EditPoll

suspend fun editPollFlow(fragment: ChatroomFragment, poll: EditPoll) {
    // Intentionally empty.
}
