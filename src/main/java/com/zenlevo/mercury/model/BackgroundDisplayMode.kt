/*
 * Integer codes for two background display modes: fill is 0 and fit is 1.
 */
package com.zenlevo.mercury.model

object BackgroundDisplayMode {
    const val fill = 0
    const val fit = 1
}
