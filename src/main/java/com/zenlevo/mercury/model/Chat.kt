/*
 * Models a server chat thread as an immutable value that is both a Container, for code that treats
 * chats like other containers, and a Parcelable for passing between components. Derived getters
 * read type, extensions, currentMemberInfo and membersSummary to answer questions such as direct
 * or group, joined or invited, party online, other member, host and display title; none of them
 * caches. Parceling is hand-written with writeInt, writeString, writeParcelable and writeValue,
 * and CREATOR must read each field back with the matching call in the same order. The nested
 * Extensions follows the same rule for its thirteen fields. Factory and the MiniChat constructor
 * build partial chats whose other fields keep their defaults.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zenlevo.mercury.ui.common.Container
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObjectFactory
import com.zenlevo.mercurymodel.User

/**
 * A chat thread as the server sends it. The host (type 1 chats aside) is level 20, listed
 * co-hosts level 10 (see ChatLevel); as a Container its admin is the host and its co-admins the
 * co-hosts. The parcel layout is positional: writeToParcel and CREATOR keep the same order.
 */
data class Chat(
    override val type: Int = 0,
    val threadId: Long = 0L,
    override val uid: Long = 0L,
    val title: String? = null,
    val icon: Media? = null,
    val content: String? = null,
    override val hostUid: Long = 0L,
    override val coHostUids: List<Long>? = null,
    override val status: Int = 1,
    val membersCount: Int? = null,
    val membersSummary: List<User>? = null,
    val targetIds: List<Long>? = null,
    val currentMemberInfo: Membership? = null,
    val extensions: Extensions? = null,
    val background: Media? = null,
    val backgroundColor: String? = null,
    val currentBubbleColor: String? = null,
    val eventTag: EventTag? = null,
    val welcomeMessage: String? = null,
    val rolesCount: Int = 0,
    val roleList: List<Role>? = null,
    val character: ChatCharacter? = null,
    val host: User? = null,
    val remark: String? = null,
    val latestMessage: RtmMessage? = null,
    val blockedMe: Boolean = false,
    val freeTalk: Boolean? = null,
    override val discoverability: Int? = null,
    override val joinPermission: Int? = null,
    override val smallNoteList: List<SmallNote>? = null,
    val prominentAnnouncement: Blog? = null,
) : Container, ChatLevel {

    /** Extra settings of the chat: activity permissions, role play and the party status. */
    data class Extensions(
        val partyOnlineCount: Int? = null,
        val partyStatus: Int? = null,
        val contentStatus: Int? = null,
        val parentCircleId: Long? = null,
        val activityType: Int? = null,
        val rolePlayMode: Int? = null,
        val rolePlayMicEnable: Boolean? = null,
        val disableAutoPlayAudio: Boolean? = null,
        val freeTalkActivityPermissionMode: Int? = null,
        val rolePlayActivityPermissionMode: Int? = null,
        val screenRoomActivityPermissionMode: Int? = null,
        val disableMembersInvite: Boolean? = null,
        // Where a matched chat came from (2 a text match, 3 a voice match).
        val source: Int? = null,
    ) : Parcelable {
        /**
         * Each field is written with writeValue in declaration order, and CREATOR reads them by
         * position. The type in each slot must therefore match: Int?, Int?, Int?, Long?, Int?,
         * Int?, Boolean?, Boolean?, Int?, Int?, Int?, Boolean?, Int?.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(partyOnlineCount)
            dest.writeValue(partyStatus)
            dest.writeValue(contentStatus)
            // parentCircleId is the only Long here. writeValue tags it as a long, so reading it
            // back as Long? works even for small values.
            dest.writeValue(parentCircleId)
            dest.writeValue(activityType)
            dest.writeValue(rolePlayMode)
            dest.writeValue(rolePlayMicEnable)
            dest.writeValue(disableAutoPlayAudio)
            dest.writeValue(freeTalkActivityPermissionMode)
            dest.writeValue(rolePlayActivityPermissionMode)
            dest.writeValue(screenRoomActivityPermissionMode)
            dest.writeValue(disableMembersInvite)
            // A new field goes after source here and after the last read in CREATOR.
            dest.writeValue(source)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = object : Parcelable.Creator<Extensions> {
                override fun createFromParcel(parcel: Parcel): Extensions {
                    val loader = Extensions::class.java.classLoader
                    // The thirteen reads follow the write order above. A null written by
                    // writeValue comes back as null in any slot.
                    return Extensions(
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Int?,
                        parcel.readValue(loader) as Boolean?,
                        parcel.readValue(loader) as Int?,
                    )
                }

                override fun newArray(size: Int): Array<Extensions?> = arrayOfNulls(size)
            }
        }
    }

    /** An object shared into a thread, with the sender's note. */
    data class ShareObject(
        val objectId: Long,
        val objectType: Int,
        val content: String?,
    )

    object Factory : ModelObjectFactory {
        /**
         * Only threadId is set; type is 0, status 1 and every list or object null. Title-based
         * getters such as getDisplayTitle therefore return null until a full chat replaces this
         * one.
         */
        override fun create(objectId: Long) = Chat(threadId = objectId)
    }

    /** The thread a MiniChat stands for, with the fields the MiniChat keeps. */
    constructor(miniChat: MiniChat) : this(
        type = miniChat.type,
        threadId = miniChat.threadId,
        title = miniChat.title,
        icon = miniChat.icon,
        hostUid = miniChat.hostUid,
        status = miniChat.status,
        coHostUids = miniChat.coHostUids,
        currentBubbleColor = miniChat.bubbleColor,
        membersSummary = miniChat.membersSummary,
        content = miniChat.content,
    )

    /**
     * With no extensions or a null contentStatus, this is 1.
     */
    override val contentStatus: Int get() = extensions?.contentStatus ?: 1
    override val objectUniqueId: Long get() = threadId
    // For thread 42 this is "chat/42".
    override val objectPath: String get() = "chat/$objectUniqueId"
    override fun objectId(): Long = threadId
    /**
     * Container code tells chats apart by this constant, not by the chat's own type field.
     */
    override fun type(): Int = Container.TYPE_CHAT
    override fun state(): Int = status
    /**
     * A chat without a title gives an empty name, never null.
     */
    override fun name(): String = title.orEmpty()
    override fun icon(): Media? = displayIcon
    /**
     * Only the host counts as admin, so a uid of 0 matches while hostUid still has its default of
     * 0.
     */
    override fun isAdmin(uid: Long): Boolean = uid == hostUid
    /**
     * A null co-host list means there are no co-admins. A uid that is listed there and also equals
     * hostUid is both admin and co-admin.
     */
    override fun isCoAdmin(uid: Long): Boolean = coHostUids?.contains(uid) == true
    /**
     * As a Container a chat has no join conditions or join question, so both are always null.
     */
    override val joinConditions: List<CircleJoinCondition>? get() = null
    override val questionContent: String? get() = null

    /**
     * A chat belongs to a circle exactly when its extensions carry a parentCircleId. When
     * extensions is null, isCircleRoom is false.
     */
    val parentCircleId: Long? get() = extensions?.parentCircleId
    val isCircleRoom: Boolean get() = parentCircleId != null

    val isDirect: Boolean get() = type == ChatType.DIRECT
    val isCharacterChat: Boolean get() = type == ChatType.CHARACTER
    /**
     * Direct, match and character chats all count as one-to-one for directUser and
     * getDisplayTitle. Group and public chats count as multi-user, so a public chat is both
     * logically public and multi-user.
     */
    val isLogicalDirectChat: Boolean get() = type == ChatType.DIRECT || type == ChatType.MATCH || type == ChatType.CHARACTER
    val isLogicalPublicChat: Boolean get() = type == ChatType.PUBLIC
    val isMultiUserChat: Boolean get() = type == ChatType.GROUP || type == ChatType.PUBLIC

    /** Joined once the member status says so (1). */
    val isSenderJoined: Boolean get() = currentMemberInfo?.chatMemberStatus == 1
    /** Invited but not joined yet (2). */
    val isSenderInvited: Boolean get() = currentMemberInfo?.chatMemberStatus == 2

    /**
     * Only a public chat is a party that goes on and off line (its party status); the others are
     * always open, and the room's bottom bar shows their input and panel buttons.
     */
    val isPartyOnline: Boolean get() = !isLogicalPublicChat || extensions?.partyStatus == PartyStatus.ONLINE

    /** The party wording while the party is online, the chat wording otherwise. */
    @StringRes
    fun specialStringForParty(@StringRes chatRes: Int, @StringRes partyRes: Int): Int =
        if (isPartyOnline) partyRes else chatRes

    /** In a direct chat, the member who is not the given user. */
    fun getDifferentUser(uid: Long): User? = membersSummary?.firstOrNull { it.uid != uid }

    /**
     * This is null for any chat that is not logically direct, even if it has members. Otherwise it
     * is the first member whose uid differs: members 5 and 9 with uid 5 give member 9.
     */
    fun directUser(uid: Long): User? = if (isLogicalDirectChat) getDifferentUser(uid) else null

    /**
     * The host field wins. Without it the member summary is searched for hostUid, and if the host
     * is not in the summary the result is null.
     */
    fun getHostUser(): User? = host ?: membersSummary?.firstOrNull { it.uid == hostUid }

    /** A direct chat shows the other member's icon, any other chat its own. */
    val displayIcon: Media?
        get() = icon

    /**
     * Returns icon directly, the same value as displayIcon.
     */
    val iconNonThumbnail: Media? get() = icon

    /**
     * For a logically direct chat the other member's nickname comes first. It falls back to title
     * when there is no other member or the nickname is null; other chats use title alone.
     */
    fun getDisplayTitle(senderId: Long): String? =
        if (isLogicalDirectChat) getDifferentUser(senderId)?.nickname ?: title else title

    /** The members' names in a row, for chats without a title. */
    fun getTitleSummary(): String? = membersSummary?.mapNotNull { it.nickname }?.joinToString(", ")

    /**
     * Ids and counts use writeInt/writeLong, strings writeString, Parcelable objects
     * writeParcelable, and nullable primitives and lists writeValue. CREATOR reads each one with
     * the matching call at the same position, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(threadId)
        dest.writeLong(uid)
        dest.writeString(title)
        // writeParcelable records the class name with the object, or a null marker, which
        // readParcelable(loader) needs to rebuild it.
        dest.writeParcelable(icon, flags)
        dest.writeString(content)
        dest.writeLong(hostUid)
        // Nullable values and lists go through writeValue so that null survives; for example, a
        // null membersCount stays null rather than becoming 0.
        dest.writeValue(coHostUids)
        dest.writeInt(status)
        dest.writeValue(membersCount)
        dest.writeValue(membersSummary)
        dest.writeValue(targetIds)
        dest.writeParcelable(currentMemberInfo, flags)
        dest.writeParcelable(extensions, flags)
        dest.writeParcelable(background, flags)
        dest.writeString(backgroundColor)
        dest.writeString(currentBubbleColor)
        dest.writeParcelable(eventTag, flags)
        dest.writeString(welcomeMessage)
        dest.writeInt(rolesCount)
        dest.writeValue(roleList)
        dest.writeParcelable(character, flags)
        dest.writeParcelable(host, flags)
        dest.writeString(remark)
        dest.writeParcelable(latestMessage, flags)
        // blockedMe travels as an int, 1 for true and 0 for false, matching readInt() != 0 in
        // CREATOR.
        dest.writeInt(if (blockedMe) 1 else 0)
        dest.writeValue(freeTalk)
        dest.writeValue(discoverability)
        dest.writeValue(joinPermission)
        dest.writeValue(smallNoteList)
        // prominentAnnouncement is a Blog, so writeValue stores it as a Parcelable and readValue
        // rebuilds it through Blog's own CREATOR.
        dest.writeValue(prominentAnnouncement)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
            // The list casts are unchecked, so an element of the wrong type would only fail with
            // ClassCastException when it is used.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Chat {
                // One loader serves every readParcelable and readValue below, to resolve nested
                // Parcelable classes such as Media, Membership and Blog.
                val loader = Chat::class.java.classLoader
                // Named arguments must stay in writeToParcel's order. Each readParcelable call
                // takes its type from the parameter it fills.
                return Chat(
                    type = parcel.readInt(),
                    threadId = parcel.readLong(),
                    uid = parcel.readLong(),
                    title = parcel.readString(),
                    icon = parcel.readParcelable(loader),
                    content = parcel.readString(),
                    hostUid = parcel.readLong(),
                    coHostUids = parcel.readValue(loader) as List<Long>?,
                    status = parcel.readInt(),
                    membersCount = parcel.readValue(loader) as Int?,
                    membersSummary = parcel.readValue(loader) as List<User>?,
                    targetIds = parcel.readValue(loader) as List<Long>?,
                    currentMemberInfo = parcel.readParcelable(loader),
                    extensions = parcel.readParcelable(loader),
                    background = parcel.readParcelable(loader),
                    backgroundColor = parcel.readString(),
                    currentBubbleColor = parcel.readString(),
                    eventTag = parcel.readParcelable(loader),
                    welcomeMessage = parcel.readString(),
                    rolesCount = parcel.readInt(),
                    roleList = parcel.readValue(loader) as List<Role>?,
                    character = parcel.readParcelable(loader),
                    host = parcel.readParcelable(loader),
                    remark = parcel.readString(),
                    latestMessage = parcel.readParcelable(loader),
                    blockedMe = parcel.readInt() != 0,
                    freeTalk = parcel.readValue(loader) as Boolean?,
                    discoverability = parcel.readValue(loader) as Int?,
                    joinPermission = parcel.readValue(loader) as Int?,
                    smallNoteList = parcel.readValue(loader) as List<SmallNote>?,
                    prominentAnnouncement = parcel.readValue(loader) as Blog?,
                )
            }

            override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
        }
    }
}
