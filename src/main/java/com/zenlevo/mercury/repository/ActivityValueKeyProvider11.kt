/*
 * Calls the wrapped function on every call, so the value returned is never cached.
 */
package com.zenlevo.mercury.repository

class ActivityValueKeyProvider11(private val keyPrefix: () -> String) : () -> String {
    override fun invoke() : String = keyPrefix()
}
