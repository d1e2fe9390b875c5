/*
 * Carries a fragment's navigation arguments: a required thread id, an optional background info and
 * a show-background flag that defaults to false. The values go out through toBundle or
 * toSavedStateHandle and come back through fromBundle or fromSavedStateHandle. All four use the
 * same three keys, so a round trip rebuilds equal args. Whether background info travels as
 * Parcelable or Serializable is decided at run time from the BackgroundInfo class.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.zenlevo.mercury.ui.post.compose.BackgroundInfo

import java.io.Serializable

data class ChatAllInUseRolesFragmentArgs(
    val threadId: Long,
    val backgroundInfo: BackgroundInfo? = null,
    val shouldShowBackground: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("threadId", this.threadId)
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable. If it implements neither, the key is not written at all.
        if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.putParcelable("backgroundInfo", this.backgroundInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.putSerializable("backgroundInfo", this.backgroundInfo as Serializable?)
        }
        result.putBoolean("shouldShowBackground", this.shouldShowBackground)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.set("backgroundInfo", this.backgroundInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.set("backgroundInfo", this.backgroundInfo as Serializable?)
        }
        result.set("shouldShowBackground", this.shouldShowBackground)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatAllInUseRolesFragmentArgs {
            // The class loader must be set before any read so that a Parcelable BackgroundInfo can
            // be unmarshalled from the bundle.
            bundle.classLoader = ChatAllInUseRolesFragmentArgs::class.java.classLoader
            val __threadId : Long
            // Only a missing key is an error here; a present key always yields a primitive long.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __backgroundInfo : BackgroundInfo?
            if (bundle.containsKey("backgroundInfo")) {
                // A present key whose class supports neither interface throws instead of being
                // read. An absent key simply gives null.
                if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
                    __backgroundInfo = bundle.get("backgroundInfo") as BackgroundInfo?
                } else {
                    throw UnsupportedOperationException(BackgroundInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __backgroundInfo = null
            }
            val __shouldShowBackground : Boolean
            if (bundle.containsKey("shouldShowBackground")) {
                // The flag falls back to false only when the key is absent, matching the
                // constructor default.
                __shouldShowBackground = bundle.getBoolean("shouldShowBackground")
            } else {
                __shouldShowBackground = false
            }
            return ChatAllInUseRolesFragmentArgs(__threadId, __backgroundInfo, __shouldShowBackground)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatAllInUseRolesFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                // Unlike the bundle path, the handle can hold the key with a null value. That is
                // rejected for threadId and for the flag, while a null backgroundInfo is accepted.
                __threadId = savedStateHandle["threadId"]
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __backgroundInfo : BackgroundInfo?
            if (savedStateHandle.contains("backgroundInfo")) {
                if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
                    __backgroundInfo = savedStateHandle["backgroundInfo"]
                } else {
                    throw UnsupportedOperationException(BackgroundInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __backgroundInfo = null
            }
            val __shouldShowBackground : Boolean?
            if (savedStateHandle.contains("shouldShowBackground")) {
                __shouldShowBackground = savedStateHandle["shouldShowBackground"]
                if (__shouldShowBackground == null) {
                    throw IllegalArgumentException("Argument \"shouldShowBackground\" of type boolean does not support null values")
                }
            } else {
                __shouldShowBackground = false
            }
            // Smart casts after the null checks turn the nullable locals into the non-null
            // constructor parameters.
            return ChatAllInUseRolesFragmentArgs(__threadId, __backgroundInfo,
                    __shouldShowBackground)
        }
    }
}
