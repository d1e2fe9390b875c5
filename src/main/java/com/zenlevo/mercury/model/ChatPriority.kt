/*
 * Integer chat priority codes: DEFAULT is 0, PINNED is 1.
 */
package com.zenlevo.mercury.model

object ChatPriority {
    const val DEFAULT = 0
    const val PINNED = 1
}
