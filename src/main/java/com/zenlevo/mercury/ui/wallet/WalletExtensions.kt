/*
 * Formats wallet currencies as text and binds them to views. Most helpers parse the raw amount
 * string with CurrencyAmount.fromAmount and format it with the currency's decimals, using 18 when
 * none is set. Cash currencies get their symbol in front of the amount and no name. Other
 * currencies are named by currencyType or by their own name. Icons are also chosen by
 * currencyType, and unknown types load the currency's own icon.
 */
package com.zenlevo.mercury.ui.wallet

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.utils.displayString
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.CurrencyAmount

fun buildCurrencyAmountWithFraction(currency: Currency?, maxFractionDigits: Int = -1): String {
    val amount = CurrencyAmount.fromAmount(currency?.amount)
    // A null currency or a null decimals value falls back to 18 decimal places. maxFractionDigits
    // is passed on unchanged.
    val decimals = currency?.decimals ?: 18
    var currencyName = amount.toDisplayAmount(decimals, maxFractionDigits)

    if (currency?.isCash == true) {
        // For example, symbol "$" and a formatted amount of "12.5" give "$12.5". A missing symbol
        // puts "?" in front.
        currencyName = "${currency.symbol ?: "?"}$currencyName"
    }

    return currencyName
}

fun Context.buildCurrencyName(currency: Currency?): String? {
    if (currency?.isCash == true) {
        return this.getString(R.string.cash_rewards_cash)
    }
    // Types not listed here, and a null currency, fall back to the currency's own name, which may
    // be null.
    return when (currency?.currencyType) {
        100 -> "SOP"
        100 -> "SOP"

        104 -> this.getString(R.string.web3_v0_diamonds)
        104 -> "Gems"

        103 -> this.getString(R.string.web3_v0_rewarder_coin)
        110 -> this.getString(R.string.web3_mint_coupon_coupons)
        else -> currency?.name
    }
}

fun Context.displayCashAmount(currency: Currency?, maxFractionDigits: Int = -1): String {
    // Cash shows as symbol then amount with no name. Other currencies show the amount, then a
    // space and the name when there is one.
    return if (currency?.isCash == true) {
        buildCurrencyAmountWithFraction(currency, maxFractionDigits)
    } else {
        val currencyName = buildCurrencyName(currency)
        val amount = CurrencyAmount.fromAmount(currency?.amount)
        val decimals = currency?.decimals ?: 18
        amount.toDisplayAmount(decimals, maxFractionDigits) + (currencyName?.let { " $it" } ?: "")
    }
}

fun TextView.setCurrencyAmount(currency: Currency?) {
    // A null currency shows "0" rather than an empty view.
    this.text = currency?.toDisplayAmount() ?: "0"
}

fun TextView.setCurrencyAmountMedium(currency: Currency?) {
    this.text = currency?.displayString(
        context,
        precision = Currency.Precision.MEDIUM
    ) ?: "0"
}

fun ImageView.setCurrencyIcon(currency: Currency?) {
    // A null currency leaves whatever image the view already shows.
    if (currency == null) return
    when (currency.currencyType) {
        100, 103 -> {
            setImageResource(R.drawable.icon_wallet_coin)
        }

        104 -> {
            // This type is loaded from a raw resource through Glide instead of setImageResource.
            Glide.with(this).load(R.raw.ic_seeds).into(this)
        }

        200 -> {
            setImageResource(R.drawable.ic_ticks)
        }

        201 -> {
            setImageResource(R.drawable.ic_snacks)
        }

        105 -> {
            setImageResource(R.drawable.ic_nft)
        }

        202 -> {
            setImageResource(R.drawable.ic_pass)
        }

        110 -> {
            setImageResource(R.drawable.ic_coupon)
        }

        else -> {
            // Any type without a bundled drawable loads its remote icon.
            loadMedia(currency.icon)
        }
    }
}

/**
 * Shared by the Currency extensions below so they all parse amounts the same way.
 */
private fun String?.currencyAmount(): CurrencyAmount = CurrencyAmount.fromAmount(this)

fun Currency.toDisplayAmount(maxFractionDigits: Int = -1) = amount
    .currencyAmount()
    .toDisplayAmount(decimals ?: 18, maxFractionDigits)

fun Currency.toDisplayAmountWithSymbol(countryCode: String? = this.countryCode) = amount
    .currencyAmount()
    .toDisplayCurrencyAmount(decimals ?: 18, countryCode = countryCode)

fun Currency.toDisplayAmountWithSymbolDivided(
    divider: Double,
    countryCode: String? = this.countryCode,
    maxFractionDigits: Int = -1
) = amount
    .currencyAmount()
    .div(divider)
    .toDisplayCurrencyAmount(decimals ?: 18, maxFractionDigits, countryCode = countryCode)

/**
 * Cash goes through displayCashAmount to get its symbol prefix. Other currencies get the bare
 * amount with no name.
 */
fun Currency.toDisplayAmount(context: Context) = if (isCash) {
    context.displayCashAmount(this)
} else {
    this.toDisplayAmount()
}
