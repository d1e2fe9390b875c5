/*
 * Carries three required Long navigation arguments for a message menu screen and converts them to
 * and from a Bundle or a SavedStateHandle. Each writer uses the same keys that its matching reader
 * looks up. Unlike the detail-screen arguments, no field has a default, so both readers throw
 * IllegalArgumentException when any of the three keys is missing.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The order of these parameters (threadId, messageId, seqId) differs from
 * ChatMessageDetailFragmentArgs (messageId, seqId, replyId, threadId). Because all the values are
 * Longs, positional arguments copied from one class to the other would compile but swap the
 * values, so named arguments are the reliable way to build either class.
 */
public data class ChatMessageMenuFragmentArgs(
    public val threadId: Long,
    public val messageId: Long,
    public val seqId: Long,
) : NavArgs {
    /**
     * The key strings must stay identical to those checked in fromBundle and fromSavedStateHandle.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("threadId", this.threadId)
        result.putLong("messageId", this.messageId)
        result.putLong("seqId", this.seqId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        result.set("messageId", this.messageId)
        result.set("seqId", this.seqId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatMessageMenuFragmentArgs {
            bundle.setClassLoader(ChatMessageMenuFragmentArgs::class.java.classLoader)
            val __threadId : Long
            // containsKey is needed because getLong returns 0 for an absent key, which would pass
            // silently as a valid id.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __messageId : Long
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
            // The positional order here must follow the constructor order (threadId first), not
            // the order in which the keys are read.
            return ChatMessageMenuFragmentArgs(__threadId, __messageId, __seqId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatMessageMenuFragmentArgs {
            // A present key whose value is null throws separately from an absent key, because
            // SavedStateHandle, unlike the primitive getLong path, can return null.
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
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
            // After the null checks, the three locals are smart-cast to non-null Long for the
            // constructor.
            return ChatMessageMenuFragmentArgs(__threadId, __messageId, __seqId)
        }
    }
}
