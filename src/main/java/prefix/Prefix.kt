package prefix

/**
 * The currency symbol written straight before the amount, e.g. "$" and "5" give "$5".
 */
fun prependSymbol(symbol: String, amount: String): String = symbol + amount

/**
 * The sign written straight before the amount, e.g. "+" and "5" give "+5".
 */
fun prependSign(sign: String, amount: String): String = sign + amount
