/*
 * Parcelable record of an account id, a currency type and two Currency amounts, all nullable and
 * null by default.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyHolder (
    val accountId: Long? = null,
    val currencyType: Int? = null,
    val balance: Currency? = null,
    val availableCurrency: Currency? = null
): Parcelable
