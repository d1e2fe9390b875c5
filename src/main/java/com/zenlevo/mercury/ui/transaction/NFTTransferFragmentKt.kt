/*
 * Parses a nullable string to Int, giving 0 for null or unparsable text.
 */
@file:JvmName("NFTTransferFragmentKt")

package com.zenlevo.mercury.ui.transaction

fun String?.safeToInteger() = try {
    this?.toInt() ?: 0
} catch (e: Exception) {
    0
}
