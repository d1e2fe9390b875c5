package com.zenlevo.hermes.view

import ContentHolder.OriginProvider
import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd
import android.view.View

data class FloatingWindowTask(
    val type: Int,
    val viewProvider: Bq0hZHe4xM8Cd,
    val originProvider: OriginProvider
) {
    /**
     * Root view plus optional view groups, each empty unless given.
     */
    data class Views(
        val root: View,
        val startViews: List<View> = listOf(),
        val endViews: List<View> = listOf(),
        val nonStartViews: List<View> = listOf(),
        val nonEndViews: List<View> = listOf()
    )
}
