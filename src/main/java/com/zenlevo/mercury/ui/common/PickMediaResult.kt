/*
 * Models the outcome of a media pick as a sealed hierarchy, where only Error and PICKED carry
 * data.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.db.LocalMedia

sealed class PickMediaResult{
    object GRANTED : PickMediaResult()
    object CANCELLED : PickMediaResult()
    object DELETED : PickMediaResult()
    object RESET : PickMediaResult()
    object IMAGES : PickMediaResult()
    class Error(val ex : Exception) : PickMediaResult()
    data class PICKED(
        val mediaList : List<LocalMedia>,
    ) : PickMediaResult()

    /**
     * Null unless this is PICKED with a non-empty list; then it is the first item.
     */
    fun getPickedMedia() = if(this is PICKED) mediaList.firstOrNull() else null
    val pickedMediaList get() = if(this  is PICKED) mediaList else null
}
