/*
 * Holds the bottom action fragment's navigation arguments: object id, container type and optional
 * small note. Converts them to and from a Bundle or SavedStateHandle under matching keys. Missing
 * keys fall back to 0, 0 and null. The note is written as Parcelable or Serializable depending on
 * which interface SmallNote implements, checked at runtime.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenlevo.mercury.model.SmallNote
import java.io.Serializable
import androidx.lifecycle.SavedStateHandle

data class BottomActionFragmentArgs(
    val objectId: Long = 0L,
    val containerType: Int = 0,
    val smallNote: SmallNote? = null,
) : NavArgs {
    /**
     * Parcelable is tried before Serializable. If SmallNote implements neither, the key is left
     * out and reading it back yields null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("objectId", this.objectId)
        result.putInt("containerType", this.containerType)
        if (Parcelable::class.java.isAssignableFrom(SmallNote::class.java)) {
            result.putParcelable("smallNote", this.smallNote as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SmallNote::class.java)) {
            result.putSerializable("smallNote", this.smallNote as Serializable?)
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable rule as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("objectId", this.objectId)
        result.set("containerType", this.containerType)
        if (Parcelable::class.java.isAssignableFrom(SmallNote::class.java)) {
            result.set("smallNote", this.smallNote as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SmallNote::class.java)) {
            result.set("smallNote", this.smallNote as Serializable?)
        }
        return result
    }

    companion object {
        /**
         * Absent keys get their defaults. A present note whose class implements neither interface
         * throws UnsupportedOperationException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomActionFragmentArgs {
            // The bundle needs the app's class loader to unmarshal a parcelable SmallNote.
            bundle.classLoader = BottomActionFragmentArgs::class.java.classLoader
            val __objectId : Long
            if (bundle.containsKey("objectId")) {
                __objectId = bundle.getLong("objectId")
            } else {
                __objectId = 0L
            }
            val __containerType : Int
            if (bundle.containsKey("containerType")) {
                __containerType = bundle.getInt("containerType")
            } else {
                __containerType = 0
            }
            val __smallNote : SmallNote?
            if (bundle.containsKey("smallNote")) {
                if (Parcelable::class.java.isAssignableFrom(SmallNote::class.java) ||
		                Serializable::class.java.isAssignableFrom(SmallNote::class.java)) {
                    // The cast succeeds for a null value, giving a null note.
                    __smallNote = bundle.get("smallNote") as SmallNote?
                } else {
                    throw UnsupportedOperationException(SmallNote::class.java.name +
		                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __smallNote = null
            }
            return BottomActionFragmentArgs(__objectId, __containerType, __smallNote)
        }

        /**
         * Unlike fromBundle, a key that is present with a null value throws
         * IllegalArgumentException for objectId and containerType. A null note is still accepted.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomActionFragmentArgs {
            val __objectId : Long?
            if (savedStateHandle.contains("objectId")) {
                __objectId = savedStateHandle["objectId"]
                if (__objectId == null) {
                    throw IllegalArgumentException("Argument \"objectId\" of type long does not support null values")
                }
            } else {
                __objectId = 0L
            }
            val __containerType : Int?
            if (savedStateHandle.contains("containerType")) {
                __containerType = savedStateHandle["containerType"]
                if (__containerType == null) {
                    throw IllegalArgumentException("Argument \"containerType\" of type integer does not support null values")
                }
            } else {
                __containerType = 0
            }
            val __smallNote : SmallNote?
            if (savedStateHandle.contains("smallNote")) {
                if (Parcelable::class.java.isAssignableFrom(SmallNote::class.java) ||
		                Serializable::class.java.isAssignableFrom(SmallNote::class.java)) {
                    // Read through the handle's generic getter and typed by the declared
                    // SmallNote? variable.
                    __smallNote = savedStateHandle["smallNote"]
                } else {
                    throw UnsupportedOperationException(SmallNote::class.java.name +
		                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __smallNote = null
            }
            // Values never checked keep the defaults 0, 0 and null, matching the data class
            // defaults.
            return BottomActionFragmentArgs(__objectId, __containerType, __smallNote)
        }
    }
}
