/*
 * Data-binding setter that chooses the reaction target for a blog and passes its reaction counts
 * to the limited flexbox view; a null blog changes nothing.
 */
@file:JvmName("CommonReactionLimitedFlexboxViewKt")

package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.ui.reaction.ReactTarget

fun CommonReactionLimitedFlexboxView.binding_setReactionList(value: Blog?) {
    value?.apply {
        // A nonzero threadId wins over circleId: threadId 5 with circleId 9 gives an announcement
        // target.
        when {
            threadId == 0L && circleId == 0L -> {
                setLimitedReactionList(reactionCountList, ReactTarget.blog(blogId, uid))
            }
            threadId != 0L -> {
                setLimitedReactionList(reactionCountList, ReactTarget.announcement(blogId, uid))
            }
            else -> {
                setLimitedReactionList(reactionCountList, ReactTarget.circleAnnouncement(blogId, uid))
            }
        }
    }
}
