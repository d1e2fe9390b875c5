/*
 * Pairs the media being edited with its scene string and a callback that receives the resulting
 * Media.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercurymodel.Media

data class MediaUploadJob(
    val media: EditingMedia,
    val scene: String,
    val onFinish: (Media) -> Unit,
)
