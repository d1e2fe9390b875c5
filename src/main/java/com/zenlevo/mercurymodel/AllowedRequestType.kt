/*
 * Five Int constants, 0 through 4, for allowed request types.
 */
package com.zenlevo.mercurymodel

object AllowedRequestType {
    const val NONE = 0
    const val EVERYONE = 1
    const val FOLLOWING = 2
    const val FRIENDS = 3
    const val OFF = 4
}
