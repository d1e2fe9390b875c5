/*
 * Integer codes for account and sign-in providers; the numbers are not contiguous, and 9 and 11
 * are unused here.
 */
package com.zenlevo.mercury.ui.onboarding

object Vendor {
    const val Apple = 4
    const val Email = 1
    const val Facebook = 6
    const val Google = 3
    const val Huawei = 7
    const val Instagram = 14
    const val PToken = 5
    const val Phone = 2
    const val ShadowAccount = 8
    const val Tiktok = 13
    const val Twitter = 10
    const val Youtube = 12
}
