/*
 * Checks whether a host or URL belongs to associated-host.example or one of its subdomains.
 */
package com.zenlevo.mercury.ui.common

import android.net.Uri

fun isAssociatedHost(host: String): Boolean {
    // For example, "cdn.associated-host.example" matches, but "xassociated-host.example" does not,
    // because the leading dot is required.
    return host.equals("associated-host.example", false) ||
        host.endsWith(".associated-host.example", false)
}

fun isAssociatedLink(uri: Uri): Boolean {
    return isAssociatedHost(uri.host ?: "")
}

fun isAssociatedLink(urlString: String): Boolean {
    val uri = try {
        Uri.parse(urlString)
    } catch (ex: Exception) {
        return false
    }

    return isAssociatedLink(uri)
}
