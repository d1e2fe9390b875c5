/*
 * Holds the one required navigation argument, threadId, and copies it to or from a Bundle or a
 * SavedStateHandle under the key "threadId". Both readers throw IllegalArgumentException when the
 * key is missing, since there is no default value.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MorePanelFragmentArgs(
    val threadId: Long
) : NavArgs {
    @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("threadId", this.threadId)
        return result
    }

    @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        return result
    }

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MorePanelFragmentArgs {
            bundle.setClassLoader(MorePanelFragmentArgs::class.java.classLoader)
            val __threadId : Long
            if (bundle.containsKey("threadId")) {
                // getLong yields a primitive, so this path needs no null check, unlike the
                // SavedStateHandle reader.
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return MorePanelFragmentArgs(__threadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MorePanelFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                // A SavedStateHandle can hold null under a present key, so the key being present
                // does not guarantee a value.
                __threadId = savedStateHandle.get<Long?>("threadId")
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null value, so __threadId smart-casts to Long.
            return MorePanelFragmentArgs(__threadId)
        }
    }
}
