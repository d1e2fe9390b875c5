/*
 * Suspending value source; fetch returns null when nothing is available.
 */
package com.zenlevo.mercury.repository.swr

interface Fetcher<T> {
    suspend fun fetch(): T?
}
