package useragent

/**
 * The User-Agent header, built once per process by the request headers. sanitize keeps only
 * printable ASCII, the characters a header value may hold, so a device name with other characters
 * does not make OkHttp refuse the request.
 */
object UserAgentCache {
    @Volatile
    var userAgent: String? = null

    fun sanitize(value: String?): String =
        value.orEmpty().filter { it in ' '..'~' }
}
