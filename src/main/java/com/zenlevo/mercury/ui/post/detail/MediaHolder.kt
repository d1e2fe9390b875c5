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
     * The uploaded mediaId is the identity. Media that is not uploaded yet is compared by the
     * media itself.
     */
    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        val otherMedia = (other as? MediaHolder)?.media ?: return false
        val id = media.uploadedMedia?.mediaId ?: return media == otherMedia
        return id == otherMedia.uploadedMedia?.mediaId
    }

    /**
     * This compares the media, so changing provider, margins, ratio or flags
     * alone does not mark the item as changed.
     */
    override fun areContentsTheSame(other: ListItemHolder) =
        media == (other as? MediaHolder)?.media

    /**
     * Only videos get container scroll callbacks.
     */
    override fun shouldListenToOnContainerScrolled(): Boolean {
        return media.isVideo
    }
}
