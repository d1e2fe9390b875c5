/*
 * Pairs a section index with an optional token; equality compares both fields.
 */
package com.zenlevo.mercury.paging

data class SectionKey(
    val index: Int,
    val token: String? = null
)
