/*
 * Pairs an object id with an integer object type, both defaulting to zero.
 */
package com.zenlevo.mercury.model

data class Qi(val objectId: Long = 0, val objectType: Int = 0)
