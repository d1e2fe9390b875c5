package session

/**
 * The names of the request headers to be signed. No header is signed by default.
 */
object HeaderRewriteRule {
    @JvmField
    val DEFAULT: List<String> = emptyList()
}
