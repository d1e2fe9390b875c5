/*
 * Holds two nullable lists of Long values, each defaulting to null.
 */
package com.zenlevo.mercury.model

data class Blocking(
    val blockMeList: List<Long>? = null,
    val blockedByMeList: List<Long>? = null
)
