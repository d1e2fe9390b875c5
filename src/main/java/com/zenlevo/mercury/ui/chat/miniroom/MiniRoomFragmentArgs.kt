/*
 * Holds the one required thread id argument for a screen and converts it to and from a Bundle and
 * a SavedStateHandle, always under the key "thread_id". Both readers throw
 * IllegalArgumentException when the key is absent, so every caller must supply it. The writers use
 * the same key, so their output reads back through the matching reader unchanged.
 */
package com.zenlevo.mercury.ui.chat.miniroom

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class MiniRoomFragmentArgs(
    val threadId: Long
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiniRoomFragmentArgs {
            bundle.setClassLoader(MiniRoomFragmentArgs::class.java.classLoader)
            val __threadId : Long
            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // would otherwise pass silently as thread 0.
            if (bundle.containsKey("thread_id")) {
                __threadId = bundle.getLong("thread_id")
            } else {
              throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            return MiniRoomFragmentArgs(__threadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MiniRoomFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("thread_id")) {
                __threadId = savedStateHandle["thread_id"]
                // A key that is present but holds null is rejected, because threadId is a non-null
                // Long.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
                }
            } else {
              throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            return MiniRoomFragmentArgs(__threadId)
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("thread_id", this.threadId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("thread_id", this.threadId)
        return result
    }
}
