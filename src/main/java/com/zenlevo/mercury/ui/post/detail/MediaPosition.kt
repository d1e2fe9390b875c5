/*
 * Pairs a nearest offset with an across flag; holds no logic.
 */
package com.zenlevo.mercury.ui.post.detail

class MediaPosition(
    val nearestOffset: Int,
    val across: Boolean
)
