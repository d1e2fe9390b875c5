/*
 * Carries the two navigation arguments of the subscribe-button toast, an int type and a long
 * object id, between this data class and its Bundle or SavedStateHandle forms. toBundle and
 * toSavedStateHandle write both values under the keys "type" and "objectId", and fromBundle and
 * fromSavedStateHandle read the same keys back, so a round trip gives an equal instance. Both
 * readers throw IllegalArgumentException when either key is absent instead of using a default.
 */
package com.zenlevo.mercury.ui.user.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The object whose subscription the toast reports: its type and id, both required.
 */
data class SubscribeButtonToastFragmentArgs(
    val type: Int,
    val objectId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putLong("objectId", this.objectId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("objectId", this.objectId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeButtonToastFragmentArgs {
            // Sets the bundle's class loader before anything is read from it.
            bundle.classLoader = SubscribeButtonToastFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("objectId")) {
                throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            }
            // Both keys were checked above, so getInt and getLong cannot fall back to their 0
            // defaults because a key is absent.
            return SubscribeButtonToastFragmentArgs(bundle.getInt("type"), bundle.getLong("objectId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscribeButtonToastFragmentArgs {
            // A key that is absent, or that holds null, reads as null here and so throws.
            val type: Int = savedStateHandle["type"]
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            val objectId: Long = savedStateHandle["objectId"]
                ?: throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            return SubscribeButtonToastFragmentArgs(type, objectId)
        }
    }
}
