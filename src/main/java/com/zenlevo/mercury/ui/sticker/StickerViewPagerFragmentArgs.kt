/*
 * Carries the four navigation arguments for the sticker view pager screen and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys selectedSticker, recentType, autoSelect
 * and supportDice. The to-methods write every field, but the from-methods read each key on its
 * own. A missing key falls back to the constructor default, so an empty Bundle yields
 * StickerViewPagerFragmentArgs(null, 0, false, false). The sticker is stored as Parcelable when
 * Sticker implements it, otherwise as Serializable, and is read back by casting to Sticker.
 */
package com.zenlevo.mercury.ui.sticker

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenlevo.mercurymodel.Sticker
import java.io.Serializable

data class StickerViewPagerFragmentArgs(
        val selectedSticker: Sticker? = null,
        val recentType: Int = 0,
        val autoSelect: Boolean = false,
        val supportDice: Boolean = false
) : NavArgs {
    /**
     * Writes all four values. The sticker is written only when Sticker is Parcelable or
     * Serializable, so with neither the key is absent and fromBundle later returns null for it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Sticker that implements both interfaces is stored with
        // putParcelable. A null sticker is still written, as a present key holding null.
        if (Parcelable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.putParcelable("selectedSticker", this.selectedSticker as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.putSerializable("selectedSticker", this.selectedSticker as Serializable?)
        }
        result.putInt("recentType", this.recentType)
        result.putBoolean("autoSelect", this.autoSelect)
        result.putBoolean("supportDice", this.supportDice)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle on the result gives back equal
     * arguments when Sticker is Parcelable or Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.set("selectedSticker", this.selectedSticker as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
            result.set("selectedSticker", this.selectedSticker as Serializable?)
        }
        result.set("recentType", this.recentType)
        result.set("autoSelect", this.autoSelect)
        result.set("supportDice", this.supportDice)
        return result
    }

    companion object {
        /**
         * Reads each key independently, so a Bundle holding only autoSelect=true gives (null, 0,
         * true, false).
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StickerViewPagerFragmentArgs {
            // Sets the class loader before any read so that a Parcelable Sticker can be
            // unmarshalled with this app's classes rather than the default loader.
            bundle.classLoader = StickerViewPagerFragmentArgs::class.java.classLoader
            val __selectedSticker :  Sticker?
            if (bundle.containsKey("selectedSticker")) {
                // A present selectedSticker key is accepted only when Sticker is Parcelable or
                // Serializable. Otherwise the read throws UnsupportedOperationException, even when
                // the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(Sticker::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
                    __selectedSticker = bundle.get("selectedSticker") as Sticker?
                } else {
                    throw UnsupportedOperationException(Sticker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedSticker = null
            }
            val __recentType : Int
            if (bundle.containsKey("recentType")) {
                __recentType = bundle.getInt("recentType")
            } else {
                __recentType = 0
            }
            val __autoSelect : Boolean
            if (bundle.containsKey("autoSelect")) {
                __autoSelect = bundle.getBoolean("autoSelect")
            } else {
                __autoSelect = false
            }
            val __supportDice : Boolean
            if (bundle.containsKey("supportDice")) {
                __supportDice = bundle.getBoolean("supportDice")
            } else {
                __supportDice = false
            }
            return StickerViewPagerFragmentArgs(__selectedSticker, __recentType, __autoSelect,
                    __supportDice)
        }

        /**
         * Uses the same defaults as fromBundle, but a primitive key that is present with a null
         * value throws IllegalArgumentException instead of falling back; selectedSticker may be
         * null either way.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StickerViewPagerFragmentArgs {
            val __selectedSticker :  Sticker?
            if (savedStateHandle.contains("selectedSticker")) {
                if (Parcelable::class.java.isAssignableFrom(Sticker::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sticker::class.java)) {
                    __selectedSticker = savedStateHandle.get<Sticker?>("selectedSticker")
                } else {
                    throw UnsupportedOperationException(Sticker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedSticker = null
            }
            val __recentType : Int
            if (savedStateHandle.contains("recentType")) {
                __recentType = savedStateHandle["recentType"] ?: throw IllegalArgumentException("Argument \"recentType\" of type integer does not support null values")
            } else {
                __recentType = 0
            }
            val __autoSelect : Boolean
            if (savedStateHandle.contains("autoSelect")) {
                __autoSelect = savedStateHandle["autoSelect"] ?: throw IllegalArgumentException("Argument \"autoSelect\" of type boolean does not support null values")
            } else {
                __autoSelect = false
            }
            val __supportDice : Boolean
            if (savedStateHandle.contains("supportDice")) {
                __supportDice = savedStateHandle["supportDice"] ?: throw IllegalArgumentException("Argument \"supportDice\" of type boolean does not support null values")
            } else {
                __supportDice = false
            }
            return StickerViewPagerFragmentArgs(__selectedSticker, __recentType, __autoSelect,
                    __supportDice)
        }
    }
}
