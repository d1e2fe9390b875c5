/*
 * Pairs Blocking content with a source string and an updatedAt Long.
 */
package com.zenlevo.mercury.model

data class LocalDataBlocking(
    val content: Blocking,
    val source: String,
    val updatedAt: Long
)
