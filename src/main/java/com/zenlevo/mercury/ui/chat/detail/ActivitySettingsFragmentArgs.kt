/*
 * Carries the two required navigation arguments of the activity settings screen, a thread id and
 * an activity type, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "threadId" and "activityType". The to* and from* methods must use the same keys for a round trip
 * to work. Either from* method throws IllegalArgumentException when a key is absent, because
 * neither value has a default.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivitySettingsFragmentArgs(
    val threadId: Long,
    val activityType: Int
) : NavArgs {
    /**
     * Writes both values unconditionally, and fromBundle reads them back under the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("threadId", this.threadId)
        result.putInt("activityType", this.activityType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        result.set("activityType", this.activityType)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActivitySettingsFragmentArgs

        if (threadId != other.threadId) return false
        if (activityType != other.activityType) return false

        return true
    }

    /**
     * Combines both fields as 31 * threadId hash + activityType, so equal args always hash alike
     * as equals requires; e.g. threadId 5 and activityType 2 give 31 * 5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = threadId.hashCode()
        result = 31 * result + activityType
        return result
    }

    override fun toString(): String {
        return "ActivitySettingsFragmentArgs(" +
                "threadId=$threadId, " +
                "activityType=$activityType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivitySettingsFragmentArgs {
            bundle.classLoader = ActivitySettingsFragmentArgs::class.java.classLoader
            val __threadId : Long
            // The key is checked first because getLong returns 0 for a missing key, which could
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
            return ActivitySettingsFragmentArgs(__threadId, __activityType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivitySettingsFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle.get("threadId")
                // A key that is present but holds null still passes contains, so this second check
                // is what keeps a null out of the non-null Long field.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __activityType : Int?
            if (savedStateHandle.contains("activityType")) {
                __activityType = savedStateHandle.get("activityType")
                if (__activityType == null) {
                    throw IllegalArgumentException("Argument \"activityType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
            }
            return ActivitySettingsFragmentArgs(__threadId, __activityType)
        }
    }
}
