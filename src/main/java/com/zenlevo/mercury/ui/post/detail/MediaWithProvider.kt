/*
 * Pairs one editing media item with the image provider that displays it.
 */
package com.zenlevo.mercury.ui.post.detail

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.common.view.ImageProvider

data class MediaWithProvider(val media: EditingMedia, val provider: ImageProvider)
