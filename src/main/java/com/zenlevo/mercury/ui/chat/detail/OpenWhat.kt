/*
 * Groups two negative Long constants, -1 and -2, under one object for shared reference.
 */
package com.zenlevo.mercury.ui.chat.detail

object OpenWhat {
    const val OPEN_PLAY_LIST = -1L
    const val OPEN_MANAGE = -2L
}
