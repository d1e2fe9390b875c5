/*
 * Builds a BubbleTheme for a message. Without a role, it uses the message's bubbleColor, the
 * normal mask, and a ChatBubble when bubbleMedia is set. With a role, it uses the role's extension
 * color and a left or right mask chosen by displayEnd, with no chatBubble.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercurymodel.ChatBubble

internal fun MessageInterface.bubbleTheme(displayEnd: Boolean): BubbleTheme =
    if (role == null) {
        BubbleTheme(
            hex = bubbleColor,
            bubbleResId = R.drawable.mask_bubble_normal,
            chatBubble = if (bubbleMedia == null) null else ChatBubble(
                0L,
                "",
                0L,
                res = bubbleMedia,
                textColor = bubbleTextColor
            )
        )
    } else {
        BubbleTheme(
            hex = role?.extensions?.bubbleColor,
            bubbleResId = if (displayEnd) {
                R.drawable.mask_bubble_right
            } else {
                R.drawable.mask_bubble_left
            }
        )
    }
