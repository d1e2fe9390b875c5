/*
 * Typed form of LocalRepoData: content as a non-null T plus its update time.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class LocalRepoTypedData<T : Any>(
    val content: T,
    val updatedAt: Float,
)
