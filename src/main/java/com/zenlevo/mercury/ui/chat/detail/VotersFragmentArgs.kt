/*
 * Carries the single required pollItemId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "pollItemId". Both factory methods throw
 * IllegalArgumentException when the key is absent, so args are never built without an id.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VotersFragmentArgs(
        val pollItemId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("pollItemId", this.pollItemId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pollItemId", this.pollItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VotersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(VotersFragmentArgs::class.java.classLoader)
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            return VotersFragmentArgs(
                    if (bundle.containsKey("pollItemId")) bundle.getLong("pollItemId") else
                        throw IllegalArgumentException("Required argument \"pollItemId\" is missing and does not have an android:defaultValue"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VotersFragmentArgs {
            if (!savedStateHandle.contains("pollItemId")) {
                throw IllegalArgumentException("Required argument \"pollItemId\" is missing and does not have an android:defaultValue")
            }
            // A present key can still hold null, which a Long id cannot take, hence this second
            // check.
            val pollItemId: Long = savedStateHandle.get<Long>("pollItemId")
                    ?: throw IllegalArgumentException("Argument \"pollItemId\" of type long does not support null values")
            return VotersFragmentArgs(pollItemId)
        }
    }
}
