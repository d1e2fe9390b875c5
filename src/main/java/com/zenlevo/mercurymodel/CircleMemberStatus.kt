/*
 * Int constants for a circle member's status, running 0 to 7 with no gaps; stored Int status
 * values are compared against these.
 */
package com.zenlevo.mercurymodel

object CircleMemberStatus {
    const val UNKNOWN = 0
    const val JOINED = 1                //已加入
    const val LEFT = 2                  //已退出
    const val BLOCKED = 3               //已被屏蔽
    const val NOTJOINED = 4             //未加入
    const val REMOVED = 5               //被移除
    const val REMOVEDBLOCKED = 6        //被移除并屏蔽
    const val INVITED = 7               //已邀请
}
