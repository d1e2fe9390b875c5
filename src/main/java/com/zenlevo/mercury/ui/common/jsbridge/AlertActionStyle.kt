/*
 * String values naming the cancel and destructive alert action styles.
 */
package com.zenlevo.mercury.ui.common.jsbridge

object AlertActionStyle {
    const val CANCEL = "cancel"
    const val DESTRUCTIVE = "destructive"
}
