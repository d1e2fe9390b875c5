/*
 * Holds the three navigation arguments for an animated sticker list screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "selectedSticker", "recentType" and
 * "autoSelect". Writers and readers must agree on these keys. A missing key falls back to the
 * constructor defaults of null, 0 and false. The sticker is stored through whichever of Parcelable
 * or Serializable the Sticker class implements, and this is checked by reflection on each call.
 */
package com.zenlevo.mercury.ui.sticker

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercurymodel.Sticker
import java.io.Serializable

data class AnimatedStickerListFragmentArgs(
    val selectedSticker: Sticker? = null,
    val recentType: Int = 0,
    val autoSelect: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Sticker that implements both interfaces is stored as
        // Parcelable. If it implements neither, the key is never written, and reading it back
        // gives null.
        if (Parcelable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.putParcelable("selectedSticker", this.selectedSticker)
        } else if (Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.putSerializable("selectedSticker", this.selectedSticker as Serializable?)
        }
        result.putInt("recentType", this.recentType)
        result.putBoolean("autoSelect", this.autoSelect)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Sticker::class.java)) {
            // SavedStateHandle takes the value as is, so both branches store the same object. A
            // null sticker is still written, so the key exists but holds null.
            result["selectedSticker"] = this.selectedSticker
        } else if (Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
            result["selectedSticker"] = this.selectedSticker as Serializable?
        }
        result["recentType"] = this.recentType
        result["autoSelect"] = this.autoSelect
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnimatedStickerListFragmentArgs {
            var selectedSticker: Sticker? = null
            // A present key holding null reads back as null. The exception is thrown only when the
            // key exists and Sticker implements neither interface.
            if (savedStateHandle.contains("selectedSticker")) {
                if (Parcelable::class.java.isAssignableFrom(Sticker::class.java) ||
                    Serializable::class.java.isAssignableFrom(Sticker::class.java)
                ) {
                    selectedSticker = savedStateHandle["selectedSticker"]
                } else {
                    throw UnsupportedOperationException(Sticker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val recentType: Int = if (savedStateHandle.contains("recentType")) {
                val recentType: Int? = savedStateHandle["recentType"]
                // A key that is present but holds null is rejected rather than defaulting to 0,
                // unlike a key that is absent.
                if (recentType == null) {
                    throw IllegalArgumentException("Argument \"recentType\" of type integer does not support null values")
                }
                recentType
            } else {
                0
            }
            val autoSelect: Boolean = if (savedStateHandle.contains("autoSelect")) {
                val autoSelect: Boolean? = savedStateHandle["autoSelect"]
                if (autoSelect == null) {
                    throw IllegalArgumentException("Argument \"autoSelect\" of type boolean does not support null values")
                }
                autoSelect
            } else {
                false
            }
            return AnimatedStickerListFragmentArgs(selectedSticker, recentType, autoSelect)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): AnimatedStickerListFragmentArgs {
            var selectedSticker: Sticker? = null
            // The class loader must be set before the untyped read below, so that a parcelled
            // Sticker can be rebuilt from the app's classes.
            bundle.setClassLoader(AnimatedStickerListFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("selectedSticker")) {
                if (Parcelable::class.java.isAssignableFrom(Sticker::class.java) ||
                    Serializable::class.java.isAssignableFrom(Sticker::class.java)
                ) {
                    // If the stored value is not a Sticker, this cast throws ClassCastException.
                    selectedSticker = bundle["selectedSticker"] as Sticker?
                } else {
                    throw UnsupportedOperationException(Sticker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val recentType: Int = if (bundle.containsKey("recentType")) {
                // Unlike the SavedStateHandle path, this has no null check, because getInt returns
                // 0 when the stored value is null or not an Int.
                bundle.getInt("recentType")
            } else {
                0
            }
            val autoSelect: Boolean = if (bundle.containsKey("autoSelect")) {
                bundle.getBoolean("autoSelect")
            } else {
                false
            }
            return AnimatedStickerListFragmentArgs(selectedSticker, recentType, autoSelect)
        }
    }
}
