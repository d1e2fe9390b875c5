/*
 * Declares two image-tap callbacks, one taking a media list and one taking image providers plus
 * string-keyed media owners; both return a Boolean and default objectId and uid to 0.
 */
package com.zenlevo.mercury.ui.post

import android.widget.ImageView

import com.zenlevo.mercury.ui.common.MediaOwner
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercurymodel.Media

interface ImageClickReceiver {
    fun onClickImage(sender: ImageView, position: Int, mediaList: List<Media>, objectId: Long = 0L, uid: Long = 0L) : Boolean

    fun onClickImage(sender: ImageView, position: Int, imageProviderList: List<ImageProvider>, mediaOwnerMap: Map<String, MediaOwner>, objectId: Long = 0L, uid: Long = 0L) : Boolean
}
