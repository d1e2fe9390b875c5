/*
 * Int codes 1 to 6 naming who may comment; no code is 0.
 */
package com.zenlevo.mercurymodel

object CommentPermissionType {
    const val EVERYONE = 1
    const val FOLLOWING = 2
    const val FRIEND = 3
    const val DISABLE = 4
    const val OnlyOwner = 5
    const val OnlyMyself = 6
}
