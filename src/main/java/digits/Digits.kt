package digits

/**
 * Fills the amount's digits out to the given count of decimals with trailing zeros; an amount
 * already that long or longer is returned as it is.
 */
fun padDecimals(decimals: Int, amount: String): String = amount.padEnd(decimals, '0')

/**
 * Keeps at most the first maxDigits digits.
 */
fun truncateTo(maxDigits: Int, digits: String): String = digits.take(maxDigits)
