/*
 * Pairs a thread id with an ordered list of play item ids.
 */
package com.zenlevo.mercurymodel

class PlayListReorder(
    val threadId: Long = 0L,
    val playItemIdList: List<Long> = emptyList()
)
