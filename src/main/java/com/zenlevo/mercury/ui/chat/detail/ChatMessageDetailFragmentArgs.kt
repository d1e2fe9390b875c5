/*
 * Carries the Long navigation arguments for a message-detail screen and converts them to and from
 * a Bundle or a SavedStateHandle under fixed string keys. The writers toBundle and
 * toSavedStateHandle use the same keys that fromBundle and fromSavedStateHandle look up, so a key
 * renamed on one side must be renamed on the other. Both readers throw IllegalArgumentException
 * when messageId, seqId or replyId is missing. A missing threadId is not an error and becomes 0.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChatMessageDetailFragmentArgs(
    public val messageId: Long,
    public val seqId: Long,
    public val replyId: Long,
    public val threadId: Long = 0L,
) : NavArgs {
    /**
     * All four keys are written, including a threadId of 0, so fromBundle(toBundle()) yields an
     * equal instance.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("messageId", this.messageId)
        result.putLong("seqId", this.seqId)
        result.putLong("replyId", this.replyId)
        result.putLong("threadId", this.threadId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("messageId", this.messageId)
        result.set("seqId", this.seqId)
        result.set("replyId", this.replyId)
        result.set("threadId", this.threadId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatMessageDetailFragmentArgs {
            bundle.setClassLoader(ChatMessageDetailFragmentArgs::class.java.classLoader)
            val __messageId : Long
            // The containsKey check comes first because getLong returns 0 for an absent key, which
            // could not be told apart from a stored 0 and would hide a missing required argument.
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getLong("messageId")
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __seqId : Long
            if (bundle.containsKey("seqId")) {
                __seqId = bundle.getLong("seqId")
            } else {
                throw IllegalArgumentException("Required argument \"seqId\" is missing and does not have an android:defaultValue")
            }
            val __replyId : Long
            if (bundle.containsKey("replyId")) {
                __replyId = bundle.getLong("replyId")
            } else {
                throw IllegalArgumentException("Required argument \"replyId\" is missing and does not have an android:defaultValue")
            }
            val __threadId : Long
            // Unlike the three keys above, an absent threadId falls through to 0L instead of
            // throwing.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                __threadId = 0L
            }
            return ChatMessageDetailFragmentArgs(__messageId, __seqId, __replyId, __threadId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatMessageDetailFragmentArgs {
            // The locals are nullable because a SavedStateHandle can map a present key to null.
            // Presence and non-null are checked separately, so a key mapped to null and a key that
            // is absent throw different messages.
            val __messageId : Long?
            if (savedStateHandle.contains("messageId")) {
                __messageId = savedStateHandle["messageId"]
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __seqId : Long?
            if (savedStateHandle.contains("seqId")) {
                __seqId = savedStateHandle["seqId"]
                if (__seqId == null) {
                    throw IllegalArgumentException("Argument \"seqId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seqId\" is missing and does not have an android:defaultValue")
            }
            val __replyId : Long?
            if (savedStateHandle.contains("replyId")) {
                __replyId = savedStateHandle["replyId"]
                if (__replyId == null) {
                    throw IllegalArgumentException("Argument \"replyId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"replyId\" is missing and does not have an android:defaultValue")
            }
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                __threadId = 0L
            }
            // The null checks above smart-cast each nullable local to Long, so the non-null
            // constructor parameters accept them.
            return ChatMessageDetailFragmentArgs(__messageId, __seqId, __replyId, __threadId)
        }
    }
}
