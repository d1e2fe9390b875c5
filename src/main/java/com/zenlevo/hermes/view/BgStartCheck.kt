package com.zenlevo.hermes.view

import android.os.Build

/**
 * Device checks for the makers whose systems treat background starts and text action modes in
 * their own way.
 */
object BgStartCheck {
    @JvmStatic
    fun isXiaoMi(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
