/*
 * Holds the five navigation arguments for a bottom-sheet dialog destination and converts them to
 * and from a Bundle and a SavedStateHandle. Both writers use the same key strings that fromBundle
 * and fromSavedStateHandle read back, so renaming a key on one side breaks round trips. Every key
 * is required on read: a missing key throws IllegalArgumentException, while a present key may hold
 * null for the nullable fields. The Parcelable/Serializable type checks pick how the Bundle and
 * BottomSheetOptions values are stored, and they throw UnsupportedOperationException when a type
 * is neither.
 */
package com.zenlevo.hermes.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class NavBottomSheetDialogFragmentArgs(
    val navGraphId: Int,
    val fragmentClassName: String?,
    val args: Bundle?,
    val bottomSheetOptions: BottomSheetOptions?,
    val style: Int
) : NavArgs {

    /**
     * Writes every field under its property name, so fromBundle(args.toBundle()) rebuilds an equal
     * instance when all values survive parceling. Null args or bottomSheetOptions are still
     * written under their keys, so the read side finds the key and yields null rather than
     * throwing.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("navGraphId", this@NavBottomSheetDialogFragmentArgs.navGraphId)
        putString("fragmentClassName", this@NavBottomSheetDialogFragmentArgs.fragmentClassName)
        // Bundle implements Parcelable, so this branch is taken and the Serializable and throw
        // branches are not reached for args.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            putParcelable("args", this@NavBottomSheetDialogFragmentArgs.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            putSerializable("args", this@NavBottomSheetDialogFragmentArgs.args as Serializable?)
        } else {
            throw UnsupportedOperationException(Bundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Which branch runs depends on the interfaces BottomSheetOptions implements; if it
        // implements neither, toBundle throws after navGraphId, fragmentClassName and args are
        // already written.
        if (Parcelable::class.java.isAssignableFrom(BottomSheetOptions::class.java)) {
            putParcelable("bottomSheetOptions",
                    this@NavBottomSheetDialogFragmentArgs.bottomSheetOptions as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetOptions::class.java)) {
            putSerializable("bottomSheetOptions",
                    this@NavBottomSheetDialogFragmentArgs.bottomSheetOptions as Serializable?)
        } else {
            throw UnsupportedOperationException(BottomSheetOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putInt("style", this@NavBottomSheetDialogFragmentArgs.style)
    }

    /**
     * Mirrors toBundle key for key, so the handle can be read back by fromSavedStateHandle; the
     * same type checks decide the cast before set.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("navGraphId", this@NavBottomSheetDialogFragmentArgs.navGraphId)
        set("fragmentClassName", this@NavBottomSheetDialogFragmentArgs.fragmentClassName)
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            set("args", this@NavBottomSheetDialogFragmentArgs.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            set("args", this@NavBottomSheetDialogFragmentArgs.args as Serializable?)
        } else {
            throw UnsupportedOperationException(Bundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BottomSheetOptions::class.java)) {
            set("bottomSheetOptions", this@NavBottomSheetDialogFragmentArgs.bottomSheetOptions as
                    Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetOptions::class.java)) {
            set("bottomSheetOptions", this@NavBottomSheetDialogFragmentArgs.bottomSheetOptions as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(BottomSheetOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        set("style", this@NavBottomSheetDialogFragmentArgs.style)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use NavBottomSheetDialogFragmentArgs.fromBundle(bundle)
         * without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavBottomSheetDialogFragmentArgs {
            // Setting the class loader before any get lets the stored Parcelable values unparcel
            // with the classes visible to this class's loader.
            bundle.classLoader = NavBottomSheetDialogFragmentArgs::class.java.classLoader
            // Each field is checked with containsKey first, because getInt returns 0 for a missing
            // key, which would hide the absence.
            val __navGraphId : Int
            if (bundle.containsKey("navGraphId")) {
                __navGraphId = bundle.getInt("navGraphId")
            } else {
                throw IllegalArgumentException("Required argument \"navGraphId\" is missing and does not have an android:defaultValue")
            }
            val __fragmentClassName : String?
            if (bundle.containsKey("fragmentClassName")) {
                // A present key holding null yields a null fragmentClassName; only an absent key
                // is an error.
                __fragmentClassName = bundle.getString("fragmentClassName")
            } else {
                throw IllegalArgumentException("Required argument \"fragmentClassName\" is missing and does not have an android:defaultValue")
            }
            val __args : Bundle?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // bundle.get returns the stored object untyped; the cast to Bundle? fails with
                    // ClassCastException if another type was stored under "args".
                    __args = bundle.get("args") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            val __bottomSheetOptions : BottomSheetOptions?
            if (bundle.containsKey("bottomSheetOptions")) {
                if (Parcelable::class.java.isAssignableFrom(BottomSheetOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(BottomSheetOptions::class.java)) {
                    // A null value stored under the key gives null here, matching what toBundle
                    // writes for a null bottomSheetOptions.
                    __bottomSheetOptions = bundle.get("bottomSheetOptions") as BottomSheetOptions?
                } else {
                    throw UnsupportedOperationException(BottomSheetOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetOptions\" is missing and does not have an android:defaultValue")
            }
            val __style : Int
            if (bundle.containsKey("style")) {
                // style is read as an Int with no null check, since an Int stored by putInt cannot
                // be null.
                __style = bundle.getInt("style")
            } else {
                throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
            }
            return NavBottomSheetDialogFragmentArgs(__navGraphId, __fragmentClassName, __args, __bottomSheetOptions, __style)
        }

        /**
         * Same contract as fromBundle, but reads from a SavedStateHandle whose values are untyped,
         * so the Int fields need explicit null checks.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NavBottomSheetDialogFragmentArgs {
            val __navGraphId : Int?
            if (savedStateHandle.contains("navGraphId")) {
                // The handle get returns Int?, so a key explicitly set to null passes contains but
                // is rejected just below.
                __navGraphId = savedStateHandle["navGraphId"]
                if (__navGraphId == null) {
                    throw IllegalArgumentException("Argument \"navGraphId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navGraphId\" is missing and does not have an android:defaultValue")
            }
            val __fragmentClassName : String?
            if (savedStateHandle.contains("fragmentClassName")) {
                // A stored non-String under this key would fail the cast on assignment; a stored
                // null is accepted.
                __fragmentClassName = savedStateHandle["fragmentClassName"]
            } else {
                throw IllegalArgumentException("Required argument \"fragmentClassName\" is missing and does not have an android:defaultValue")
            }
            val __args : Bundle?
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    __args = savedStateHandle["args"]
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            val __bottomSheetOptions : BottomSheetOptions?
            if (savedStateHandle.contains("bottomSheetOptions")) {
                if (Parcelable::class.java.isAssignableFrom(BottomSheetOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(BottomSheetOptions::class.java)) {
                    __bottomSheetOptions = savedStateHandle["bottomSheetOptions"]
                } else {
                    throw UnsupportedOperationException(BottomSheetOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetOptions\" is missing and does not have an android:defaultValue")
            }
            val __style : Int?
            if (savedStateHandle.contains("style")) {
                // Same handling as navGraphId: the key must exist and its value must be non-null,
                // so a handle with style set to null throws.
                __style = savedStateHandle["style"]
                if (__style == null) {
                    throw IllegalArgumentException("Argument \"style\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
            }
            // navGraphId and style are smart-cast to Int here because the null checks above threw
            // for null.
            return NavBottomSheetDialogFragmentArgs(__navGraphId, __fragmentClassName, __args,
                    __bottomSheetOptions, __style)
        }
    }
}
