/*
 * Describes a floating window by its type, a factory that builds its views and a function mapping
 * a Rect and Size to its origin Point.
 */
package com.zenlevo.hermes.view

import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.view.View

data class FloatingWindowTask(
    val type: Int,
    val viewProvider: () -> Views,
    val originProvider: (Rect, Size) -> Point
) {
    data class Views(
        val root: View,
        val startViews: List<View> = listOf(),
        val endViews: List<View> = listOf(),
        val nonStartViews: List<View> = listOf(),
        val nonEndViews: List<View> = listOf()
    )
}
