package com.zenlevo.mercury.paging

/**
 * Returns the same keyPrefix on every call; null passes through unchanged.
 */
@Suppress("UNCHECKED_CAST")
class SectionKeyPrefixProducer3(private val keyPrefix: String?) : () -> String? {
    override fun invoke(): String? = keyPrefix
}
