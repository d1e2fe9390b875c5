/*
 * Integer codes distinguishing two header preview kinds: circle and hash-tag.
 */
package com.zenlevo.mercury.ui.common

object CustomHeaderType {
    const val CIRCLE_PREVIEW = 0
    const val HASH_TAG_PREVIEW = 1
}
