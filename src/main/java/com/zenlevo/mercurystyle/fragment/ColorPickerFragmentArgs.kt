/*
 * Carries the color picker screen's navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle, using the same string keys in both. The keys toast_normal, initColor and
 * presetColors are required, and the rest fall back to the constructor defaults when absent. Both
 * readers check the fields in order and throw IllegalArgumentException at the first missing
 * required key or forbidden null. The two writers store every field, so output from either writer
 * passes its matching reader. Key strings must stay identical across all four methods, including
 * toast_normal, which is spelled differently from its property.
 */
package com.zenlevo.mercurystyle.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because presetColors is an IntArray, the generated equals and hashCode compare that array by
 * reference, so two instances holding the same colors in separate arrays are not equal. The
 * defaults here match the fallbacks used by both readers.
 */
data class ColorPickerFragmentArgs(
    val toastNormal: String,
    val initColor: String?,
    val presetColors: IntArray,
    val prefKey: String? = null,
    val navTitle: String? = null,
    val infoTextTitle: String? = null,
    val hsvColorArea: Int = 0,
    val recentColorType: Int = 0,
    val isTextColorChange: Boolean = false,
    val applyString: String = "",
    val isBgPreview : Boolean = false
) : NavArgs {

    companion object {
        /**
         * Reads every key with Bundle's typed getters. An absent required key throws before any
         * later key is read, so when both toast_normal and initColor are missing, the message
         * names toast_normal.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ColorPickerFragmentArgs {
            // Set before any read, so that classes inside the bundle are resolved with this
            // class's loader when it is unparcelled.
            bundle.setClassLoader(ColorPickerFragmentArgs::class.java.classLoader)

            if(!bundle.containsKey("toast_normal")){
                throw IllegalArgumentException("Required argument \"toast_normal\" is missing and does not have an android:defaultValue")
            }

            // containsKey passes even when the stored value is null, so this second check is what
            // rejects an explicit null.
            val toastNormal = bundle.getString("toast_normal") ?: throw IllegalArgumentException("Argument \"toast_normal\" is marked as non-null but was passed a null value.")

            if(!bundle.containsKey("initColor")){
                throw IllegalArgumentException("Required argument \"initColor\" is missing and does not have an android:defaultValue")
            }

            // Only the key's presence is enforced here; a stored null is accepted and becomes a
            // null initColor.
            val initColor = bundle.getString("initColor")

            if(!bundle.containsKey("presetColors")){
                throw IllegalArgumentException("Required argument \"presetColors\" is missing and does not have an android:defaultValue")
            }

            val presetColors = bundle.getIntArray("presetColors") ?: throw IllegalArgumentException("Argument \"presetColors\" is marked as non-null but was passed a null value.")

            // For the optional strings, a key stored with a null value gives the same null as an
            // absent key.
            val prefKey = if(bundle.containsKey("prefKey")){
                bundle.getString("prefKey")
            } else {
                null
            }

            val navTitle = if(bundle.containsKey("navTitle")){
                bundle.getString("navTitle")
            } else {
                null
            }

            val infoTextTitle = if(bundle.containsKey("infoTextTitle")){
                bundle.getString("infoTextTitle")
            } else {
                null
            }

            // Bundle.getInt returns 0 when the stored value has another type, so a mistyped
            // hsvColorArea cannot be told apart from the default.
            val hsvColorArea = if(bundle.containsKey("hsvColorArea")){
                bundle.getInt("hsvColorArea")
            } else {
                0
            }

            val recentColorType = if(bundle.containsKey("recentColorType")){
                bundle.getInt("recentColorType")
            } else {
                0
            }

            val isTextColorChange = if(bundle.containsKey("isTextColorChange")){
                bundle.getBoolean("isTextColorChange")
            } else {
                false
            }

            // Unlike the other optional strings, applyString rejects an explicit null, while an
            // absent key yields the empty string.
            val applyString = if(bundle.containsKey("applyString")){
                bundle.getString("applyString") ?: throw IllegalArgumentException("Argument \"applyString\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val isBgPreview = if(bundle.containsKey("isBgPreview")){
                bundle.getBoolean("isBgPreview")
            } else {
                false
            }

            // Arguments are positional, so this list must follow the constructor's parameter
            // order; swapping hsvColorArea and recentColorType would still compile and silently
            // mix them up.
            return ColorPickerFragmentArgs(
                toastNormal, initColor, presetColors, prefKey, navTitle, infoTextTitle, hsvColorArea, recentColorType, isTextColorChange, applyString, isBgPreview
            )
        }

        /**
         * Applies the same required and optional rules to a SavedStateHandle, reading each value
         * through its generic get with the type taken from the declared local. Here an Int or
         * Boolean key that holds null throws, where the Bundle getters would return 0 or false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ColorPickerFragmentArgs {

            val toastNormal: String
            if (savedStateHandle.contains("toast_normal")) {
                toastNormal = savedStateHandle["toast_normal"] ?: throw IllegalArgumentException("Argument \"toast_normal\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"toast_normal\" is missing and does not have an android:defaultValue")
            }

            val initColor: String?
            if (savedStateHandle.contains("initColor")) {
                initColor = savedStateHandle["initColor"]
            } else {
                throw IllegalArgumentException("Required argument \"initColor\" is missing and does not have an android:defaultValue")
            }

            val presetColors: IntArray
            if (savedStateHandle.contains("presetColors")) {
                presetColors = savedStateHandle["presetColors"] ?: throw IllegalArgumentException("Argument \"presetColors\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"presetColors\" is missing and does not have an android:defaultValue")
            }

            val prefKey: String?
            prefKey = if (savedStateHandle.contains("prefKey")) {
                savedStateHandle["prefKey"]
            } else {
                null
            }

            val navTitle: String?
            navTitle = if (savedStateHandle.contains("navTitle")) {
                savedStateHandle["navTitle"]
            } else {
                null
            }

            val infoTextTitle: String?
            infoTextTitle = if (savedStateHandle.contains("infoTextTitle")) {
                savedStateHandle["infoTextTitle"]
            } else {
                null
            }

            val hsvColorArea: Int
            hsvColorArea = if (savedStateHandle.contains("hsvColorArea")) {
                savedStateHandle["hsvColorArea"] ?: throw IllegalArgumentException("Argument \"hsvColorArea\" of type integer does not support null values")
            } else {
                0
            }

            val recentColorType: Int
            recentColorType = if (savedStateHandle.contains("recentColorType")) {
                savedStateHandle["recentColorType"] ?: throw IllegalArgumentException("Argument \"recentColorType\" of type integer does not support null values")
            } else {
                0
            }

            val isTextColorChange: Boolean
            isTextColorChange = if (savedStateHandle.contains("isTextColorChange")) {
                savedStateHandle["isTextColorChange"] ?: throw IllegalArgumentException("Argument \"isTextColorChange\" of type boolean does not support null values")
            } else {
                false
            }

            val applyString: String
            applyString = if (savedStateHandle.contains("applyString")) {
                savedStateHandle["applyString"] ?: throw IllegalArgumentException("Argument \"applyString\" is marked as non-null but was passed a null value")
            } else {
                ""
            }

            val isBgPreview: Boolean
            isBgPreview = if (savedStateHandle.contains("isBgPreview")) {
                savedStateHandle["isBgPreview"] ?: throw IllegalArgumentException("Argument \"isBgPreview\" of type boolean does not support null values")
            } else {
                false
            }


            return ColorPickerFragmentArgs(
                toastNormal, initColor, presetColors, prefKey, navTitle, infoTextTitle, hsvColorArea, recentColorType, isTextColorChange, applyString, isBgPreview
            )
        }
    }

    /**
     * Writes all eleven keys, nulls included. putString with a null still creates the key, so
     * fromBundle accepts a null initColor from this output, because it checks only the key's
     * presence.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("toast_normal", toastNormal)
        bundle.putString("initColor", initColor)
        bundle.putIntArray("presetColors", presetColors)
        bundle.putString("prefKey", prefKey)
        bundle.putString("navTitle", navTitle)
        bundle.putString("infoTextTitle", infoTextTitle)
        bundle.putInt("hsvColorArea", hsvColorArea)
        bundle.putInt("recentColorType", recentColorType)
        bundle.putBoolean("isTextColorChange", isTextColorChange)
        bundle.putString("applyString", applyString)
        bundle.putBoolean("isBgPreview", isBgPreview)
        return bundle
    }

    /**
     * Mirrors toBundle into a new SavedStateHandle under the same keys, so fromSavedStateHandle
     * reads this output back without tripping any required-key check.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val z = SavedStateHandle()
        z.set("toast_normal", toastNormal)
        z.set("initColor", initColor)
        z.set("presetColors", presetColors)
        z.set("prefKey", prefKey)
        z.set("navTitle", navTitle)
        z.set("infoTextTitle", infoTextTitle)
        z.set("hsvColorArea", hsvColorArea)
        z.set("recentColorType", recentColorType)
        z.set("isTextColorChange", isTextColorChange)
        z.set("applyString", applyString)
        z.set("isBgPreview", isBgPreview)
        return z
    }
}
