/*
 * Carries the four navigation arguments of the notification settings screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same keys: "type", "objectId", "showSettings"
 * and "firstJoin". On the way in, type and objectId are required; showSettings defaults to true
 * and firstJoin to false when their key is absent. A round trip keeps all four values: (4, 7,
 * true, false) through toBundle and then fromBundle gives an equal object.
 */
package com.zenlevo.mercury.ui.user.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationSettingsFragmentArgs(
    val type: Int,
    val objectId: Long,
    val showSettings: Boolean = true,
    val firstJoin: Boolean = false
) : NavArgs {
    /**
     * Writes all four values, defaults included, so fromBundle never needs its fallbacks for a
     * Bundle built here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putLong("objectId", this.objectId)
        result.putBoolean("showSettings", this.showSettings)
        result.putBoolean("firstJoin", this.firstJoin)
        return result
    }

    /**
     * Stores the same four keys as toBundle, so fromSavedStateHandle reads the result back without
     * defaults.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("objectId", this.objectId)
        result.set("showSettings", this.showSettings)
        result.set("firstJoin", this.firstJoin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSettingsFragmentArgs {
            bundle.classLoader = NotificationSettingsFragmentArgs::class.java.classLoader
            val __type : Int
            // Presence is checked with containsKey; a present key holding another type is still
            // read by getInt, which then returns 0.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __objectId : Long
            if (bundle.containsKey("objectId")) {
                __objectId = bundle.getLong("objectId")
            } else {
                throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            }
            val __showSettings : Boolean
            // Missing optional keys fall back to the constructor's defaults: showSettings true,
            // firstJoin false.
            if (bundle.containsKey("showSettings")) {
                __showSettings = bundle.getBoolean("showSettings")
            } else {
                __showSettings = true
            }
            val __firstJoin : Boolean
            if (bundle.containsKey("firstJoin")) {
                __firstJoin = bundle.getBoolean("firstJoin")
            } else {
                __firstJoin = false
            }
            return NotificationSettingsFragmentArgs(__type, __objectId, __showSettings, __firstJoin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotificationSettingsFragmentArgs {
            // Unlike fromBundle, this rejects a key that is present but holds null, for every
            // argument including the optional ones; only an absent key takes the default.
            val __type : Int?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __objectId : Long?
            if (savedStateHandle.contains("objectId")) {
                __objectId = savedStateHandle["objectId"]
                if (__objectId == null) {
                    throw IllegalArgumentException("Argument \"objectId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            }
            val __showSettings : Boolean?
            if (savedStateHandle.contains("showSettings")) {
                __showSettings = savedStateHandle["showSettings"]
                if (__showSettings == null) {
                    throw IllegalArgumentException("Argument \"showSettings\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives the same default as the constructor.
                __showSettings = true
            }
            val __firstJoin : Boolean?
            if (savedStateHandle.contains("firstJoin")) {
                __firstJoin = savedStateHandle["firstJoin"]
                if (__firstJoin == null) {
                    throw IllegalArgumentException("Argument \"firstJoin\" of type boolean does not support null values")
                }
            } else {
                __firstJoin = false
            }
            return NotificationSettingsFragmentArgs(__type, __objectId, __showSettings, __firstJoin)
        }
    }
}
