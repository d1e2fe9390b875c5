package com.zenlevo.mercury.repository

class KeyedObjectKeyPrefixProvider3(
    private val keyPrefix: String
): () -> String {
    /**
     * Returns the prefix given at construction, the same on every call.
     */
    override fun invoke() = keyPrefix
}
