/*
 * Holds the chat room screen's UI state in LiveData fields that views observe and write back to.
 * The stage size runs 1 (mini), 2 (default) and 3 (max), with lastSize remembering which size to
 * reopen to. A single reply slot holds either a message or a blog reply, never both. The newest
 * message id is kept in a plain field plus a LiveData that fires only when the id grows.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Blog

class ChatroomViewModel : ViewModel() {

    val editingText = MutableLiveData<String>()
    val isKeyboardShown = MutableLiveData<Boolean>(false)
    val currentPanelStatus = MutableLiveData<Int>(-1)
    val richDraft = MutableLiveData<String>()
    val intentToQuit = MutableLiveData(false)
    val disableTapToSend = MutableLiveData<Boolean>()



    val currentReplyMessage = MutableLiveData<Reply?>()
    fun noneReplyMessage(): Boolean = currentReplyMessage.value == null
    fun closeMessageReply() {
        currentReplyMessage.value = null
    }

    val currentSize = MutableLiveData<Int>(2)
    /**
     * Size that openIfNeed returns to; for example, at 3 minimumIfNeed stores 3 and sets 1, then
     * openIfNeed restores 3.
     */
    private var lastSize = 2

    fun isMini(): Boolean = currentSize.value == 1
    fun isMax(): Boolean = currentSize.value == 3
    fun isNotMax(): Boolean = currentSize.value != 3
    fun minimumIfNeed() {
        if (currentSize.value != 1) {
            lastSize = currentSize.value ?: 2
            currentSize.value = 1
        }
    }

    fun openIfNeed() {
        if (currentSize.value != lastSize) {
            currentSize.value = lastSize
        }
    }

    fun restoreStageSize() {
        if (currentSize.value != 2) {
            currentSize.value = 2
        }
        lastSize = 2
    }

    fun shrinkStage() {
        // Does not check the 1..3 range, and the new size also becomes the reopen size.
        currentSize.value = currentSize.value!! - 1
        lastSize = currentSize.value ?: 2
    }

    fun expandStage() {
        currentSize.value = currentSize.value!! + 1
        lastSize = currentSize.value ?: 2
    }

    fun repliedMessage(): Message? {
        val reply = (currentReplyMessage.value as? Reply.MessageReply)
        return reply?.message
    }

    fun repliedBlog(): Blog? {
        val reply = (currentReplyMessage.value as? Reply.BlogReply)
        return reply?.blog
    }

    fun replyMessage(message: Message) {
        currentReplyMessage.value = Reply.MessageReply(message)
    }

    /**
     * Returns the message it replaced, or null. An existing blog reply is left in place, and an
     * empty slot is filled with the new message.
     */
    fun replaceReplyMessage(message: Message): Message? {
        when (val old = currentReplyMessage.value) {
            is Reply.BlogReply -> {
                // a blog reply is kept, return null
            }
            is Reply.MessageReply -> {
                replyMessage(message) // overwrite
                return old.message
            }
            else -> {
                replyMessage(message)
            }
        }
        return null
    }

    fun replyBlog(blog: Blog) {
        currentReplyMessage.value = Reply.BlogReply(blog)
    }

    /**
     * Works like replaceReplyMessage with the roles swapped: an existing message reply blocks the
     * blog.
     */
    fun replaceReplyBlog(blog: Blog): Blog? {
        when (val old = currentReplyMessage.value) {
            is Reply.MessageReply -> {
                // a message reply is kept, return null
            }
            is Reply.BlogReply -> {
                replyBlog(blog) // overwrite
                return old.blog
            }
            else -> {
                replyBlog(blog)
            }
        }
        return null
    }


    internal var latestMessageId: Long = 0
    fun getLatestMessageId() = latestMessageId

    val latestMessageIdLiveData = MutableLiveData<Long>()
    /**
     * Only moves forward and notifies observers. With the latest id at 10, an id of 8 is ignored
     * and 12 is stored and posted.
     */
    fun updateLatestMessageIdIfNeeded(id: Long) {
        if (id > latestMessageId) {
            latestMessageId = id
            latestMessageIdLiveData.value = id
        }
    }

    /**
     * Sets the id without notifying observers and may lower it.
     */
    fun setLatestMessageId(latestMessageId: Long) {
        this.latestMessageId = latestMessageId
    }

}
