/*
 * Shows a chat's avatar by switching among child views: a direct user avatar, a deleted or
 * disabled marker, a thread icon loaded from the chat's image, and a group mosaic built from
 * member summaries. The init block sizes these children once from XML attributes. After that,
 * flash(chat) sets every child's visibility and loads content for that chat, so it can be called
 * again when the view shows another chat.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ViewChatIconBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.chat.list.setGroupAvatars
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.view.binding_loadMedia
import com.zenlevo.mercury.ui.post.compose.getRequireLoggedInUserId
import com.zenlevo.mercury.ui.user.list.isBlocking
import com.zenlevo.mercurystyle.prompt.dipToPx

class ChatIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated with this view as parent, so the bound views are attached here; it is declared
     * before init, so init can size them.
     */
    val layout = ViewChatIconBinding.inflate(LayoutInflater.from(context), this)
    private val directUserIcon get() = layout.directUserView
    private val disableIcon get() = layout.disableIcon
    fun flash(chat: Chat) {
        val isLogicalDirectChat = chat.isLogicalDirectChat
        val isDelOrDis = chat.isObjectOrContentDisabledOrDeleted
        // The visibilities and the branch below use one priority: direct chat first, then deleted
        // or disabled, then a chat icon, then the group mosaic.
        directUserIcon.visibility = if (isLogicalDirectChat) VISIBLE else GONE
        disableIcon.visibility = if (isDelOrDis) VISIBLE else GONE
        layout.threadIcon.visibility =
            if (isLogicalDirectChat.not() && isDelOrDis.not()
                && chat.icon != null
            ) VISIBLE
            else GONE
        layout.groupIcon.visibility =
            if (isLogicalDirectChat || isDelOrDis || chat.icon != null) {
                GONE
            } else {
                VISIBLE
            }
        if (isLogicalDirectChat) {
            // orZero turns a missing logged-in id into 0 before directUser; a blocked user is
            // shown through copyForBlocked() instead.
            val user = chat.directUser(getRequireLoggedInUserId().orZero())
            directUserIcon.setUser(
                if (context.isBlocking(user?.uid)) {
                    user?.copyForBlocked()
                } else {
                    user
                }
            )
        } else if (isDelOrDis) {
            val padding = context.dipToPx(10.0f)
            disableIcon.setPadding(padding, padding, padding, padding)
            if (chat.isContentDisabled) {
                disableIcon.setImageResource(R.drawable.ic_disabled)
            } else {
                // Deleted chats that are not content-disabled clear any earlier image, so only the
                // background drawable shows.
                disableIcon.setImageResource(0)
            }
            disableIcon.setBackgroundResource(R.drawable.ic_background_chat_disabled)
        } else if (chat.icon != null) {
            layout.threadIcon.binding_loadMedia(chat.iconNonThumbnail)
        } else {
            layout.groupIcon.setGroupAvatars(chat.membersSummary)
        }
    }

    init {
        // Indices follow the attribute order in R.styleable.ChatIconView: 0 sizes the direct
        // avatar, 2 sets the icon group width, and 1 sets both sides of each group child; missing
        // attributes give 0.
        val chatTypeArray = context.obtainStyledAttributes(attributeSet, R.styleable.ChatIconView)
        directUserIcon.resetSize(chatTypeArray.getDimension(0, 0.0f).toInt())
        layout.iconGroup.updateLayoutParams {
            width = chatTypeArray.getDimension(2, 0.0f).toInt()
        }
        val subIconSize = chatTypeArray.getDimension(1, 0.0f).toInt()
        layout.groupIcon.children.forEach {
            it.updateLayoutParams {
                width = subIconSize
                height = subIconSize
            }
        }
        // Returns the TypedArray to its pool, so it must not be read after this.
        chatTypeArray.recycle()
    }
}
