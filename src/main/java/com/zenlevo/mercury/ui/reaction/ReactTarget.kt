/*
 * Identifies what a reaction is attached to. The constructor is private, so the factories are the
 * only way to build one. Each factory fixes the objectType code and, where given, stores an owner
 * or creator id in parentId, leaving the other fields at zero.
 */
package com.zenlevo.mercury.ui.reaction

class ReactTarget private constructor(
    val objectType: Int,
    val objectId: Long,
    val parentType: Int = 0,
    val parentId: Long = 0L,
    val uid: Long = 0L,
) {
    companion object {
        fun user(userId: Long) = ReactTarget(4, userId)
        /**
         * The uid argument is stored as parentId here, not in the uid field.
         */
        fun circleAnnouncement(blogId: Long, uid: Long) = ReactTarget(
            37,
            blogId,
            parentId = uid,
        )

        fun announcement(blogId: Long, uid: Long) = ReactTarget(
            26,
            blogId,
            parentId = uid,
        )

        fun blog(blogId: Long, creatorId: Long = 0L) =
            ReactTarget(2, blogId, parentId = creatorId)

        fun nft(nftId: Long, creatorId: Long = 0L) =
            ReactTarget(53, nftId, parentId = creatorId)

        fun giftBox(giftBoxId : Long) =
            ReactTarget(67, giftBoxId)
        /**
         * This overload also sets parentType to 7 and puts messageId into parentId.
         */
        fun giftBox(giftBoxId : Long, messageId: Long) =
            ReactTarget(67, giftBoxId, 7, messageId)
    }
}
