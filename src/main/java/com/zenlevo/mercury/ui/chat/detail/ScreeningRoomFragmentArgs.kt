/*
 * Converts the single thread_id navigation argument between the typed data class and Bundle or
 * SavedStateHandle forms, using one key so each write and read pair round-trips.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * [ScreeningRoomFragment] 的导航参数(threadId)。
 */
data class ScreeningRoomFragmentArgs(val threadId: Long) : NavArgs {
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("thread_id", threadId)
    }

    fun toBundle(): Bundle = Bundle().apply {
        putLong("thread_id", threadId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningRoomFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(ScreeningRoomFragmentArgs::class.java.classLoader)
            // Checks presence first because getLong returns 0 for a missing key, which would look
            // like a real id.
            if (!bundle.containsKey("thread_id")) {
                throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            return ScreeningRoomFragmentArgs(bundle.getLong("thread_id"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScreeningRoomFragmentArgs {
            if (!savedStateHandle.contains("thread_id")) {
                throw IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue")
            }
            // A key stored with a null value passes the contains check, so null is rejected
            // separately.
            val threadId = savedStateHandle.get<Long>("thread_id")
                ?: throw IllegalArgumentException("Argument \"thread_id\" of type long does not support null values")
            return ScreeningRoomFragmentArgs(threadId)
        }
    }
}
