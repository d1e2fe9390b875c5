package com.zenlevo.mercury.ui.post.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.loop
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.utils.LinkImageProvider
import com.zenlevo.mercury.utils.px

class MediaHolder(
    val media: EditingMedia,
    val provider: ImageProvider = media.toImageProvider(),
    val playerProvider: MediaPlayerProvider? = null,
    override val variant: Int = 0,
    val showVolumeButton: Boolean = true,
    val horizontalMargin: Int = 18.px,
    val cornerRadius: Float = 10.px.toFloat(),
    val specifiedRatio: Float = -1f,
    val showVideoIndicator: Boolean = true
) : ListItemHolder() {
    val link = provider.loop { (this as? LinkImageProvider)?.link }

    /**
     * The uploaded mediaId is the identity. Two holders without uploaded media both give null
     * here, so they count as the same item.
     */
    override fun areItemsTheSame(other: ListItemHolder) =
        media.uploadedMedia?.mediaId == (other as? MediaHolder)?.media?.uploadedMedia?.mediaId

    /**
     * This uses the same key as areItemsTheSame, so changing provider, margins, ratio or flags
     * alone does not mark the item as changed.
     */
    override fun areContentsTheSame(other: ListItemHolder) =
        media.uploadedMedia?.mediaId == (other as? MediaHolder)?.media?.uploadedMedia?.mediaId

    /**
     * Only videos get container scroll callbacks.
     */
    override fun shouldListenToOnContainerScrolled(): Boolean {
        return media.isVideo
    }
}
