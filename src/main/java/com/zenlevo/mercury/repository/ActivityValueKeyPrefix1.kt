/*
 * Returns the fixed prefix given at construction on every call.
 */
package com.zenlevo.mercury.repository

class ActivityValueKeyPrefix1(
    private val keyPrefix: String
) : () -> String {
    override fun invoke() = keyPrefix
}
