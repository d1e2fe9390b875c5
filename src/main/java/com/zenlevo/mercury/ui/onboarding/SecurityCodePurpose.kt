/*
 * Integer codes for why a security code is requested, covering each value from 0 to 8.
 */
package com.zenlevo.mercury.ui.onboarding

object SecurityCodePurpose {
    const val ADD_PAYMENT_PWD = 5
    const val CHANGE_PASSWORD = 2
    const val DEFAULT = 0
    const val REGISTER = 1
    const val RESET_PAYMENT_PWD = 7
    const val UPDATE_EMAIL = 3
    const val UPDATE_PAYMENT_PWD = 6
    const val UPDATE_PHONE_NUMBER = 4
    const val WITHDRAW = 8
}
