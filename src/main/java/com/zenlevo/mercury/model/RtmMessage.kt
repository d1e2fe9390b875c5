/*
 * RtmMessage and its nested Ref and Extensions are Parcelable data holders for real-time channel
 * messages, each with a writer and a CREATOR that mirror each other. writeValue tags every value
 * with its runtime type, so nulls and boxed numbers round-trip without separate presence flags,
 * and readValue returns them untyped for a cast. Ref and Extensions rebuild through positional
 * constructor calls, so their parameter order must match their write order. RtmMessage writes its
 * non-null header fields raw and the rest tagged, and a nested replyMessage makes its flattening
 * recurse.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

/**
 * A message of the real-time channel, as the server sends it: chat messages and control signals
 * (type, see RtmMessageType), with their ref (the item a signal points at) and extensions. The
 * parcel layout is positional: every field goes through writeValue and comes back in the same
 * order.
 */
data class RtmMessage(
    val type: Int = 0,
    val threadId: Long = 0L,
    val messageId: Long = 0L,
    val uid: Long = 0L,
    val seqId: Long = 0L,
    val status: Int = 0,
    val createdTime: Long? = null,
    val content: String? = null,
    val richFormat: RichFormat? = null,
    val author: User? = null,
    val role: Role? = null,
    val media: Media? = null,
    val ref: Ref? = null,
    val extensions: Extensions? = null,
    val sticker: Sticker? = null,
    val dice: Dice? = null,
    val poll: Poll? = null,
    val chatAnnouncement: Blog? = null,
    val nft: NFT? = null,
    val merch: Merch? = null,
    val userTreasureList: List<UserCollection>? = null,
    val userTreasureOwner: User? = null,
    val bubbleMedia: Media? = null,
    val bubbleTextColor: String? = null,
    val bubbleNftId: Long? = null,
    val userList: List<User>? = null,
    val memberList: List<TalkingMember>? = null,
    val roleList: List<Role>? = null,
    val rolePlayMode: Int? = null,
    val threadActivityType: Int? = null,
    val threadActivityId: Long? = null,
    val applyCount: Int? = null,
    val onlineMemberCount: Int? = null,
    val asSummary: Boolean? = null,
    val replyId: Long? = null,
    val bubbleColor: String? = null,
    val parentId: Long? = null,
    val replyMessage: RtmMessage? = null,
    val reactionList: List<MessageReaction>? = null,
) : Parcelable {

    /** The content status from the extensions; 1 (visible) when they carry none. */
    val contentStatus: Int get() = extensions?.contentStatus ?: 1

    /** The text shown as the thread's latest message. */
    fun peekContent(): String? = content


    /** What a control signal points at: the played item, the stream, the countdowns. */
    data class Ref(
        val itemId: Long? = null,
        val playItem: PlayItem? = null,
        val nowPlayingInfo: NowPlayingInfo? = null,
        val auxUid: Long? = null,
        val auxStreamId: String? = null,
        val skipSecLeft: Int? = null,
        val countDownOfClose: Int? = null,
        val activityLastActiveTime: Long? = null,
        val engineVendor: Int? = null,
        val matchBothJoinedTime: Long? = null,
    ) : Parcelable {
        /**
         * Ten values are written in declaration order. createFromParcel passes them positionally,
         * so a new field has to go at the same spot in this list and in the constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Example: itemId 5L writes a Long tag then 5, and null writes only the null tag.
            dest.writeValue(itemId)
            dest.writeValue(playItem)
            dest.writeValue(nowPlayingInfo)
            dest.writeValue(auxUid)
            // The string goes through writeValue, so it carries a type tag; it must be read with
            // readValue, not readString.
            dest.writeValue(auxStreamId)
            dest.writeValue(skipSecLeft)
            dest.writeValue(countDownOfClose)
            dest.writeValue(activityLastActiveTime)
            dest.writeValue(engineVendor)
            dest.writeValue(matchBothJoinedTime)
        }

        /**
         * 0 means no file descriptors are among the contents.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ref> = object : Parcelable.Creator<Ref> {
                override fun createFromParcel(parcel: Parcel): Ref {
                    // Ref's class loader resolves Parcelable classes such as PlayItem and
                    // NowPlayingInfo while they are read back.
                    val loader = Ref::class.java.classLoader
                    // Each cast throws ClassCastException if the value read has another type,
                    // which is what a misaligned layout produces, e.g. an Int where a Long is
                    // expected.
                    return Ref(
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as PlayItem?,
                        parcel.readValue(loader) as NowPlayingInfo?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as String?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Long?,
                    )
                }

                // Returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<Ref?> = arrayOfNulls(size)
            }
        }
    }

    /** The extra fields of a message; contentStatus 9 marks it disabled. */
    data class Extensions(
        val roleId: Long? = null,
        val contentStatus: Int? = null,
        val stickerId: Long? = null,
        val diceId: Long? = null,
        val diceSideId: Int? = null,
        val pollId: Long? = null,
        val containsUnregisteredMention: Boolean? = null,
        val shareObjectType: Int? = null,
        val shareObjectId: Long? = null,
        val argument: Boolean? = null,
        val apiMsg: String? = null,
        val errorMsg: String? = null,
        val matchRate: Float? = null,
        val matchMessageInfo: List<MatchMessageInfo>? = null,
        val friendshipLevel: Int? = null,
        val roleAction: Int? = null,
        val roleActionSource: Int? = null,
        val roleContentStatus: Int? = null,
        val isCharacter: Boolean? = null,
        val activityAutomaticEnded: Boolean? = null,
        val stickerUid: Long? = null,
        val atMentionAll: Boolean? = null,
    ) : Parcelable {
        /**
         * Twenty-two values are written in declaration order, and the reader passes exactly
         * twenty-two positional arguments in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(roleId)
            // This value feeds RtmMessage.contentStatus; when it is null, that getter falls back
            // to 1.
            dest.writeValue(contentStatus)
            dest.writeValue(stickerId)
            dest.writeValue(diceId)
            dest.writeValue(diceSideId)
            dest.writeValue(pollId)
            dest.writeValue(containsUnregisteredMention)
            dest.writeValue(shareObjectType)
            dest.writeValue(shareObjectId)
            dest.writeValue(argument)
            dest.writeValue(apiMsg)
            dest.writeValue(errorMsg)
            // A Float is tagged like the other boxed values, so a null matchRate round-trips.
            dest.writeValue(matchRate)
            // writeValue writes the list's length and then each element by its own type; readValue
            // returns an ArrayList, which is cast back unchecked.
            dest.writeValue(matchMessageInfo)
            dest.writeValue(friendshipLevel)
            dest.writeValue(roleAction)
            dest.writeValue(roleActionSource)
            dest.writeValue(roleContentStatus)
            dest.writeValue(isCharacter)
            dest.writeValue(activityAutomaticEnded)
            dest.writeValue(stickerUid)
            dest.writeValue(atMentionAll)
        }

        /**
         * 0 means no file descriptors are among the contents.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = object : Parcelable.Creator<Extensions> {
                // The suppression covers the List<MatchMessageInfo>? cast, whose element type
                // cannot be checked at runtime.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Extensions {
                    // The class loader resolves MatchMessageInfo and any other Parcelable element
                    // read here.
                    val loader = Extensions::class.java.classLoader
                    // The arguments are positional: swapping two adjacent parameters of the same
                    // type, such as the four Int role fields, would go unnoticed at runtime.
                    return Extensions(
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as String?,
                        parcel.readValue(loader) as String?,
                        parcel.readValue(loader) as Float?,
                        parcel.readValue(loader) as List<MatchMessageInfo>?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Boolean?,
                    )
                }

                // Returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<Extensions?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The first six fields are non-null and written raw with writeInt and writeLong, matching
     * readInt and readLong. Every later field is nullable and goes through writeValue or
     * writeString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(threadId)
        dest.writeLong(messageId)
        dest.writeLong(uid)
        dest.writeLong(seqId)
        dest.writeInt(status)
        dest.writeValue(createdTime)
        // writeString handles null itself, and readString gives it back as null.
        dest.writeString(content)
        dest.writeValue(richFormat)
        dest.writeValue(author)
        dest.writeValue(role)
        dest.writeValue(media)
        // Ref is Parcelable, so writeValue records its class name and then runs Ref.writeToParcel.
        // Reading it back needs a loader that can find Ref.
        dest.writeValue(ref)
        // Extensions are embedded the same way, with their own twenty-two-value layout inside this
        // one.
        dest.writeValue(extensions)
        dest.writeValue(sticker)
        dest.writeValue(dice)
        dest.writeValue(poll)
        dest.writeValue(chatAnnouncement)
        // The NFT's own positional layout is nested here, so a change there is carried inside
        // every parcelled RtmMessage.
        dest.writeValue(nft)
        dest.writeValue(merch)
        dest.writeValue(userTreasureList)
        dest.writeValue(userTreasureOwner)
        dest.writeValue(bubbleMedia)
        // bubbleTextColor is written untagged with writeString, so the reader must use readString
        // at this position.
        dest.writeString(bubbleTextColor)
        dest.writeValue(bubbleNftId)
        dest.writeValue(userList)
        dest.writeValue(memberList)
        dest.writeValue(roleList)
        dest.writeValue(rolePlayMode)
        dest.writeValue(threadActivityType)
        dest.writeValue(threadActivityId)
        dest.writeValue(applyCount)
        dest.writeValue(onlineMemberCount)
        dest.writeValue(asSummary)
        dest.writeValue(replyId)
        // bubbleColor is also untagged, unlike parentId on each side of it.
        dest.writeString(bubbleColor)
        dest.writeValue(parentId)
        // The nested message runs its own writeToParcel, so a chain of replies is flattened one
        // level per reply until a null replyMessage.
        dest.writeValue(replyMessage)
        // This is the last value, so a field appended after it must be read after reactionList.
        dest.writeValue(reactionList)
    }

    override fun describeContents(): Int = 0

    /**
     * buildForwardMessage leaves messageId 0, status 0 and createdTime null. A null stickerId
     * gives null extensions, so contentStatus reads 1.
     */
    companion object {
        /**
         * An outgoing message forwarded by senderId: seqId orders it in the thread, and a sticker
         * id (for a sticker message) goes into the extensions.
         */
        fun buildForwardMessage(
            seqId: Long,
            senderId: Long,
            threadId: Long,
            author: User?,
            type: Int,
            content: String?,
            media: Media?,
            bubbleColor: String?,
            stickerId: Long? = null,
        ): RtmMessage = RtmMessage(
            type = type,
            threadId = threadId,
            uid = senderId,
            seqId = seqId,
            content = content,
            author = author,
            media = media,
            extensions = stickerId?.let { Extensions(stickerId = it) },
            bubbleColor = bubbleColor,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RtmMessage> = object : Parcelable.Creator<RtmMessage> {
            // The suppression covers the casts of the List-typed fields, whose element types
            // cannot be checked at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RtmMessage {
                // One class loader is shared by every readValue below to resolve the nested
                // Parcelable types.
                val loader = RtmMessage::class.java.classLoader
                // Named arguments are evaluated in the order written, so this list sets the read
                // order. It matches writeToParcel line for line, including the readString calls
                // for content, bubbleTextColor and bubbleColor.
                return RtmMessage(
                    type = parcel.readInt(),
                    threadId = parcel.readLong(),
                    messageId = parcel.readLong(),
                    uid = parcel.readLong(),
                    seqId = parcel.readLong(),
                    status = parcel.readInt(),
                    createdTime = parcel.readValue(loader) as Long?,
                    content = parcel.readString(),
                    richFormat = parcel.readValue(loader) as RichFormat?,
                    author = parcel.readValue(loader) as User?,
                    role = parcel.readValue(loader) as Role?,
                    media = parcel.readValue(loader) as Media?,
                    ref = parcel.readValue(loader) as Ref?,
                    extensions = parcel.readValue(loader) as Extensions?,
                    sticker = parcel.readValue(loader) as Sticker?,
                    dice = parcel.readValue(loader) as Dice?,
                    poll = parcel.readValue(loader) as Poll?,
                    chatAnnouncement = parcel.readValue(loader) as Blog?,
                    nft = parcel.readValue(loader) as NFT?,
                    merch = parcel.readValue(loader) as Merch?,
                    userTreasureList = parcel.readValue(loader) as List<UserCollection>?,
                    userTreasureOwner = parcel.readValue(loader) as User?,
                    bubbleMedia = parcel.readValue(loader) as Media?,
                    bubbleTextColor = parcel.readString(),
                    bubbleNftId = parcel.readValue(loader) as Long?,
                    userList = parcel.readValue(loader) as List<User>?,
                    memberList = parcel.readValue(loader) as List<TalkingMember>?,
                    roleList = parcel.readValue(loader) as List<Role>?,
                    rolePlayMode = parcel.readValue(loader) as Int?,
                    threadActivityType = parcel.readValue(loader) as Int?,
                    threadActivityId = parcel.readValue(loader) as Long?,
                    applyCount = parcel.readValue(loader) as Int?,
                    onlineMemberCount = parcel.readValue(loader) as Int?,
                    asSummary = parcel.readValue(loader) as Boolean?,
                    replyId = parcel.readValue(loader) as Long?,
                    bubbleColor = parcel.readString(),
                    parentId = parcel.readValue(loader) as Long?,
                    replyMessage = parcel.readValue(loader) as RtmMessage?,
                    reactionList = parcel.readValue(loader) as List<MessageReaction>?,
                )
            }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<RtmMessage?> = arrayOfNulls(size)
        }
    }
}
