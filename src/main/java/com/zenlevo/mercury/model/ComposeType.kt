/*
 * Int codes for four compose kinds, numbered 1 through 4.
 */
package com.zenlevo.mercury.model

object ComposeType {
    const val CIRCLE = 1
    const val PREDICTION = 2
    const val ROOM = 3
    const val COLLECTIBLE = 4
}
