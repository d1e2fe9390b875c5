package com.zenlevo.mercury.ui.common

import androidx.annotation.StringRes
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ModerationAppealBinding
import com.zenlevo.mercury.db.MessageInterface

/**
 * One update of a message's moderation banner: the pair is the message and the closed-banner
 * state. Only the author sees the banner, only while it is not closed, and only for a disabled
 * message; messages never show the appeal button.
 */
fun onMessageChanged(loggedInUserId: Long, binding: ModerationAppealBinding, value: Pair<*, *>) {
    val (container, closeForThirtySeconds) = value
    @StringRes val title = when {
        container !is MessageInterface -> null
        container.author?.uid != loggedInUserId -> null
        closeForThirtySeconds != false -> null
        container.disabled -> R.string.mod_appeal_message_object_disabled
        else -> null
    }
    binding.flash(title, false)
}
