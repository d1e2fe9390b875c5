/*
 * Wraps a fixed key prefix as a function returning it unchanged.
 */
package com.zenlevo.mercury.repository

class KeyPrefixProvider(private val keyPrefix: String) : () -> String {
    override fun invoke(): String = keyPrefix
}
