package com.zenlevo.mercury.repository

class ValueViewModelWithCallBackKeyPrefixProvider1(
    private val keyPrefix: String,
) : Function0<String> {
    /**
     * Always yields the prefix given at construction; it never changes.
     */
    override operator fun invoke(): String = keyPrefix

}
