/*
 * Carries the arguments of a menu screen between navigation destinations by writing six values
 * into a Bundle or a SavedStateHandle under fixed string keys, and rebuilding them from either
 * one. toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle, so
 * both sides of each pair must use the same keys. menuItems and selectedId are required, and the
 * readers throw IllegalArgumentException when their keys are missing. The other four values fall
 * back to the same defaults as the constructor (null, 0f, false, false) when their keys are
 * absent.
 */
package com.zenlevo.mercury.ui.common

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle

/**
 * Because menuItems is an Array, the data class equals and hashCode compare it by reference, so
 * two instances holding equal items in separate arrays are not equal.
 */
data class MenuFragmentArgs(
    val menuItems: Array<MenuItem>,
    val `selectedId`: Int,
    val `title`: String? = null,
    val `preferredHeightProportion`: Float = 0f,
    val `disableSlide`: Boolean = false,
    val `shouldExpand`: Boolean = false
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // MenuItem is passed where a Parcelable array is expected, so the items travel as
        // Parcelables and fromBundle must cast them back.
        result.putParcelableArray("menuItems", this.menuItems)
        result.putInt("selectedId", this.selectedId)
        // A null title is still stored under its key, so fromBundle finds the key and getString
        // returns null, which matches the default.
        result.putString("title", this.title)
        result.putFloat("preferredHeightProportion", this.preferredHeightProportion)
        result.putBoolean("disableSlide", this.disableSlide)
        result.putBoolean("shouldExpand", this.shouldExpand)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("menuItems", this.menuItems)
        result.set("selectedId", this.selectedId)
        result.set("title", this.title)
        result.set("preferredHeightProportion", this.preferredHeightProportion)
        result.set("disableSlide", this.disableSlide)
        result.set("shouldExpand", this.shouldExpand)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MenuFragmentArgs {
            // The class loader is set before reading so that the Parcelable MenuItem entries can
            // be restored as this app's own class.
            bundle.setClassLoader(MenuFragmentArgs::class.java.classLoader)
            val __menuItems : Array<MenuItem>?
            if (bundle.containsKey("menuItems")) {
                val menuItemsArray = bundle.getParcelableArray("menuItems")
                // getParcelableArray returns an Array of Parcelable, so each element is cast to
                // MenuItem and copied into a new typed array. An element of any other type throws
                // ClassCastException, and an empty array is accepted as an empty menu.
                __menuItems = menuItemsArray?.map{it as MenuItem}?.toTypedArray()
                if (__menuItems == null) {
                    throw IllegalArgumentException("Argument \"menuItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menuItems\" is missing and does not have an android:defaultValue")
            }
            val __selectedId : Int
            if (bundle.containsKey("selectedId")) {
                // The key is checked first because getInt returns 0 for a missing key, which would
                // otherwise be taken as a real id.
                __selectedId = bundle.getInt("selectedId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __preferredHeightProportion : Float
            if (bundle.containsKey("preferredHeightProportion")) {
                __preferredHeightProportion = bundle.getFloat("preferredHeightProportion")
            } else {
                __preferredHeightProportion = 0f
            }
            val __disableSlide : Boolean
            if (bundle.containsKey("disableSlide")) {
                __disableSlide = bundle.getBoolean("disableSlide")
            } else {
                __disableSlide = false
            }
            val __shouldExpand : Boolean
            if (bundle.containsKey("shouldExpand")) {
                __shouldExpand = bundle.getBoolean("shouldExpand")
            } else {
                __shouldExpand = false
            }
            return MenuFragmentArgs(__menuItems, __selectedId, __title, __preferredHeightProportion,
                    __disableSlide, __shouldExpand)
        }

        /**
         * Mirrors fromBundle, but a key that is present with a null value throws for the Int,
         * Float and Boolean arguments instead of yielding a primitive default.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MenuFragmentArgs {
            val __menuItems : Array<MenuItem>?
            if (savedStateHandle.contains("menuItems")) {
                // An array stored by toSavedStateHandle still reads back here, because on the JVM
                // a MenuItem array is also a Parcelable array.
                val menuItemsArray = savedStateHandle.get<Array<Parcelable>>("menuItems")
                __menuItems = menuItemsArray?.map{it as MenuItem}?.toTypedArray()
                if (__menuItems == null) {
                    throw IllegalArgumentException("Argument \"menuItems\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menuItems\" is missing and does not have an android:defaultValue")
            }
            val __selectedId : Int?
            if (savedStateHandle.contains("selectedId")) {
                // Reading as Int? lets a stored null be caught below rather than fail during
                // unboxing.
                __selectedId = savedStateHandle.get("selectedId")
                if (__selectedId == null) {
                    throw IllegalArgumentException("Argument \"selectedId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get("title")
            } else {
                __title = null
            }
            val __preferredHeightProportion : Float?
            if (savedStateHandle.contains("preferredHeightProportion")) {
                // The explicit Float? type argument makes the read nullable so that a stored null
                // reaches the check below.
                __preferredHeightProportion = savedStateHandle.get<Float?>("preferredHeightProportion")
                if (__preferredHeightProportion == null) {
                    throw IllegalArgumentException("Argument \"preferredHeightProportion\" of type float does not support null values")
                }
            } else {
                __preferredHeightProportion = 0f
            }
            val __disableSlide : Boolean?
            if (savedStateHandle.contains("disableSlide")) {
                __disableSlide = savedStateHandle.get("disableSlide")
                if (__disableSlide == null) {
                    throw IllegalArgumentException("Argument \"disableSlide\" of type boolean does not support null values")
                }
            } else {
                __disableSlide = false
            }
            val __shouldExpand : Boolean?
            if (savedStateHandle.contains("shouldExpand")) {
                __shouldExpand = savedStateHandle.get("shouldExpand")
                if (__shouldExpand == null) {
                    throw IllegalArgumentException("Argument \"shouldExpand\" of type boolean does not support null values")
                }
            } else {
                __shouldExpand = false
            }
            // Past the null checks, each nullable local is smart-cast to its non-null type for the
            // constructor.
            return MenuFragmentArgs(__menuItems, __selectedId, __title, __preferredHeightProportion,
                    __disableSlide, __shouldExpand)
        }
    }
}
