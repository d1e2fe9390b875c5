/*
 * Long identifiers for three category kinds: recommended, popular and latest.
 */
package com.zenlevo.mercury.ui.common

object CategoryType {
    const val RECOMMEND = 1L
    const val POPULAR = 2L
    const val LATEST = 3L
}
