/*
 * Holds the bottom sheet's arguments and converts them to and from a Bundle or a SavedStateHandle
 * using the same three keys. showDelete and showCancel are required, and reading them throws
 * IllegalArgumentException when their key is missing. optionArray is optional and reads back as
 * null when it is absent. When reading, each stored element is cast to SheetItem, so any other
 * Parcelable type fails with a ClassCastException.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * In this data class, equals and hashCode compare optionArray by reference, because Kotlin arrays
 * use identity equality.
 */
data class BottomSheetOptionFragmentArgs(
    val showDelete: Boolean,
    val showCancel: Boolean,
    val optionArray: Array<SheetItem>? = null,
) :NavArgs {
    fun toBundle(): Bundle {
        return Bundle().also {
            // A null array is still stored under its key, so fromBundle finds the key and reads
            // back null.
            it.putParcelableArray("optionArray", optionArray)
            it.putBoolean("showDelete", showDelete)
            it.putBoolean("showCancel" , showCancel)
        }
    }

    /**
     * Returns a new SavedStateHandle holding the argument data of this args holder.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it["optionArray"] = optionArray
            it["showDelete"] = showDelete
            it["showCancel"] = showCancel
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetOptionFragmentArgs {
            // The app's class loader is set so that the SheetItem parcelables can be unmarshalled.
            bundle.classLoader = BottomSheetOptionFragmentArgs::class.java.classLoader
            return BottomSheetOptionFragmentArgs(
                optionArray = if (bundle.containsKey("optionArray")) {
                    // getParcelableArray returns Array<Parcelable>, so each element is cast and
                    // copied into a new Array<SheetItem>.
                    bundle.getParcelableArray("optionArray")?.map { it as SheetItem }?.toTypedArray()
                } else null,
                showDelete = if (bundle.containsKey("showDelete")) {
                    bundle.getBoolean("showDelete")
                } else throw IllegalArgumentException("Required argument \"showDelete\" is missing and does not have an android:defaultValue"),
                showCancel = if (bundle.containsKey("showCancel")) {
                    bundle.getBoolean("showCancel")
                } else throw IllegalArgumentException("Required argument \"showCancel\" is missing and does not have an android:defaultValue"),
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomSheetOptionFragmentArgs {
            return BottomSheetOptionFragmentArgs(
                optionArray = if ("optionArray" in savedStateHandle) {
                    savedStateHandle.get<Array<Parcelable>>("optionArray")?.map { it as SheetItem }?.toTypedArray()
                } else null,
                showDelete = if ("showDelete" in savedStateHandle) {
                    // A key that is present but holds null gets its own error, separate from a
                    // missing key.
                    savedStateHandle["showDelete"] ?: throw IllegalArgumentException("Argument \"showDelete\" of type boolean does not support null values")
                } else throw IllegalArgumentException("Required argument \"showDelete\" is missing and does not have an android:defaultValue"),
                showCancel = if ("showCancel" in savedStateHandle) {
                    savedStateHandle["showCancel"] ?: throw IllegalArgumentException("Argument \"showCancel\" of type boolean does not support null values")
                } else throw IllegalArgumentException("Required argument \"showCancel\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
