/*
 * Base for local sources; fetch yields null unless overridden, and onDataPrepared gets each value
 * with its source flag.
 */
package com.zenlevo.mercury.repository.swr

abstract class LocalFetcher<ValueT> : Fetcher<ValueT> {
    override suspend fun fetch(): ValueT? {
        return null
    }

    abstract fun onDataPrepared(value: ValueT, fetchFrom: Int)
}
