/*
 * Returns the same stored key prefix string on every invocation.
 */
package com.zenlevo.mercury.repository

class KeyPrefixProvider2(private val keyPrefix: String) : () -> String {
    override fun invoke(): String {
        return keyPrefix
    }
}
