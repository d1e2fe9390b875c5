/*
 * Holds a money value as a string of whole smallest units, where one display unit is
 * 10^currencyDecimal of them (18 by default). Arithmetic parses the string through
 * safeToBigDecimal and returns new instances. Display methods scale the value down and format it
 * with a locale-based NumberFormat, and fromDisplayAmount scales parsed text back up.
 */
package com.zenlevo.mercurymodel

import android.content.res.Resources
import android.os.Build
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

@Parcelize
data class CurrencyAmount(private val amount: String): Parcelable {
    /**
     * Text that cannot be parsed, such as "" or "abc", counts as zero after its stack trace
     * prints, so arithmetic never throws on it.
     */
    private fun safeToBigDecimal(): BigDecimal {
        return try {
            BigDecimal(amount)
        } catch (ex: Exception) {
            ex.printStackTrace()
            BigDecimal.ZERO
        }
    }

    /**
     * Compares numeric values, so "1" and "1.0" rank equal here, even though the data class
     * equals, which compares the raw strings, treats them as different.
     */
    operator fun compareTo(other: CurrencyAmount): Int {
        return safeToBigDecimal().compareTo(other.safeToBigDecimal())
    }

    /**
     * Drops any fraction first, then divides at scale 0 with half-up rounding, e.g. 1000 / 3 gives
     * 333 and 1000 / 6 gives 167.
     */
    operator fun div(size: Int): CurrencyAmount {
        return fromAmount(
            safeToBigDecimal()
                .setScale(0, RoundingMode.FLOOR)
                .divide(BigDecimal(size), RoundingMode.HALF_UP).toString()
        )
    }
    operator fun div(size: Double): CurrencyAmount {
        return fromAmount(
            safeToBigDecimal()
                .setScale(0, RoundingMode.FLOOR)
                .divide(BigDecimal(size), RoundingMode.HALF_UP).toString()
        )
    }
    operator fun minus(other: CurrencyAmount): CurrencyAmount {
        return CurrencyAmount(safeToBigDecimal().subtract(other.safeToBigDecimal()).toString())
    }

    operator fun plus(other: CurrencyAmount): CurrencyAmount {
        return CurrencyAmount(safeToBigDecimal().add(other.safeToBigDecimal()).toString())
    }

    fun toDisplayAmount(
        currencyDecimal: Int = 18,
        maxFractionDigits: Int = -1,
        minFractionDigits: Int? = null,
        shouldGroup: Boolean = true,
        local: Locale? = null,
        countryCode: String? = null
    ): String {
        // An explicit local wins over the system locale, and minFractionDigits changes the
        // formatter only when it is given.
        val instanceForDisplay = NumberFormat.getInstance(local ?: buildLocale())
        minFractionDigits?.let { instanceForDisplay.minimumFractionDigits = it }
        return toDisplayAmount(instanceForDisplay, shouldGroup, maxFractionDigits, currencyDecimal)
    }

    fun toDisplayCurrencyAmount(
        currencyDecimal: Int = 18,
        maxFractionDigits: Int = -1,
        shouldGroup: Boolean = true,
        countryCode: String? = null
    ): String {
        val locale = buildLocale()
        // The region comes from countryCode, so the currency symbol follows that region while the
        // language stays the system one.
        val instanceForDisplay =
            NumberFormat.getCurrencyInstance(
                Locale.Builder().setLocale(locale).setRegion(countryCode).build()
            )
        return toDisplayAmount(instanceForDisplay, shouldGroup, maxFractionDigits, currencyDecimal)
    }


    /**
     * Truncates to whole display units, e.g. "2500000000000000000" gives 2. A non-integer string
     * or a result outside the Int range yields 0.
     */
    fun toInteger(currencyDecimal: Int = 18): Int {
        return try {
            BigInteger(amount).divide(BigInteger.TEN.pow(currencyDecimal))
        } catch (e: Exception) {
            BigInteger.ZERO
        }.let {
            try {
                it.intValueExact()
            } catch (ex: Exception) {
                0
            }
        }
    }

    fun x(size: Int): CurrencyAmount {
        return fromAmount(
            safeToBigDecimal()
                .setScale(0, RoundingMode.FLOOR)
                .multiply(BigDecimal(size)).toString()
        )
    }

    /**
     * Size is widened to Double and used at its exact binary value, and the product is not
     * rounded, so it may carry fraction digits.
     */
    fun x(size: Float): CurrencyAmount {
        return fromAmount(
            safeToBigDecimal()
                .setScale(0, RoundingMode.FLOOR)
                .multiply(BigDecimal(size.toDouble())).toString()
        )
    }

    fun toAmount() = amount

    private fun toDisplayAmount(
        instanceForDisplay: NumberFormat,
        shouldGroup: Boolean,
        maxFractionDigits: Int,
        currencyDecimal: Int = 18,
    ): String {
        // Converts units to display units, e.g. 1500000000000000000 with 18 decimals becomes 1.5.
        // Division by a power of ten is always exact.
        val amount = safeToBigDecimal().divide(BigDecimal.TEN.pow(currencyDecimal))
        instanceForDisplay.isGroupingUsed = shouldGroup
        when (maxFractionDigits) {
            -1 -> {
                // -1 means effectively unlimited, allowing up to 256 fraction digits.
                instanceForDisplay.maximumFractionDigits = 256
            }
            else -> {
                instanceForDisplay.maximumFractionDigits = maxFractionDigits
                // When the value has more digits than allowed, it is truncated and padded to a
                // fixed width, e.g. 1.23456 with 2 shows 1.23.
                if (maxFractionDigits < amount.scale()) {
                    instanceForDisplay.minimumFractionDigits = maxFractionDigits
                    instanceForDisplay.roundingMode = RoundingMode.FLOOR
                }
            }
        }
        return instanceForDisplay.format(amount)
    }

    companion object {
        fun fromDisplayAmount(
            displayAmount: String?,
            currencyDecimal: Int = 18,
        ): CurrencyAmount {
            // Null or empty text gives zero. The system-locale parser reads a leading number, as a
            // BigDecimal when it is a DecimalFormat. If that throws, a default DecimalFormat is
            // tried. The result is then scaled to units and floored, e.g. "1.25" with 2 decimals
            // becomes 125.
            val amountBigDecimal = if (displayAmount?.isNotEmpty() == true) {
                val amount = try {
                    NumberFormat.getInstance(buildLocale())
                        .apply { (this as? DecimalFormat)?.isParseBigDecimal = true }
                        .parse(displayAmount)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
                if (amount != null) {
                    try {
                        BigDecimal(amount.toString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        BigDecimal.ZERO
                    }
                } else {
                    try {
                        val instance = DecimalFormat()
                        instance.isParseBigDecimal = true

                        instance.parse(displayAmount) as BigDecimal
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        BigDecimal.ZERO
                    }
                }.let {
                    it.multiply(BigDecimal.TEN.pow(currencyDecimal)).setScale(0, RoundingMode.FLOOR)
                }
            } else {
                BigDecimal.ZERO
            }
            return CurrencyAmount(amountBigDecimal.toString())
        }

        fun fromAmount(amount: String?) = amount?.let { CurrencyAmount(it) } ?: zero()

        /**
         * Builds 1 followed by extra + decimal zeros, which displays as 10^extra, e.g. extra 2
         * with decimal 18 displays as 100.
         */
        fun createAmount(extra: Int, decimal: Int)
        = CurrencyAmount("1${List(extra + decimal) { "0" }.joinToString("")}")

        fun zero() = CurrencyAmount("0")
    }
}

/**
 * Takes the first configured system locale, or the older single locale field below API 24, and
 * falls back to English if reading it throws.
 */
fun buildLocale(): Locale {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        Locale.ENGLISH
    }
}
