/*
 * Models a comment, with optional media, reactions, reply details and nested sub-comments, as a
 * ModelObject that can be passed through an Android Parcel. writeToParcel writes every field in
 * one fixed order, and createFromParcel reads them back in that same order, so any change to one
 * side must be mirrored in the other. Nested comments go through the same pair recursively. The
 * ModelObject identity, path and content status all come from commentId and extensions. Factory
 * builds a bare comment from just an id.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.ModelObjectFactory
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.User

/**
 * isPinned is the only var, so it can change after construction, and because it is a constructor
 * property it still takes part in data-class equals and hashCode.
 */
data class Comment(
    val commentId: Long = 0L,
    override val status: Int = 1,
    val parentId: Long = 0L,
    val replyId: Long = 0L,
    val circleId: Long? = null,
    override val uid: Long = 0L,
    val author: User? = null,
    val content: String? = null,
    val mediaList: List<Media>? = null,
    val richFormat: RichFormat? = null,
    val commentType: Int = 0,
    val votesCount: Int? = null,
    val createdTime: Long? = null,
    val votedValue: Int? = null,
    val rating: Float? = null,
    val parentType: Int? = null,
    val reactionCountList: List<CommonReaction>? = null,
    val subComments: List<Comment> = emptyList(),
    val subCommentsCount: Int = 0,
    val extensions: Extensions? = null,
    var isPinned: Boolean = false
) : ModelObject, Parcelable {
    /**
     * commentType defaults to 0, which matches none of these constants.
     */
    object Type {
        const val TEXT = 1
        const val IMAGE = 2
        const val VIDEO = 3
    }

    /**
     * The contentStatus default of 1 matches the fallback that Comment.contentStatus uses when
     * extensions is null.
     */
    data class Extensions(
        val replyToUid: Long = 0,
        val replyToUser: User? = null,
        val contentStatus: Int = 1
    ) :
        Parcelable {
        /**
         * Writes a long, a parcelable and an int, in the order that createFromParcel below reads
         * them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(replyToUid)
            parcel.writeParcelable(replyToUser, flags)
            parcel.writeInt(contentStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Extensions> {
            override fun createFromParcel(parcel: Parcel): Extensions {
                return Extensions(
                    parcel.readLong(),
                    parcel.readParcelable(Extensions::class.java.classLoader),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Extensions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Identity follows commentId, so commentId 42 gives objectPath "comment/42".
     */
    override val objectUniqueId: Long
        get() = commentId

    override val objectPath: String
        get() = "comment/$objectUniqueId"

    override val contentStatus: Int
        get() = extensions?.contentStatus ?: 1

    /**
     * The write order here is the wire layout, and createFromParcel must consume it argument by
     * argument in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(commentId)
        parcel.writeInt(status)
        parcel.writeLong(parentId)
        parcel.writeLong(replyId)
        // Nullable values are written as a presence flag followed by the value when present
        if (circleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(circleId)
        }
        parcel.writeLong(uid)
        parcel.writeParcelable(author, flags)
        parcel.writeString(content)
        // A list is written as a presence flag, then its size, then each element. A null list
        // writes only 0, while an empty list writes 1 and then 0, so the reader can tell the two
        // apart.
        if (mediaList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaList.size)
            mediaList.forEach { media ->
                parcel.writeParcelable(media, flags)
            }
        }
        parcel.writeParcelable(richFormat, flags)
        parcel.writeInt(commentType)
        if (votesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(votesCount)
        }
        if (createdTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        }
        if (votedValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(votedValue)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        if (parentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentType)
        }
        if (reactionCountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reactionCountList.size)
            // Each reaction writes itself inline through its own writeToParcel rather than through
            // writeParcelable, so the reader has to call CommonReaction.CREATOR directly instead
            // of readParcelable.
            reactionCountList.forEach { reaction ->
                reaction.writeToParcel(parcel, flags)
            }
        }
        // subComments is never null, so no flag is written. Each child writes its full layout
        // recursively: two sub-comments write 2 and then both complete comments.
        parcel.writeInt(subComments.size)
        subComments.forEach { it.writeToParcel(parcel, flags) }
        // Written separately from the list size, so the stored count can differ from the number of
        // sub-comments actually carried.
        parcel.writeInt(subCommentsCount)
        if (extensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extensions.writeToParcel(parcel, flags)
        }
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (isPinned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only replyId is checked; parentId has no effect on this flag.
     */
    val isSubcomment: Boolean
        get() = replyId != 0L

    companion object CREATOR : Parcelable.Creator<Comment> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each inline readInt() presence
         * flag is consumed just before the value it guards, which keeps the reads aligned with
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readParcelable(Comment::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<Media>().apply {
                    val mediaSize = parcel.readInt()
                    repeat(mediaSize) {
                        // The !! throws if a media entry reads back as null.
                        add(parcel.readParcelable<Media>(Comment::class.java.classLoader)!!)
                    }
                },
                parcel.readParcelable(Comment::class.java.classLoader),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<CommonReaction>().apply {
                    val reactionCount = parcel.readInt()
                    repeat(reactionCount) {
                        add(CommonReaction.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Comment>().apply {
                    val count = parcel.readInt()
                    repeat(count) {
                        // Recurses for each nested comment, reading back the layout that
                        // subComments.forEach wrote.
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Extensions.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

    object Factory : ModelObjectFactory {
        /**
         * Every other field keeps its default, so create(7) gives commentId 7, status 1, no author
         * and empty subComments.
         */
        override fun create(objectId: Long): Comment {
            return Comment(commentId = objectId)
        }
    }
}
