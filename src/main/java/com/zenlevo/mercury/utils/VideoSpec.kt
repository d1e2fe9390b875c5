/*
 * Groups a bit rate, I-frame interval and frame rate as one value.
 */
package com.zenlevo.mercury.utils

data class VideoSpec(
    val bitRate: Int,
    val iFrameInterval: Int,
    val frameRate: Int
)
