/*
 * Chooses the reaction target kind for a blog from its ids and hands its reaction list to
 * setReactionList; a null blog changes nothing.
 */
@file:JvmName("CommonReactionFlexboxViewKt")

package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.ui.reaction.ReactTarget

fun CommonReactionFlexboxView.binding_setBlogReactionList(blog : Blog?){
      blog?.also{
            when {
                  it.threadId == 0L && it.circleId == 0L -> {
                        setReactionList(
                              blog.reactionCountList,
                              ReactTarget.blog(blog.blogId, blog.uid))
                  }

                  // A nonzero threadId wins whatever circleId is, so the circle branch below needs
                  // threadId 0 and circleId nonzero.
                  it.threadId != 0L -> {
                        setReactionList(
                              blog.reactionCountList,
                              ReactTarget.announcement(blog.blogId, blog.uid))
                  }

                  else -> {
                        setReactionList(
                              blog.reactionCountList,
                              ReactTarget.circleAnnouncement(blog.blogId, blog.uid))
                  }
            }
      }
}
