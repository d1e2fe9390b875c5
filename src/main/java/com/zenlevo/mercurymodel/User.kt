/*
 * User and its nested Extensions write their Parcelable code by hand, so each writeToParcel and
 * the matching Creator.createFromParcel form a pair that must list fields in the same order and
 * with the same widths. A nullable field travels as an int presence flag followed by its value,
 * while strings and the string list encode null on their own. Nested Media, Mood, ProfileFrame and
 * Extensions objects are written inline through their own writeToParcel, so a layout change inside
 * them shifts every field after them. Top-level helpers classify user ids, and User.Factory makes
 * id-only placeholders for ModelObjectFactory.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.model.SubscribeObjectUpdateModel

/**
 * Four distinct Int codes, 1 to 4; as const val they are copied into each use at compile time.
 */
const val PERMISSION_PRIVATE = 1
const val PERMISSION_PUBLIC = 2
const val AUTO_RESTORE_PRIVATE = 3
const val AUTO_RESTORE_PUBLIC = 4

/**
 * True only for the four ids listed; every other id gives false, including other values below
 * 1000. All four are below 1000, so isOfficialUid also holds for them.
 */
fun Long.isOfficialUser() : Boolean = when(this) {
    102L -> true
    103L -> true
    104L -> true
    188L -> true
    else -> false
}

/**
 * A plain range test: any id under 1000 counts, so 0, negative ids and 999 all give true, while
 * 1000 gives false. User's default uid of 0 also passes.
 */
fun Long.isOfficialUid() : Boolean = this < 1000L

/**
 * A user as the server sends it. The parcel stores fields by position, so a new field must go at
 * the same place in writeToParcel and createFromParcel.
 */
data class User(
    override val uid: Long = 0L,
    override val status: Int = ModelObject.Status.OK,
    val icon: Media? = null,
    val nickname: String? = null,
    val onlineStatus: Int? = null,
    val userMood: Mood? = null,
    val gender: Int? = null,
    val specialTitle: Int? = null,
    val socialId: String? = null,
    val profileFrame: ProfileFrame? = null,
    val extensions: Extensions? = null,
    val isCharacter: Boolean? = null,
    val isPrime: Boolean = false,
    val isTeamClover: Boolean = false,
    val membershipStatus: Int? = null,
    val interactionVipLevel: Int? = null,
    val remark: String? = null,
    val lastActiveTime: Long = 0L,
    val thirdPartyUid: String? = null,
    val fansCount: Int? = null,
    val friendsCount: Int? = null,
    val followingCount: Int? = null,
    val followStatus: Int? = null,
    val followMeStatus: Int? = null,
    val followedByMeStatusV2: Int? = null,
    val contentLanguages: List<String>? = null,
    val contentRegion: Int? = null,
    val circleMembershipLevel: Int? = null,
    val chatMemberStatus: Int? = null,
    // Sent with the users of an invite list: the user's state towards the chat or circle the
    // list is for.
    val hasInvited: Boolean = false,
    val hasJoined: Boolean = false,
    val hasBlockedForChat: Boolean = false,
    val hasBlockedForCircle: Boolean = false,
    val canInviteInPublicChat: Boolean = true,
    val canInviteInCircle: Boolean = true,
    val bio: String? = null,
    // An AI character player's energy.
    val energyLevel: Int? = null,
    val birthday: String? = null,
    val createdTime: Long? = null,
    val countryCode: String? = null,
    val walletActivated: Int? = null,
    val uuid: String? = null,
    val notification: SubscribeObjectUpdateModel.Extensions? = null,
    val managerAbsencesDays: Int? = null,
    val canInviteInPrivateChat: Boolean = true
) : Parcelable, ModelObject {
    // ModelObject identity comes straight from uid, so two User values with the same uid share an
    // id even when their other fields differ.
    override val objectUniqueId: Long
        get() = uid

    // Built from the id, so uid 42 gives "user/42".
    override val objectPath: String
        get() = "user/$objectUniqueId"

    // Falls back to 1 when extensions is missing or carries no contentStatus, so a user built by
    // Factory, which has no extensions, reports 1.
    override val contentStatus: Int
        get() = extensions?.contentStatus ?: 1

    /**
     * The user a MiniUser snapshot stands for; the fields the snapshot does not keep take their
     * defaults.
     */
    constructor(miniUser: MiniUser) : this(
        uid = miniUser.uid,
        status = miniUser.status,
        icon = miniUser.icon,
        nickname = miniUser.nickname,
        onlineStatus = miniUser.onlineStatus,
        userMood = miniUser.userMood,
        gender = miniUser.gender,
        specialTitle = miniUser.specialTitle,
        socialId = miniUser.socialId,
        profileFrame = miniUser.profileFrame,
        extensions = miniUser.extensions,
        isCharacter = miniUser.isCharacter,
        isPrime = miniUser.isPrime ?: false,
        isTeamClover = miniUser.isTeamClover ?: false
    )

    // Hides the icon whenever isObjectOrContentDisabled holds and makes no exception for the
    // viewer, unlike the function form of displayUserMood below.
    val displayIcon: Media?
        get() = if (isObjectOrContentDisabled) null else icon

    // The form that ignores the viewer: null for everyone once the user or its content is
    // disabled.
    val displayUserMood: Mood?
        get() = if (isObjectOrContentDisabled) null else userMood

    /**
     * When the user or its content is disabled, the mood stays visible only to the user itself.
     */
    fun displayUserMood(loggedInUserId: Long): Mood? =
        if (isObjectOrContentDisabled && loggedInUserId != uid) null else userMood

    /**
     * Whether any of the user's notifications (updates, new followers, wall comments) is on.
     */
    val subscribeOrNot: Boolean
        get() = notification?.let {
            // Each flag is compared with true, so a null flag counts as off. The trailing == true
            // turns a missing notification, where let yields null, into false.
            it.receiveUserUpdate == true || it.receiveNewFollower == true
                    || it.receiveWallComment == true || it.receiveWallOnlyMyComment == true
        } == true

    /**
     * The user as shown to someone who blocked it or is blocked by it: no icon, mood or frame.
     */
    fun copyForBlocked(): User = copy(icon = null, userMood = null, profileFrame = null)

    // Extra per-user values kept in their own parcel block. User writes this block after a
    // presence flag and reads it back through Extensions.CREATOR.
    data class Extensions(
        val contentStatus: Int? = null,
        val nicknameColor: String? = null,
        val verifiedMark: Int? = null,
        val adminPartyOnlineStatus: Int? = null,
        val hidePushDetail: Boolean? = null,
        val showNSFWContent: Boolean? = null,
        val showCircleMemberships: Boolean? = null,
        val createWaitlistChatConsent: Boolean? = null
    ) : Parcelable {
        // Nullable values are written as a presence flag (0 or 1) followed by the value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // contentStatus = 7 writes 1 and then 7, while null writes a lone 0, so a null field
            // takes one int and a set field takes two.
            if (contentStatus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(contentStatus)
            }
            // writeString records null itself, so strings need no presence flag, and readString
            // gives the null back.
            dest.writeString(nicknameColor)
            if (verifiedMark == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(verifiedMark)
            }
            if (adminPartyOnlineStatus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(adminPartyOnlineStatus)
            }
            if (hidePushDetail == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Booleans go out as 1 or 0 after the flag, which keeps three states: null is
                // written 0, false is written 1 0, and true is written 1 1.
                dest.writeInt(if (hidePushDetail) 1 else 0)
            }
            if (showNSFWContent == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (showNSFWContent) 1 else 0)
            }
            if (showCircleMemberships == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (showCircleMemberships) 1 else 0)
            }
            if (createWaitlistChatConsent == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (createWaitlistChatConsent) 1 else 0)
            }
        }

        // No file descriptors are written, so the content flags are 0.
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = Creator()
        }

        class Creator : Parcelable.Creator<Extensions> {
            // Reads fields in exactly the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel): Extensions = Extensions(
                contentStatus = if (source.readInt() == 0) null else source.readInt(),
                nicknameColor = source.readString(),
                verifiedMark = if (source.readInt() == 0) null else source.readInt(),
                adminPartyOnlineStatus = if (source.readInt() == 0) null else source.readInt(),
                hidePushDetail = if (source.readInt() == 0) null else source.readInt() != 0,
                showNSFWContent = if (source.readInt() == 0) null else source.readInt() != 0,
                showCircleMemberships = if (source.readInt() == 0) null else source.readInt() != 0,
                createWaitlistChatConsent = if (source.readInt() == 0) null else source.readInt() != 0
            )

            /**
             * Lets the framework allocate an Extensions array of the given size, with every slot
             * null.
             */
            override fun newArray(size: Int) = arrayOfNulls<Extensions>(size)
        }
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // uid and status are non-null, so they go out bare with no presence flag; the reader takes
        // them as the first long and the first int.
        dest.writeLong(uid)
        dest.writeInt(status)
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its fields inline with no type tag, so the reader must call
            // Media.CREATOR at exactly this position. The same holds for the mood, the frame and
            // the extensions below.
            icon.writeToParcel(dest, flags)
        }
        dest.writeString(nickname)
        if (onlineStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(onlineStatus)
        }
        if (userMood == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userMood.writeToParcel(dest, flags)
        }
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gender)
        }
        if (specialTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(specialTitle)
        }
        dest.writeString(socialId)
        if (profileFrame == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profileFrame.writeToParcel(dest, flags)
        }
        if (extensions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Extensions uses its own flag-per-field layout inside this stream, so a change to its
            // order shifts every User field after it.
            extensions.writeToParcel(dest, flags)
        }
        if (isCharacter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCharacter) 1 else 0)
        }
        // Non-null booleans take a single int each, 1 for true and 0 for false, unlike isCharacter
        // above, which needs a flag first.
        dest.writeInt(if (isPrime) 1 else 0)
        dest.writeInt(if (isTeamClover) 1 else 0)
        if (membershipStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(membershipStatus)
        }
        if (interactionVipLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interactionVipLevel)
        }
        dest.writeString(remark)
        // Written as a long to match readLong; an int here would misalign every later read.
        dest.writeLong(lastActiveTime)
        dest.writeString(thirdPartyUid)
        if (fansCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fansCount)
        }
        if (friendsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(friendsCount)
        }
        if (followingCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followingCount)
        }
        if (followStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followStatus)
        }
        if (followMeStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followMeStatus)
        }
        if (followedByMeStatusV2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followedByMeStatusV2)
        }
        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null, so this field needs no flag.
        dest.writeStringList(contentLanguages)
        if (contentRegion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentRegion)
        }
        if (circleMembershipLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(circleMembershipLevel)
        }
        if (chatMemberStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chatMemberStatus)
        }
        // Six non-null booleans in a fixed run. The reader restores them in this order, so
        // swapping two writes would swap their values on read.
        dest.writeInt(if (hasInvited) 1 else 0)
        dest.writeInt(if (hasJoined) 1 else 0)
        dest.writeInt(if (hasBlockedForChat) 1 else 0)
        dest.writeInt(if (hasBlockedForCircle) 1 else 0)
        dest.writeInt(if (canInviteInPublicChat) 1 else 0)
        dest.writeInt(if (canInviteInCircle) 1 else 0)
        dest.writeString(bio)
        if (energyLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(energyLevel)
        }
        dest.writeString(birthday)
        if (createdTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // createdTime is a Long, so after its int flag it takes writeLong, and the reader uses
            // readLong for this slot.
            dest.writeLong(createdTime)
        }
        dest.writeString(countryCode)
        if (walletActivated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(walletActivated)
        }
        dest.writeString(uuid)
        // Unlike the other nested objects, writeParcelable stores the class name before the
        // contents and handles null itself. readParcelable needs a class loader to resolve that
        // name.
        dest.writeParcelable(notification, flags)
        if (managerAbsencesDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(managerAbsencesDays)
        }
        // The last field written, and the Creator reads it last; a new field must be added at the
        // same place on both sides.
        dest.writeInt(if (canInviteInPrivateChat) 1 else 0)
    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    // Builds a placeholder User that holds only the id. Its status is ModelObject.Status.OK and
    // every other field keeps its default, so the nullable fields are null and the can-invite
    // flags are true.
    object Factory : ModelObjectFactory {
        override fun create(objectId: Long) = User(uid = objectId)
    }

    // Each nullable field reads its flag first and only then its value, so a null field consumes
    // exactly one int. Kotlin evaluates the named arguments top to bottom as written, which keeps
    // the reads in stream order.
    class Creator : Parcelable.Creator<User> {
        // Reads fields in exactly the order writeToParcel writes them.
        override fun createFromParcel(source: Parcel): User = User(
            uid = source.readLong(),
            status = source.readInt(),
            icon = if (source.readInt() == 0) null else Media.CREATOR.createFromParcel(source),
            nickname = source.readString(),
            onlineStatus = if (source.readInt() == 0) null else source.readInt(),
            userMood = if (source.readInt() == 0) null else Mood.CREATOR.createFromParcel(source),
            gender = if (source.readInt() == 0) null else source.readInt(),
            specialTitle = if (source.readInt() == 0) null else source.readInt(),
            socialId = source.readString(),
            profileFrame = if (source.readInt() == 0) null else ProfileFrame.CREATOR.createFromParcel(source),
            extensions = if (source.readInt() == 0) null else Extensions.CREATOR.createFromParcel(source),
            isCharacter = if (source.readInt() == 0) null else source.readInt() != 0,
            isPrime = source.readInt() != 0,
            isTeamClover = source.readInt() != 0,
            membershipStatus = if (source.readInt() == 0) null else source.readInt(),
            interactionVipLevel = if (source.readInt() == 0) null else source.readInt(),
            remark = source.readString(),
            lastActiveTime = source.readLong(),
            thirdPartyUid = source.readString(),
            fansCount = if (source.readInt() == 0) null else source.readInt(),
            friendsCount = if (source.readInt() == 0) null else source.readInt(),
            followingCount = if (source.readInt() == 0) null else source.readInt(),
            followStatus = if (source.readInt() == 0) null else source.readInt(),
            followMeStatus = if (source.readInt() == 0) null else source.readInt(),
            followedByMeStatusV2 = if (source.readInt() == 0) null else source.readInt(),
            contentLanguages = source.createStringArrayList(),
            contentRegion = if (source.readInt() == 0) null else source.readInt(),
            circleMembershipLevel = if (source.readInt() == 0) null else source.readInt(),
            chatMemberStatus = if (source.readInt() == 0) null else source.readInt(),
            hasInvited = source.readInt() != 0,
            hasJoined = source.readInt() != 0,
            hasBlockedForChat = source.readInt() != 0,
            hasBlockedForCircle = source.readInt() != 0,
            canInviteInPublicChat = source.readInt() != 0,
            canInviteInCircle = source.readInt() != 0,
            bio = source.readString(),
            energyLevel = if (source.readInt() == 0) null else source.readInt(),
            birthday = source.readString(),
            createdTime = if (source.readInt() == 0) null else source.readLong(),
            countryCode = source.readString(),
            walletActivated = if (source.readInt() == 0) null else source.readInt(),
            uuid = source.readString(),
            notification = source.readParcelable(SubscribeObjectUpdateModel.Extensions::class.java.classLoader),
            managerAbsencesDays = if (source.readInt() == 0) null else source.readInt(),
            canInviteInPrivateChat = source.readInt() != 0
        )

        /**
         * Lets the framework allocate a User array of the given size, with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
