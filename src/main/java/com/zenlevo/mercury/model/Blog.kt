/*
 * Models a server post as an immutable value that is both a ModelObject and a Parcelable.
 * Parceling is hand-written: writeToParcel and CREATOR must list the fields in the same order, and
 * the nested Extensions does the same for its three fields. contentStatus, objectUniqueId and
 * objectPath are derived from blogId and extensions. displayTrueCover decides by viewer whether
 * the cover is shown, and Factory builds an empty post from an id alone.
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
 * A post as the server sends it; objectType is 2 for a post, 26 and 37 for the other kinds that
 * are stored as Blog (a chat announcement among them). The parcel layout is positional: every
 * field goes through writeValue and comes back in the same order.
 */
data class Blog(
    val blogId: Long = 0L,
    val objectType: Int = 2,
    val threadId: Long = 0L,
    val circleId: Long = 0L,
    override val status: Int = 1,
    override val uid: Long = 0L,
    val author: User? = null,
    val title: String? = null,
    val content: String? = null,
    val richFormat: RichFormat? = null,
    val cover: Media? = null,
    val mediaList: List<Media>? = null,
    val pollList: List<Poll>? = null,
    val reactionCountList: List<CommonReaction>? = null,
    val notification: SubscribeObjectUpdateModel.Extensions? = null,
    val extensions: Extensions? = null,
) : Parcelable, ModelObject {

    /**
     * Whether any of the post's notifications (likes, comments, comments on my comments) is on.
     */
    val subscribeOrNot: Boolean
        get() = notification?.let {
            // Each flag is a nullable Boolean compared with true, so a null flag counts as off.
            // When notification is null the let yields null, and the outer == true makes the
            // result false.
            it.receivePostLike == true || it.receivePostComment == true || it.receivePostOnlyMyComment == true
        } == true

    /** Extra fields of a post: the image an announcement pops up with, its content status. */
    data class Extensions(
        val contentStatus: Int? = null,
        val popupImage: Media? = null,
        val hasPoll: Boolean? = null,
    ) : Parcelable {
        /**
         * writeValue writes a type tag before each value and accepts null, so createFromParcel can
         * read the fields back with readValue in this same order. A new field has to be appended
         * in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(contentStatus)
            dest.writeValue(popupImage)
            dest.writeValue(hasPoll)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = object : Parcelable.Creator<Extensions> {
                override fun createFromParcel(parcel: Parcel): Extensions {
                    // The class loader lets readValue resolve Parcelable values such as Media.
                    val loader = Extensions::class.java.classLoader
                    // The arguments are positional and match writeToParcel: contentStatus,
                    // popupImage, hasPoll. A value of another type in a slot fails its cast with
                    // ClassCastException.
                    return Extensions(
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Media?,
                        parcel.readValue(loader) as Boolean?,
                    )
                }

                override fun newArray(size: Int): Array<Extensions?> = arrayOfNulls(size)
            }
        }
    }

    object Factory : ModelObjectFactory {
        /**
         * This is an empty post known only by its id. All other fields keep their defaults, for
         * example objectType 2 and status 1.
         */
        override fun create(objectId: Long) = Blog(blogId = objectId)
    }

    /**
     * A missing extensions object and a null contentStatus both give 1, the same default as
     * status.
     */
    override val contentStatus: Int get() = extensions?.contentStatus ?: 1
    override val objectUniqueId: Long get() = blogId
    // For post 42 this is "blog/42".
    override val objectPath: String get() = "blog/$objectUniqueId"

    /**
     * The cover itself (not its thumbnails). While the post or its content is disabled, only its
     * author sees it.
     */
    fun displayTrueCover(loggedInUserId: Long): Media? =
        if (isObjectOrContentDisabled && loggedInUserId != uid) null else cover

    /**
     * Ids and counts use writeLong/writeInt, strings use writeString (null allowed), and every
     * object or list uses writeValue. CREATOR must read each one with the matching call in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(blogId)
        dest.writeInt(objectType)
        dest.writeLong(threadId)
        dest.writeLong(circleId)
        dest.writeInt(status)
        dest.writeLong(uid)
        dest.writeValue(author)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeValue(richFormat)
        dest.writeValue(cover)
        dest.writeValue(mediaList)
        dest.writeValue(pollList)
        dest.writeValue(reactionCountList)
        dest.writeValue(notification)
        dest.writeValue(extensions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Blog> = object : Parcelable.Creator<Blog> {
            // The casts to generic lists are unchecked because readValue returns a plain list. A
            // wrong element type would only surface as ClassCastException when an element is used.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Blog {
                val loader = Blog::class.java.classLoader
                // Named arguments make the read order visible; it must track writeToParcel line
                // for line.
                return Blog(
                    blogId = parcel.readLong(),
                    objectType = parcel.readInt(),
                    threadId = parcel.readLong(),
                    circleId = parcel.readLong(),
                    status = parcel.readInt(),
                    uid = parcel.readLong(),
                    author = parcel.readValue(loader) as User?,
                    title = parcel.readString(),
                    content = parcel.readString(),
                    richFormat = parcel.readValue(loader) as RichFormat?,
                    cover = parcel.readValue(loader) as Media?,
                    mediaList = parcel.readValue(loader) as List<Media>?,
                    pollList = parcel.readValue(loader) as List<Poll>?,
                    reactionCountList = parcel.readValue(loader) as List<CommonReaction>?,
                    notification = parcel.readValue(loader) as SubscribeObjectUpdateModel.Extensions?,
                    extensions = parcel.readValue(loader) as Extensions?,
                )
            }

            override fun newArray(size: Int): Array<Blog?> = arrayOfNulls(size)
        }
    }
}
