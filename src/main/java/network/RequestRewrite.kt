package network

import app.session.HeaderRewriteInfo
import okhttp3.Request

/**
 * Sets each header the rewrite info provides on a copy of the request, replacing any header of the
 * same name; the entries are read anew for every request.
 */
fun Request.rewrite(info: HeaderRewriteInfo): Request {
    @Suppress("UNCHECKED_CAST")
    val entries = info.headerEntriesProvider.invoke() as List<Pair<String, String>>
    val builder = newBuilder()
    entries.forEach { (name, value) -> builder.header(name, value) }
    return builder.build()
}
