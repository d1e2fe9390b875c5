/*
 * Immutable inset snapshot; every field defaults to zero or false.
 */
package com.zenlevo.mercury.utils

data class Insets(
    val statusBarTop: Int = 0,
    val bottom: Int = 0,
    val top: Int = 0,
    val imeBottom: Int = 0,
    val imeShown: Boolean = false,
)
