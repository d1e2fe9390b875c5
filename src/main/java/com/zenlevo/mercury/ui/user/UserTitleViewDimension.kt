/*
 * Integer size presets for the flash extensions; skip matches no branch.
 */
package com.zenlevo.mercury.ui.user

object UserTitleViewDimension {
    const val skip = -1
    const val tiny = 0
    const val small = 1
    const val middle = 2
    const val big = 3
}
