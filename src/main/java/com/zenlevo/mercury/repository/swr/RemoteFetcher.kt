/*
 * Remote source whose default fetch yields null until a subclass overrides it.
 */
package com.zenlevo.mercury.repository.swr

open class RemoteFetcher<ValueT> : Fetcher<ValueT> {
    override suspend fun fetch(): ValueT? {
        return null
    }
}
