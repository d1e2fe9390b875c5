/*
 * Tries block on this provider, then on each wrapped provider in turn through NestedImageProvider,
 * and returns the first non-null result, or null.
 */
package com.zenlevo.mercury.ui.common.view

fun <R> ImageProvider.loop(block: (ImageProvider) -> R?): R? {
    var provider = this
    while (true) {
        val ret = block(provider)
        if (ret != null) {
            return ret
        }
        if (provider is NestedImageProvider) {
            provider = provider.provider
        } else {
            break
        }
    }
    return null
}
