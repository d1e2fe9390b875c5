/*
 * Holds the single required threadId navigation argument for ActivityInputFragment and converts it
 * to and from a Bundle or a SavedStateHandle under the key "threadId". The two from-methods read
 * back what toBundle and toSavedStateHandle write, so the key string must stay identical in all
 * four methods.
 */
package com.zenlevo.mercury.ui.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivityInputFragmentArgs(
    val threadId: Long,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("threadId", threadId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("threadId", threadId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityInputFragmentArgs {
            bundle.classLoader = ActivityInputFragmentArgs::class.java.classLoader
            val __threadId: Long
            // A missing key throws instead of falling back, because getLong would otherwise
            // quietly return 0.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return ActivityInputFragmentArgs(__threadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivityInputFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                // A SavedStateHandle can hold the key mapped to null, and a Long argument rejects
                // that.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return ActivityInputFragmentArgs(__threadId)
        }
    }
}
