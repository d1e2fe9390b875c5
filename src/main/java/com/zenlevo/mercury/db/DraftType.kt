/*
 * Integer constants naming draft kinds; fixed values 0, 1 and 2.
 */
package com.zenlevo.mercury.db

object DraftType {
    const val CONTENT = 0
    const val PETTY_BOURGEOISIE_CONTENT = 1
    const val MIDDLE_CLASS = 2
}
