/*
 * Holds this screen's two navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the string keys "infoText" and "infoTextTitle". The infoText value is
 * required and non-null, while infoTextTitle is optional. Both readers throw
 * IllegalArgumentException when infoText is missing or null and read a missing title as null.
 * Because the writers and readers use the same keys, writing then reading gives back an equal
 * object.
 */
package com.zenlevo.mercurystyle.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ColorPickerInfoFragmentArgs(
    val infoText: String,
    val infoTextTitle: String? = null
) : NavArgs {
    /**
     * Both keys are always written, even a null title, and fromBundle reads a present-but-null
     * title as null, so a round trip keeps the same value.
     */
    fun toBundle() = Bundle().apply {
        putString("infoTextTitle", this@ColorPickerInfoFragmentArgs.infoTextTitle)
        putString("infoText", this@ColorPickerInfoFragmentArgs.infoText)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ColorPickerInfoFragmentArgs {
            bundle.setClassLoader(ColorPickerInfoFragmentArgs::class.java.classLoader)
            return ColorPickerInfoFragmentArgs(
                infoTextTitle = if (bundle.containsKey("infoTextTitle"))
                    bundle.getString("infoTextTitle")
                else null,
                infoText = bundle.run {
                    // A missing key and a present null value fail with different messages: for
                    // example, putString("infoText", null) reaches the elvis throw, while an empty
                    // Bundle reaches the else branch.
                    if (containsKey("infoText")) {
                        getString("infoText")
                            ?: throw IllegalArgumentException(
                                "Argument \"infoText\" is marked as non-null but was passed a null" +
                                    " value."
                            )
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"infoText\" is missing and does" +
                                " not have an android:defaultValue"
                        )
                    }
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            ColorPickerInfoFragmentArgs(
                infoTextTitle = if (savedStateHandle.contains("infoTextTitle"))
                    savedStateHandle.get<String?>("infoTextTitle")
                else null,
                infoText = savedStateHandle.run {
                    // Applies the same rules as fromBundle, so a missing or null infoText fails
                    // the same way whether the arguments come from a Bundle or a SavedStateHandle.
                    if (contains("infoText")) {
                        get<String?>("infoText")
                            ?: throw IllegalArgumentException(
                                "Argument \"infoText\" is marked as" +
                                    " non-null but was passed a null value"
                            )
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"infoText\" is missing" +
                                " and does not have an android:defaultValue"
                        )
                    }
                }
            )
    }

    /**
     * Stores the title even when it is null, and fromSavedStateHandle maps that present null back
     * to null.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it.set("infoTextTitle", infoTextTitle)
        it.set("infoText", infoText)
    }
}
