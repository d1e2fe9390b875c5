package com.zenlevo.hermes.utils

/**
 * A key of parameterized generic type
 */
data class TypedKey<T>(
    val keyName: String
)
