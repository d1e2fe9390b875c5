/*
 * Carries the single threadId argument for ChatroomActivityInfoDialog and converts it to and from
 * a Bundle or a SavedStateHandle, always under the key "threadId". The writers and the readers
 * must use the same key: for example, toBundle stores threadId 42 as a long under "threadId", and
 * fromBundle reads 42 back.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatroomActivityInfoDialogArgs(
    val threadId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle =  Bundle()
        __outBundle.putLong("threadId", this.threadId)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle =  SavedStateHandle()
        __outSavedStateHandle["threadId"] = this.threadId
        return __outSavedStateHandle
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatroomActivityInfoDialogArgs {
            bundle.classLoader = ChatroomActivityInfoDialogArgs::class.java.classLoader
            var __threadId : Long? = null
            // The key check matters because Bundle.getLong returns 0 for a missing key, which
            // would quietly give thread 0 instead of the exception below.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
				throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return ChatroomActivityInfoDialogArgs(
                threadId = __threadId
            )
        }

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatroomActivityInfoDialogArgs {
			val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                // Unlike a Bundle, a SavedStateHandle can hold the key with a null value, so the
                // code checks that the key is present and that the value is not null as two
                // separate steps.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
				throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return ChatroomActivityInfoDialogArgs(
                threadId = __threadId
            )
        }
    }
}
