package com.zenlevo.mercurymodel

const val PERMISSION_PRIVATE = 1
const val PERMISSION_PUBLIC = 2
const val AUTO_RESTORE_PRIVATE = 3
const val AUTO_RESTORE_PUBLIC = 4

/**
 * Matches only these four ids, narrower than isOfficialUid, which accepts any id below 1000.
 */
fun Long.isOfficialUser() : Boolean = when(this) {
    102L -> true
    103L -> true
    104L -> true
    188L -> true
    else -> false
}

fun Long.isOfficialUid() : Boolean = this < 1000L
