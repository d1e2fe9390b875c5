/*
 * Runs the loader with dep as receiver and suspends the caller until it returns.
 */
package com.zenlevo.mercury.repository

class ActivityValueLoadTask13(
    private val loader: suspend RepoDep.() -> Any?,
    private val dep: RepoDep
) {
    suspend operator fun invoke() = dep.loader()
}
