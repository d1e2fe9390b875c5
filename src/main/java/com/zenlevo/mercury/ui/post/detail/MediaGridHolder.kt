/*
 * A list item that holds the media shown in a grid, along with the image providers passed in with
 * it.
 */
package com.zenlevo.mercury.ui.post.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercurymodel.Media

class MediaGridHolder(val mediaList: List<Media>, providers: List<ImageProvider>) :
    ListItemHolder() {
    val providers: List<ImageProvider> = providers
}
