package com.zenlevo.mercury.ui.common

import media.MediaPart

/**
 * Pairs the main media part with an optional cover, which may be null.
 */
data class LocalFileInfo(
    val mainPart: MediaPart,
    val coverPart: MediaPart?
)
