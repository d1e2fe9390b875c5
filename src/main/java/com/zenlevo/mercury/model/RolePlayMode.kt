/*
 * Int constants for role-play mode, where NONE is 0, the default mode in RolePlay.
 */
package com.zenlevo.mercury.model

object RolePlayMode {
    const val NONE = 0
    const val TEXT = 1
    const val VOICE = 2
}
