package textjoin

object TextUtils {
    /**
     * The amount, then the delimiter and the text; a null text leaves the amount alone.
     */
    fun joinWith(amount: String, delimiter: String, text: String?): String =
        if (text == null) amount else amount + delimiter + text
}
