/*
 * Classifies the device by screen height in dp (heightPixels divided by density) and by Android
 * API level.
 */
package com.zenlevo.hermes.utils

import android.content.Context
import android.os.Build

object Hardware {

    fun isCompatScreen(context: Context): Boolean {
        val screenDisplay = context.screenDisplay()
        // The height thresholds overlap: a 500 dp screen passes all three screen checks. The
        // narrowest check must therefore be tested first to tell the classes apart.
        return (screenDisplay.heightPixels / screenDisplay.density) < 641
    }

    fun isMiddleScreen(context: Context): Boolean {
        val screenDisplay = context.screenDisplay()
        return (screenDisplay.heightPixels / screenDisplay.density) < 850
    }

    fun isUltraSmallScreen(context: Context): Boolean {
        val screenDisplay = context.screenDisplay()
        return (screenDisplay.heightPixels / screenDisplay.density) < 540
    }

    fun isHighEndDevices(): Boolean {
        // Each API check is a lower bound, so a device that passes this check also passes the two
        // below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun isMiddleEndDevices(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isVerson7EndDevices(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }
}
