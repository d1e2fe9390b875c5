/*
 * Carries the five navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the same string keys. Four arguments are required. messageId is optional
 * and falls back to 0, both in the constructor and when its key is absent on the way back in.
 * Reading throws IllegalArgumentException as soon as a required key is missing, so a caller must
 * put every required key before the destination reads its arguments. The key strings must match
 * across all four conversion methods, or a round trip loses or rejects a value.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * As a data class it compares by all five fields, so two instances with the same ids but different
 * messageId values are unequal.
 */
data class CommonReactionDetailFragmentArgs(
        val objectId: Long,
        val objectType: Int,
        val stickerId: Long,
        val creatorId: Long,
        val messageId: Long = 0
) : NavArgs {
    @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
    fun toBundle(): Bundle {
        // Writes each field under a key equal to its property name. fromBundle reads these same
        // keys, so renaming a key on one side alone breaks the round trip.
        val __result = Bundle()
        __result.putLong("objectId", this.objectId)
        __result.putInt("objectType", this.objectType)
        __result.putLong("stickerId", this.stickerId)
        __result.putLong("creatorId", this.creatorId)
        __result.putLong("messageId", this.messageId)
        return __result
    }

    @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle. fromSavedStateHandle reads them back as nullable values
        // and rejects nulls.
        val __result = SavedStateHandle()
        __result.set("objectId", this.objectId)
        __result.set("objectType", this.objectType)
        __result.set("stickerId", this.stickerId)
        __result.set("creatorId", this.creatorId)
        __result.set("messageId", this.messageId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonReactionDetailFragmentArgs {
            // Sets this class's class loader on the bundle before any read, so any unparcelling
            // done by the bundle uses it.
            bundle.setClassLoader(CommonReactionDetailFragmentArgs::class.java.classLoader)
            val __objectId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would silently turn a missing required id into 0.
            if (bundle.containsKey("objectId")) {
                __objectId = bundle.getLong("objectId")
            } else {
                throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            }
            val __objectType : Int
            if (bundle.containsKey("objectType")) {
                __objectType = bundle.getInt("objectType")
            } else {
                throw IllegalArgumentException("Required argument \"objectType\" is missing and does not have an android:defaultValue")
            }
            val __stickerId : Long
            if (bundle.containsKey("stickerId")) {
                __stickerId = bundle.getLong("stickerId")
            } else {
                throw IllegalArgumentException("Required argument \"stickerId\" is missing and does not have an android:defaultValue")
            }
            val __creatorId : Long
            if (bundle.containsKey("creatorId")) {
                __creatorId = bundle.getLong("creatorId")
            } else {
                throw IllegalArgumentException("Required argument \"creatorId\" is missing and does not have an android:defaultValue")
            }
            val __messageId : Long
            // messageId is the only optional key. When it is absent it becomes 0L, matching the
            // constructor default, so a bundle with only the four required keys yields messageId =
            // 0.
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getLong("messageId")
            } else {
                __messageId = 0L
            }
            return CommonReactionDetailFragmentArgs(__objectId, __objectType, __stickerId, __creatorId, __messageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CommonReactionDetailFragmentArgs {
            val __objectId : Long?
            if (savedStateHandle.contains("objectId")) {
                // The value is read as Long?. A key that is present but maps to null is rejected
                // separately from a missing key, so each case gets its own error message.
                __objectId = savedStateHandle["objectId"]
                if (__objectId == null) {
                    throw IllegalArgumentException("Argument \"objectId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            }
            val __objectType : Int?
            if (savedStateHandle.contains("objectType")) {
                __objectType = savedStateHandle["objectType"]
                if (__objectType == null) {
                    throw IllegalArgumentException("Argument \"objectType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objectType\" is missing and does not have an android:defaultValue")
            }
            val __stickerId : Long?
            if (savedStateHandle.contains("stickerId")) {
                __stickerId = savedStateHandle["stickerId"]
                if (__stickerId == null) {
                    throw IllegalArgumentException("Argument \"stickerId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stickerId\" is missing and does not have an android:defaultValue")
            }
            val __creatorId : Long?
            if (savedStateHandle.contains("creatorId")) {
                __creatorId = savedStateHandle["creatorId"]
                if (__creatorId == null) {
                    throw IllegalArgumentException("Argument \"creatorId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creatorId\" is missing and does not have an android:defaultValue")
            }
            val __messageId : Long?
            if (savedStateHandle.contains("messageId")) {
                // As in fromBundle, a missing messageId becomes 0L, but a present key holding null
                // still throws.
                __messageId = savedStateHandle["messageId"]
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" of type long does not support null values")
                }
            } else {
                __messageId = 0L
            }
            return CommonReactionDetailFragmentArgs(__objectId, __objectType, __stickerId,
                    __creatorId, __messageId)
        }
    }
}
