/*
 * Returns the fixed key prefix string on every call.
 */
package com.zenlevo.mercury.ui.user.detail

private class KeyPrefixProvider(private val keyPrefix: String) : () -> String {
    override fun invoke(): String {
        return keyPrefix
    }
}
