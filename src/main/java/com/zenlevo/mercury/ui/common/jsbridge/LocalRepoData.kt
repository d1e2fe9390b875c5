/*
 * Untyped stored entry: the raw content string plus its update time as a Float.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class LocalRepoData(
    val content: String,
    val updatedAt: Float,
)
