/*
 * Carries the single int argument in and out of a Bundle under the key "type"; toBundle and
 * fromBundle must use the same key.
 */
package com.zenlevo.mercury.ui.user.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * type is the notification settings type of the screen that opened the sheet.
 */
data class NotificationSettingsLikesInfoFragmentArgs(
    val type: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSettingsLikesInfoFragmentArgs {
            // The class loader is set first so the bundle can unparcel with this app's classes.
            bundle.classLoader = NotificationSettingsLikesInfoFragmentArgs::class.java.classLoader
            // getInt would return 0 for a missing key, so absence is checked first and throws
            // instead.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return NotificationSettingsLikesInfoFragmentArgs(bundle.getInt("type"))
        }
    }
}
