/*
 * Packs and unpacks the navigation arguments for a video player screen: a required thread id and a
 * landscape flag that defaults to true. The two to-methods write both values under string keys
 * that the companion's from-methods read back, so any key renamed in one place must be renamed in
 * all four. Reading throws IllegalArgumentException when threadId is absent. A missing landscape
 * key falls back to true.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScreeningRoomVideoPlayerFragmentArgs(
    val threadId: Long,
    val initOrientationLandscape: Boolean = true
) : NavArgs {
    @SuppressWarnings("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("threadId", this.threadId)
        result.putBoolean("initOrientationLandscape", this.initOrientationLandscape)
        return result
    }

    @SuppressWarnings("CheckResult")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["threadId"] = this.threadId
        result["initOrientationLandscape"] = this.initOrientationLandscape
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningRoomVideoPlayerFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = ScreeningRoomVideoPlayerFragmentArgs::class.java.classLoader
            val __threadId : Long
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getLong("threadId")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __initOrientationLandscape : Boolean
            if (bundle.containsKey("initOrientationLandscape")) {
                __initOrientationLandscape = bundle.getBoolean("initOrientationLandscape")
            } else {
                // This default matches the constructor's default, so a bundle without the key
                // gives the same result as omitting the argument.
                __initOrientationLandscape = true
            }
            return ScreeningRoomVideoPlayerFragmentArgs(__threadId, __initOrientationLandscape)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ScreeningRoomVideoPlayerFragmentArgs {
            // The value is declared nullable because SavedStateHandle lookups return nullable
            // values.
            val __threadId : Long?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                // A key can be present yet hold null, so contains() alone does not prove a usable
                // value; null is rejected here.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __initOrientationLandscape : Boolean?
            if (savedStateHandle.contains("initOrientationLandscape")) {
                __initOrientationLandscape = savedStateHandle["initOrientationLandscape"]
                // The same null check applies to the flag.
                if (__initOrientationLandscape == null) {
                    throw IllegalArgumentException("Argument \"initOrientationLandscape\" of type boolean does not support null values")
                }
            } else {
                __initOrientationLandscape = true
            }
            return ScreeningRoomVideoPlayerFragmentArgs(__threadId, __initOrientationLandscape)
        }
    }
}
