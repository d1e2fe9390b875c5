/*
 * Pairs a mention candidate with its chat, which may be null.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.MentionCandidate

data class MentionCandidateInfo (
    val candidate: MentionCandidate,
    val chat: Chat?
)
