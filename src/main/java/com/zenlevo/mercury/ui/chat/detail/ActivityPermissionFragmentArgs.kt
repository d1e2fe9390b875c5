/*
 * Converts two required values, a thread id and an activity type, between a typed object and
 * either a Bundle or a SavedStateHandle. The writers store both values under fixed string keys,
 * and the readers look up the same keys. A reader throws IllegalArgumentException when either key
 * is absent, so the key strings must match on both sides.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivityPermissionFragmentArgs(
    val threadId: Long,
    val activityType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("threadId", threadId)
        result.putInt("activityType", activityType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["threadId"] = threadId
        result["activityType"] = activityType
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ActivityPermissionFragmentArgs.fromBundle(bundle)
         * without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityPermissionFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(ActivityPermissionFragmentArgs::class.java.classLoader)
            val __threadId : Long
            // The key is checked first because getLong returns 0 for a missing key, and that could
            // not be told apart from a real thread id of 0.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __activityType : Int
            if (bundle.containsKey("activityType")) {
                __activityType = bundle.getInt("activityType")
            } else {
                throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
            }
            return ActivityPermissionFragmentArgs(__threadId, __activityType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ActivityPermissionFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                // The handle can hold an explicit null under an existing key, so contains alone
                // does not prove there is a value. This null check also lets Kotlin treat the
                // value as a non-null Long on the return line.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __activityType : Int?
            if (savedStateHandle.contains("activityType")) {
                __activityType = savedStateHandle["activityType"]
                // Same null rule as for threadId: a stored null is rejected rather than turned
                // into a default int.
                if (__activityType == null) {
                    throw IllegalArgumentException("Argument \"activityType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
            }
            return ActivityPermissionFragmentArgs(__threadId, __activityType)
        }
    }
}
