package com.zenlevo.mercury.ui.post.detail

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.loop
import com.zenlevo.mercury.utils.LinkImageProvider
import com.zenlevo.mercurymodel.Media

class MediaTileHolder(
    val media: Media,
    val provider: ImageProvider?,
    val viewHeight: Int,
    val bitmap: LiveData<*>
) : ListItemHolder() {
    /**
     * link is null whenever provider is null. bitmap is untyped, so readers must cast its value.
     */
    val link = provider?.loop { (this as? LinkImageProvider)?.link }
}
