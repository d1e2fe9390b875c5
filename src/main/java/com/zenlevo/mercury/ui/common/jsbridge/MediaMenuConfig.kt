/*
 * Media menu options: mimeTypes and maxCount are required, capture is on by default, and crop,
 * Giphy and direct choose are off.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class MediaMenuConfig(
    val mimeTypes: List<String>,
    val maxCount: Int,
    val enableCapture: Boolean = true,
    val cropAspectRatio: PwaSize? = null,
    val giphyEnable: Boolean = false,
    val directChooseIfOnlyOneSource: Boolean = false,
)
