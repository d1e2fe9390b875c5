package com.zenlevo.mercury.repository

/**
 * Null expiration never expires; stamp 1000, now 6001, limit 5000 gives 5001 > 5000, so expired.
 */
private fun Long.isExpired(expirationMillis: Long?): Boolean =
    expirationMillis != null && System.currentTimeMillis() - this > expirationMillis

private const val TYPE_PREFIX = "ValuePool#"
