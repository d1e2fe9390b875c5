/*
 * Callbacks to report that content was viewed, for one media id or several.
 */
package com.zenlevo.mercury.ui.post.detail

interface NSFWEvent {
    fun onViewContent(mediaId: Long)
    fun onViewContent(mediaIdList: List<Long>)
}
