/*
 * Carries the picker's one required type string through navigation, converting it to and from a
 * Bundle or SavedStateHandle under the key "type". Both readers throw IllegalArgumentException
 * when that key is missing or holds null, so a built instance always has a type.
 */
package com.zenlevo.mercury.ui.user.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UsersPickerFragmentArgs (
    val type: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        it.putString("type", type)
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle reads back exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["type"] = type
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsersPickerFragmentArgs {
            // Setting the class loader first lets the bundle unparcel values with this app's
            // classes.
            bundle.classLoader = UsersPickerFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // A present key holding null is rejected just like a missing key, because type is
                // non-null.
                if (__type == null) { throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.") }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return UsersPickerFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UsersPickerFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                // Checked for null below with the same rule as fromBundle, keeping both reading
                // paths consistent.
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return UsersPickerFragmentArgs(__type)
        }
    }
}
