/*
 * A reply target, either a Message or a Blog, so a when over Reply can match both cases
 * exhaustively.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Blog

sealed interface Reply{
    class MessageReply(val message: Message) : Reply
    class BlogReply(val blog: Blog) : Reply
}
