/*
 * Holds a width and a height as whole numbers.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class PwaSize(
    val width: Int,
    val height: Int,
)
