/*
 * Gives any implementer default NSFWEvent handling that forwards each media id, singly or from a
 * list, to its nsfwContainer.
 */
package com.zenlevo.mercury.utils

import com.zenlevo.mercury.ui.post.detail.NSFWEvent

interface NSFWProvider:NSFWEvent {

    val nsfwContainer: NSFWContainer
    override fun onViewContent(mediaId: Long) {
        nsfwContainer.onViewContent(mediaId)
    }

    override fun onViewContent(mediaIdList: List<Long>) {
        for (mediaId in mediaIdList){
            nsfwContainer.onViewContent(mediaId)
        }
    }
}
