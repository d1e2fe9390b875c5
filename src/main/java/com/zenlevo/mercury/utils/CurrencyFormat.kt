/*
 * Turns raw currency amount strings into display text. Context.formatCurrency and
 * Currency.displayString call Currency.formatCurrency, which passes the amount, the decimals and
 * an optional country code to formatBigNumber. formatBigNumber maps the precision to options for
 * abbreviateBigNumber, which has three outputs: large amounts divided into K, M or B form, small
 * fractions with a subscript count of leading zeros, or the plain amount. displayString then adds
 * a symbol, sign, code, name or plural text, chosen by the display style.
 * getCurrentDecimalSeparator stands apart and reads the separator from the current locale.
 */
package com.zenlevo.mercury.utils

import timber.log.Timber
import android.content.Context
import com.zenlevo.hermes.utils.getCurrentLocale
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.wallet.buildCurrencyName
import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.CurrencyAmount
import prefix.prependSign
import prefix.prependSymbol
import textjoin.TextUtils
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

/**
 * The amount is read as a digit string with decimals implied fraction places, 18 when decimals is
 * null. compression enables K, M and B suffixes. A null scale allows up to 256 digits after the
 * leading zeros in subscript form, otherwise 3. subscriptZeroWhenLessOne turns the subscript form
 * on.
 */
fun Context.abbreviateBigNumber(
    amount: String,
    compression: Boolean,
    scale: Int?,
    decimals: Int?,
    locale: Locale? = null,
    countryCode: String? = null,
    subscriptZeroWhenLessOne: Boolean
): String {
    var i: Int
    val amountCurrencyAmount = CurrencyAmount(amount)

    val decimals = decimals ?: 18
    var thousand = CurrencyAmount.createAmount(3, decimals)
    var million = CurrencyAmount.createAmount(6, decimals)
    var billion = CurrencyAmount.createAmount(9, decimals)
    val billionUnit = Pair(billion, 'B')
    val millionUnit = Pair(million, 'M')
    val thousandUnit = Pair(thousand, 'K')
    // Ordered largest first, so the scan below stops at the biggest unit the amount reaches.
    val unitPairs = listOf(billionUnit, millionUnit, thousandUnit)
    val zero = CurrencyAmount.createAmount(0, decimals)
    i = 0
    var index = -1
    // Sets index to the first unit the amount is not below. If the amount is below all three
    // units, index stays -1 and no suffix is used.
    do {
        val currentUnitPair = unitPairs.getOrNull(i)
        if (currentUnitPair != null) {
            if (amountCurrencyAmount < currentUnitPair.first) {
                i++
            } else {
                index = i
                break
            }
        } else {
            break
        }
    } while (true)
    return if (compression && index >= 0) {
        // Maps index 0, 1 and 2 to powers 3, 2 and 1, so the divisor is 10^9 for B, 10^6 for M and
        // 10^3 for K. 10^9 still fits in Int.
        val currentUnitIndex = 3 - index
        val compressedValue = 10.0.pow(3.0 * currentUnitIndex.toDouble()).toInt()
        amountCurrencyAmount.div(compressedValue)
            .toDisplayAmount(decimals, 2, local = locale, countryCode = countryCode) +
                unitPairs[index].second
    } else {
        // The subscript form applies only to nonzero amounts below the createAmount(0, decimals)
        // value, and only when the caller asks for it.
        if (amountCurrencyAmount < zero && amountCurrencyAmount != CurrencyAmount.zero() && subscriptZeroWhenLessOne) {  //Truncate zeros
            //get the diff of amount after decimals and amount (decimals 18 - amount(3 xx) -> 15)
            //remove first the difference since zeros are invisible
            //take up to 3 more digits after the non zero digit (all of them without a scale)
            val zeroPaddedFullAmount = amount.padEnd(decimals, '0')
            // Counts the fraction digits not present in amount: decimals 18 and amount "5680" give
            // 14. The value is negative when amount is longer than decimals, so it is clamped to 0
            // below.
            val firstNonInvisibleZeroDigit =  decimals - amount.length
            val diffFullAmountDigits: Int = if (firstNonInvisibleZeroDigit > 0) {
                firstNonInvisibleZeroDigit
            } else 0

            // Counts the leading fractional zeros. "5680" padded to 18 digits has its first
            // nonzero at 0, and adding 14 gives zeros = 14, i.e. 0.000000000000005680.
            var zeros = zeroPaddedFullAmount.indexOfFirst { it != '0' }
            zeros += diffFullAmountDigits

            val maxDigits = if (scale == null) 256 else 3
            val remainingDigits = if (zeros >= 3) {
                //Leading zeros are shown as a subscript count
                val remainingDigits = if (firstNonInvisibleZeroDigit > 0) {
                    // With implied zeros, zeros - diffFullAmountDigits is 0, so the whole padded
                    // string "568000000000000000" is kept. Trailing zeros are then dropped,
                    // leaving "568".
                    zeroPaddedFullAmount.substring(zeros - diffFullAmountDigits)
                } else {
                    zeroPaddedFullAmount.substring(zeros)
                }
                var zeroOmittedDigits =
                    remainingDigits.take(maxDigits).dropLastWhile { it == '0' }.toString()

                val zeroStr = CurrencyAmount.zero()
                    .toDisplayAmount(maxFractionDigits = 1, minFractionDigits = 1, local = locale, countryCode = countryCode)

                // Maps each decimal digit of the count to the Unicode subscript digit at U+2080
                // plus its value, so 14 becomes ₁₄. The result then reads like 0.0₁₄568, with the
                // locale's own zero text.
                val formatZerotoSubscriptFormat =  "$zeros".map {
                    (it.minus('0') + 0x2080).toChar()
                }.toCharArray().concatToString()

                zeroStr + formatZerotoSubscriptFormat +  zeroOmittedDigits

            } else {
                //Shows zero, and format: 0.05680
                amountCurrencyAmount.toDisplayAmount(decimals, zeros + maxDigits, local = locale, countryCode = countryCode)
            }
            // Returns from the whole function here, skipping the outer return.
            return remainingDigits
        } else {
            // Covers amounts at or above the threshold, zero, or subscripting turned off. A null
            // scale is passed on as -1.
            amountCurrencyAmount.toDisplayAmount(decimals, scale?.toInt() ?: -1, local = locale, countryCode = countryCode)
        }
    }
}

fun Currency?.displayString(
    context: Context,
    style: Currency.DisplayStyle = Currency.DisplayStyle.NONE,
    precision: Currency.Precision = Currency.Precision.HIGH
): String {
    val currency = this

    // A null currency still yields text, from a default Currency formatted at the requested
    // precision without a country code.
    if (currency == null) {
        return Currency().formatCurrency(
            precision = precision,
            showCountryCode = false,
            context = context
        )
    }

    // Only the plural branch for currencyType 104 uses this integer form.
    val bigAmount = CurrencyAmount.fromAmount(currency.amount)
    // The country code reaches the number formatter only for the COUNTRY_CODE style. That style
    // has no branch of its own, so it falls to else and returns this text unchanged.
    val valueFormatted = currency.formatCurrency(
        precision = precision,
        showCountryCode = style == Currency.DisplayStyle.COUNTRY_CODE,
        context = context
    )

    return when (style) {
        Currency.DisplayStyle.FullOrMedium -> {
            when (currency.currencyType) {
                104 -> {
                    // Converts the amount with decimals, or 18 when null, to pick the plural form
                    // of the resource. The formatted value is the format argument.
                    val quantity = bigAmount.toInteger(currency.decimals ?: 18)
                    val quantityString = context.resources.getQuantityString(
                        R.plurals.mars_some_cash_points,
                        quantity,
                        valueFormatted
                    )
                    prependSymbol(currency.displaySymbol(), quantityString)
                }

                else -> "${currency.displaySymbol()}${valueFormatted} ${currency.currencyCode}"
            }
        }

        Currency.DisplayStyle.END -> TextUtils.joinWith(
            amount = valueFormatted,
            delimiter = " ",
            text = context.buildCurrencyName(currency)
        )

        Currency.DisplayStyle.Short -> prependSymbol(
            symbol = currency.displaySymbol(),
            amount = valueFormatted
        )

        Currency.DisplayStyle.UP -> prependSign(
            sign = "+",
            amount = valueFormatted
        )

        Currency.DisplayStyle.MINUS -> prependSign(
            sign = "-",
            amount = valueFormatted
        )

        Currency.DisplayStyle.END_CURRENCY_CODE -> TextUtils.joinWith(
            amount = valueFormatted,
            delimiter = " ",
            text = currency.currencyCode
        )

        Currency.DisplayStyle.START_X -> prependSign(
            sign = "x",
            amount = valueFormatted
        )

        Currency.DisplayStyle.START_UPPER_X -> prependSign(
            sign = "X",
            amount = valueFormatted
        )

        Currency.DisplayStyle.START_DOLLAR -> prependSign(
            sign = "$",
            amount = valueFormatted
        )

        Currency.DisplayStyle.START_SYMBOL -> {
            // Only cash currencies get a symbol prefix, with "?" when symbol is null. All other
            // currencies return the bare value.
            if (currency.isCash) {
                prependSymbol(currency.symbol ?: "?", valueFormatted)
            } else {
                valueFormatted
            }
        }

        // Uses the raw symbol field, while END_SYMBOL2 uses displaySymbol().
        Currency.DisplayStyle.END_SYMBOL -> TextUtils.joinWith(
            amount = valueFormatted,
            delimiter = " ",
            text = currency.symbol
        )

        Currency.DisplayStyle.END_SYMBOL2 -> TextUtils.joinWith(
            amount = valueFormatted,
            delimiter = " ",
            text = currency.displaySymbol()
        )

        else -> valueFormatted
    }
}

fun Context.formatBigNumber(
    precision: Currency.Precision,
    amount: String,
    decimals: Int?,
    locale: Locale? = null,
    countryCode: String? = null
): String {
    Timber.d("@_@ formatBigNumber amount1 = $amount")
    // The when must cover every Precision. HIGH keeps up to 256 digits with subscript zeros, and
    // MEDIUM limits them to 3. BASE adds K, M and B compression with scale 2. SPECIAL is HIGH
    // without subscript zeros.
    val result = when (precision) {
        Currency.Precision.HIGH -> abbreviateBigNumber(amount, false, null, decimals, locale, countryCode, true)
        Currency.Precision.MEDIUM -> abbreviateBigNumber(amount, false, 3, decimals, locale, countryCode, true)
        Currency.Precision.BASE -> abbreviateBigNumber(amount, true, 2, decimals, locale, countryCode, true)
        Currency.Precision.SPECIAL -> abbreviateBigNumber(amount, false, null, decimals, locale, countryCode, false)
    }
    return result
}

fun Currency.formatCurrency(
    precision: Currency.Precision,
    locale: Locale? = null,
    showCountryCode: Boolean = false,
    context: Context
): String {
    // Formats this currency's own amount and decimals. Its countryCode is forwarded only when
    // showCountryCode is set.
    return context.formatBigNumber(
        precision,
        amount,
        decimals,
        locale,
        if (showCountryCode) countryCode else null
    )
}

fun Context.getCurrentDecimalSeparator(): Char{
    val numberFormat = NumberFormat.getInstance(getCurrentLocale())
    // Formats 1.1 in the current locale and takes the first non-digit character, so "1,1" gives
    // ','. Falls back to '.' when there is no such character.
    val formattedNumber: String = numberFormat.format(1.1)
    return formattedNumber.firstOrNull { !it.isDigit() } ?: '.'
}

fun Context.formatCurrency(amount: String? = null): String {
    // A null amount becomes "0". The NONE style returns the formatted number with no symbol or
    // suffix.
    return Currency(
        amount = amount ?: "0"
    ).displayString(this, style = Currency.DisplayStyle.NONE, Currency.Precision.HIGH)
}
