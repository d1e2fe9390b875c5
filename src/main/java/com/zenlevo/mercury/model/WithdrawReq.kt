/*
 * Parcelable withdrawal request where every field is nullable and defaults to null, so callers set
 * only what a given authType needs; amount travels as a string.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawReq(
        val currencyType: Int? = null,
        val paymentPassword: String? = null,
        val accountId: Long? = null,
        val amount: String? = null,
        val identity: String? = null,
        val authType: Int? = null,
        val securityCode: String? = null
) : Parcelable
