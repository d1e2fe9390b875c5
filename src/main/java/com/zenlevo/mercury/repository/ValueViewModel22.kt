/*
 * Singleton function object matching the () -> String producer type.
 */
package com.zenlevo.mercury.repository

object ValueViewModel22: () -> String {
    override fun invoke(): String {
        return TODO()
    }
}
