/*
 * Integer codes identifying extend sheet kinds; each constant has a distinct value.
 */
package com.zenlevo.mercury.ui.chat.detail

object ExtendSheetType {
    const val LOCAL_MUSIC = 5
    const val YOUTUBE = 4
    const val LOCAL_FILE = 3
}
