/*
 * Extension functions that style TextViews. One tints the background from a numeric media level.
 * The other builds a reply label from a Message, combining the sender's display name with a
 * one-line summary of the content, and makes the name bold.
 */
package com.zenlevo.mercury.ui.common.view

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.model.oneLineCleanText
import com.zenlevo.mercury.ui.chat.detail.processMessageContent

/**
 * Levels 1, 2 and 3 each resolve to a resource color. A null level or any other number gives null,
 * so the existing background is left as it was.
 */
fun TextView.binding_setNSFWLabel(mediaLevel: Int? = null) {
    val colorId = when (mediaLevel) {
        1 -> getColorCompat(R.color.nsfw_level_a)
        2 -> getColorCompat(R.color.black)
        3 -> getColorCompat(R.color.nsfw_level_c)
        else -> null
    }
    colorId?.let(::setBackgroundColor)
}

fun TextView.setReplyMessage(message: Message?) {
    // A null message shows a dash and skips all label building.
    message ?: return setText("-")

    val replyContent = when {
        // This check runs before the logical-text branch, so a TEXT message that carries media is
        // summarized with the voice label instead of its text.
        message.type == RtmMessageType.TEXT && message.media != null -> {
            context.getString(R.string.chat_list_voice)
        }
        // Other logical-text types use the first component of the processed content, flattened to
        // one line.
        RtmMessageType.isLogicalText.contains(message.type) ->
            message.processMessageContent(context).first.oneLineCleanText()
        else -> when (message.type) {
            RtmMessageType.IMAGE -> context.getString(R.string.chat_list_image)
            RtmMessageType.VIDEO -> context.getString(R.string.chat_list_video)
            RtmMessageType.SHARE_OBJECT -> context.getString(R.string.clover2_share_content)
            RtmMessageType.CHAT_ANNOUNCEMENT -> context.getString(R.string.chat_list_announcement)
            RtmMessageType.AUDIO -> context.getString(R.string.chat_list_voice)
            RtmMessageType.STICKER -> context.getString(R.string.chat_list_sticker)
            RtmMessageType.DICE -> context.getString(R.string.dice_chat_list_dice)
            RtmMessageType.POLL -> context.getString(R.string.poll_chat_list_poll)
            else -> ""
        }
    }

    var character: String? = message.role?.name
    val userName = message.author?.nickname ?: ""

    // With no role name, the author's nickname is used. A role on an author who is not a character
    // is formatted together with the nickname. A character author shows only the role name.
    // Example: role "Guide", nickname "Ann", not a character, gives the formatted reply-role
    // string built from both.
    character = if (character.isNullOrEmpty()) {
        userName
    } else if (message.author?.isCharacter != true) {
        context.getString(R.string.message_reply_role_name, character, userName)
    } else {
        character
    }

    val labelText = context.getString(
        R.string.post_reply_to,
        character,
        replyContent
    )

    // A case-insensitive search finds the first place the name occurs in the formatted label. That
    // span, as long as the name, is made bold.
    val characterTextStart = labelText.indexOf(character, 0, false)
    val spannable = SpannableString(labelText)

    spannable.setSpan(StyleSpan(Typeface.BOLD), characterTextStart, characterTextStart + character.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
