/*
 * Size levels used as receivers by the Int sizing extensions in StageItemHolder.kt.
 */
package com.zenlevo.mercury.ui.chat.detail

object StageSize {
    const val MINIMUM: Int = 1   //最小码
    const val DEFAULT: Int = 2   //中码
    const val MAXIMUM: Int = 3   //大码
}
