/*
 * Returns the key prefix given at construction on every call.
 */
package com.zenlevo.mercury.repository

class InlinedKeyPrefix7(private val keyPrefix: String) : () -> String {
    override fun invoke(): String = keyPrefix
}
