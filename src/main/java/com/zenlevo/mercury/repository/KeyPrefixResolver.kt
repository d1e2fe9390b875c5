package com.zenlevo.mercury.repository

class KeyPrefixResolver(private val keyPrefix: () -> Any?) : () -> String {
    override fun invoke(): String {
        // keyPrefix is evaluated on every invoke, before the throw.
        keyPrefix()
        // The view model type is reified and only known where the caller is inlined.
        throw UnsupportedOperationException()
    }
}
