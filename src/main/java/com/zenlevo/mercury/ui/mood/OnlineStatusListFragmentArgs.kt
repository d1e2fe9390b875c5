/*
 * Carries the two navigation arguments of the online-status list screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "selectedSticker" and "autoSelect". The
 * sticker is stored as Parcelable or Serializable, chosen by reflecting on which interface Sticker
 * implements each time, and the flag as a plain boolean. Missing keys fall back to the constructor
 * defaults: a null sticker and false.
 */
package com.zenlevo.mercury.ui.mood

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.zenlevo.mercurymodel.Sticker

import java.io.Serializable

data class OnlineStatusListFragmentArgs(
    val selectedSticker: Sticker? = null,
    val autoSelect: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so it wins if Sticker implements both; if Sticker
        // implements neither, no sticker key is written at all.
        if (Parcelable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.putParcelable("selectedSticker", this.selectedSticker as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.putSerializable("selectedSticker", this.selectedSticker as Serializable?)
        }

        result.putBoolean("autoSelect", this.autoSelect)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.set("selectedSticker", this.selectedSticker as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.set("selectedSticker", this.selectedSticker as Serializable?)
        }

        result.set("autoSelect", this.autoSelect)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineStatusListFragmentArgs {
            // Gives the bundle this class's loader so the stored Sticker can be rebuilt when it is
            // read back.
            bundle.setClassLoader(OnlineStatusListFragmentArgs::class.java.classLoader)
            val selectedSticker: Sticker?
            if (bundle.containsKey("selectedSticker")) {
                if (!Parcelable::class.java.isAssignableFrom(Sticker::class.java) && !Serializable::class.java.isAssignableFrom(
                        Sticker::class.java
                    )
                ) {
                    // Thrown only when the key is present but Sticker implements neither
                    // interface.
                    throw UnsupportedOperationException(Sticker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present key holding null yields a null sticker rather than an error.
                selectedSticker = bundle["selectedSticker"] as Sticker?
            } else {
                selectedSticker = null
            }

            val autoSelect: Boolean
            // Checking the key first makes an absent flag read as false, matching the constructor
            // default.
            if (bundle.containsKey("autoSelect")) {
                autoSelect = bundle.getBoolean("autoSelect")
            } else {
                autoSelect = false
            }

            return OnlineStatusListFragmentArgs(selectedSticker, autoSelect)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnlineStatusListFragmentArgs {
            val selectedSticker: Sticker?
            if (savedStateHandle.contains("selectedSticker")) {
                if (!Parcelable::class.java.isAssignableFrom(Sticker::class.java) && !Serializable::class.java.isAssignableFrom(
                        Sticker::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Sticker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                selectedSticker = savedStateHandle.get<Sticker?>("selectedSticker")
            } else {
                selectedSticker = null
            }

            val autoSelect: Boolean
            if (savedStateHandle.contains("autoSelect")) {
                val autoSelectValue: Boolean? = savedStateHandle.get<Boolean>("autoSelect")
                // Unlike the sticker, a present key holding null is rejected here instead of
                // falling back to false.
                if (autoSelectValue == null) {
                    throw IllegalArgumentException("Argument \"autoSelect\" of type boolean does not support null values")
                }

                autoSelect = autoSelectValue
            } else {
                autoSelect = false
            }

            return OnlineStatusListFragmentArgs(selectedSticker, autoSelect)
        }
    }
}
