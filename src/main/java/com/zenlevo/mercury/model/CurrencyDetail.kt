/*
 * Parcelable pairing of one Currency with an optional AccountCurrency list, which is null when not
 * given.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyDetail (
    val currency: Currency,
    val accountCurrencyList: List<AccountCurrency>? = null,
) :Parcelable
