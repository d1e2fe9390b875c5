/*
 * Integer codes for sheet options: zero for special, negative values for delete and cancel.
 */
package com.zenlevo.mercury.ui.common

object SheetType {
    const val SPECIAL = 0
    const val DELETE = -1
    const val CANCEL = -2
}
