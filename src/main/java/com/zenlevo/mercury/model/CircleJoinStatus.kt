/*
 * Integer codes for circle join states; no constant has the value 6.
 */
package com.zenlevo.mercury.model

object CircleJoinStatus {

    const val JOINED = 1

    const val LEFT = 2

    const val BLOCKED = 3

    const val NOTJOINED = 4

    const val REMOVED_BY_ADMIN = 5

    const val INVITED = 7
}
