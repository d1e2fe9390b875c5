/*
 * Carries the single required url argument for the YouTube picker. It converts between a Bundle or
 * a SavedStateHandle and a typed value, in both directions. Both readers throw
 * IllegalArgumentException with different messages for a missing key and for a key stored as null.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class YoutubePickerFragmentArgs(
    val url: String
) : NavArgs {

    /**
     * Writes under the same "url" key that fromSavedStateHandle reads, so the two round-trip.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["url"] = this.url
    }

    fun toBundle(): Bundle = Bundle().also {
        it.putString("url", this.url)
    }

    companion object {

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YoutubePickerFragmentArgs {
            // Checked before get, because a get on a missing key and a get on a stored null both
            // yield null.
            if (!savedStateHandle.contains("url")) {
                throw IllegalArgumentException(
                    "Required argument \"url\" is missing and does not have an android:defaultValue"
                )
            }
            return YoutubePickerFragmentArgs(
                requireNotNull(savedStateHandle.get<String>("url")) {
                    "Argument \"url\" is marked as non-null but was passed a null value"
                }
            )
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): YoutubePickerFragmentArgs =
            YoutubePickerFragmentArgs(
                requireNotNull(
                    bundle.run {
                        // Sets the class loader on the caller's own bundle before reading, so the
                        // passed bundle is changed.
                        classLoader = YoutubePickerFragmentArgs::class.java.classLoader
                        if (containsKey("url")) {
                            // A key that is present with a null value reaches requireNotNull below
                            // and fails there.
                            bundle.getString("url")
                        } else {
                            throw IllegalArgumentException(
                                "Required argument \"url\" is missing and does not have an android:defaultValue"
                            )
                        }
                    }
                ) {
                    "Argument \"url\" is marked as non-null but was passed a null value."
                }
            )
    }
}
