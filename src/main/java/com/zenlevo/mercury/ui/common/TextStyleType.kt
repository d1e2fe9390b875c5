/*
 * Integer codes 1 to 3 for the regular, medium and bold DIN styles.
 */
package com.zenlevo.mercury.ui.common

object TextStyleType {
    const val DIN_REGULAR = 1
    const val DIN_MEDIUM = 2
    const val DIN_BOLD = 3
}
