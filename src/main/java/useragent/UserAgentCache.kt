package useragent

/**
 * The User-Agent request header, built once per process.
 */
object UserAgentCache {
    @Volatile
    var userAgent: String? = null

    /**
     * Header values take printable ASCII only: any other character becomes '?', and null becomes
     * "".
     */
    fun sanitize(value: String?): String =
        value?.map { char -> if (char in ' '..'~') char else '?' }?.joinToString("") ?: ""
}
