/*
 * Holds the all-roles screen's navigation arguments: a required thread id, an optional
 * BackgroundInfo that defaults to null, and a shouldShowBackground flag that defaults to false.
 * toBundle and toSavedStateHandle write them under fixed keys, and fromBundle and
 * fromSavedStateHandle rebuild an instance. The readers throw IllegalArgumentException only for a
 * missing or null thread id, or for a null shouldShowBackground in the saved state, and use the
 * defaults when an optional key is absent. BackgroundInfo is stored as Parcelable when it
 * implements Parcelable, otherwise as Serializable, and the readers reject it with
 * UnsupportedOperationException when it implements neither.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercury.ui.post.compose.BackgroundInfo

import java.io.Serializable

data class AllRolesFragmentArgs(
    val threadId: Long,
    val backgroundInfo: BackgroundInfo? = null,
    val shouldShowBackground: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        @Suppress("DEPRECATION")
        val result = Bundle()
        result.putLong("threadId", this.threadId)
        // The Parcelable test runs first, so a type implementing both interfaces is written with
        // putParcelable. If it implements neither, no backgroundInfo key is written, and the
        // readers fall back to null.
        if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.putParcelable("backgroundInfo", this.backgroundInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.putSerializable("backgroundInfo", this.backgroundInfo as Serializable?)
        }
        result.putBoolean("shouldShowBackground", this.shouldShowBackground)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        // Uses the same Parcelable-before-Serializable order as toBundle, so both stores hold the
        // value in the same form.
        if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.set("backgroundInfo", this.backgroundInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
            result.set("backgroundInfo", this.backgroundInfo as Serializable?)
        }
        result.set("shouldShowBackground", this.shouldShowBackground)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AllRolesFragmentArgs

        if (threadId != other.threadId) return false
        if (backgroundInfo != other.backgroundInfo) return false
        if (shouldShowBackground != other.shouldShowBackground) return false

        return true
    }

    /**
     * Example: threadId 5, a null backgroundInfo and shouldShowBackground false give 31 * 5 + 0 =
     * 155, then 31 * 155 + 1237 (the hash of Boolean false) = 6042; a null backgroundInfo counts
     * as 0.
     */
    override fun hashCode(): Int {
        var result = threadId.hashCode()
        result = 31 * result + (backgroundInfo?.hashCode() ?: 0)
        result = 31 * result + shouldShowBackground.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllRolesFragmentArgs(" +
                "threadId=$threadId, " +
                "backgroundInfo=$backgroundInfo, " +
                "shouldShowBackground=$shouldShowBackground)"
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllRolesFragmentArgs {
            bundle.classLoader = AllRolesFragmentArgs::class.java.classLoader
            val __threadId : Long
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __backgroundInfo : BackgroundInfo?
            if (bundle.containsKey("backgroundInfo")) {
                // The type check runs only when the key exists, so an absent key yields null
                // without requiring BackgroundInfo to be Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(BackgroundInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(BackgroundInfo::class.java)) {
                    // bundle.get returns the stored object untyped, and the nullable cast lets a
                    // stored null through as null.
                    __backgroundInfo = bundle.get("backgroundInfo") as BackgroundInfo?
                } else {
                    throw UnsupportedOperationException(BackgroundInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __backgroundInfo = null
            }
            val __shouldShowBackground : Boolean
            // A missing key gives false, the same default the constructor declares.
            if (bundle.containsKey("shouldShowBackground")) {
                __shouldShowBackground = bundle.getBoolean("shouldShowBackground")
            } else {
                __shouldShowBackground = false
            }
            return AllRolesFragmentArgs(__threadId, __backgroundInfo, __shouldShowBackground)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllRolesFragmentArgs {
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                // contains is checked before get because get also returns null for an absent key.
                // The null check below then rejects a key that is present but holds null.
                __threadId = savedStateHandle.get("threadId")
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
                    // Unlike shouldShowBackground, a stored null is accepted here because the
                    // field is nullable.
                    __backgroundInfo = savedStateHandle.get("backgroundInfo")
                } else {
                    throw UnsupportedOperationException(BackgroundInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __backgroundInfo = null
            }
            val __shouldShowBackground : Boolean?
            if (savedStateHandle.contains("shouldShowBackground")) {
                __shouldShowBackground = savedStateHandle.get("shouldShowBackground")
                // A present key holding null is rejected rather than defaulted, whereas an absent
                // key falls back to false below.
                if (__shouldShowBackground == null) {
                    throw IllegalArgumentException("Argument \"shouldShowBackground\" of type boolean does not support null values")
                }
            } else {
                __shouldShowBackground = false
            }
            return AllRolesFragmentArgs(__threadId, __backgroundInfo, __shouldShowBackground)
        }
    }
}
