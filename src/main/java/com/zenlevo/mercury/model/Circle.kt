/*
 * Models a circle as an immutable, parcelable record that also meets the ModelObject and Container
 * contracts, so generic code can read its id, path, status and icon. Derived getters turn raw
 * server fields into display decisions, hiding icons, covers and welcome messages when the
 * disabled-state checks say so. Join settings live in the joinPermission bit set, and each allow
 * or disallow method returns a copy with changed bits, leaving the receiver untouched. Nested
 * types carry join requests, questions and request bodies, and nested objects hold the constant
 * codes and limits used with them.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.Container
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.ModelObjectFactory
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Tag
import com.zenlevo.mercurymodel.User
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Circle(
    val circleId: Long = 0L,
    override val status: Int = 1,
    val author: User? = null,
    override val uid: Long = 0L,
    val name: String? = null,
    val description: String? = null,
    val richFormat: RichFormat? = null,
    val tagline: String? = null,
    val cover: Media? = null,
    val circleIcon: Media? = null,
    val language: String? = null,
    val membersCount: Int? = null,
    val circleBackground: CircleBackground? = null,
    val joinedStatus: Int? = null,
    val tagStrList: List<String>? = null,
    val tagList: List<Tag>? = null,
    val createdTime: Long? = null,
    val adminIdList: List<Long>? = null,
    val coAdminIdList: List<Long>? = null,
    val notification: SubscribeObjectUpdateModel.Extensions? = null,
    val verifiedStatus: Int = 0,
    val role: Int? = null,
    override val discoverability: Int? = null,
    val extensions: Extensions? = null,
    val categoryId: Long? = null,
    val category: Category? = null,
    val contentRegion: Int? = null,
    val menu: CircleFolder? = null,
    val announcementTitle: String? = null,
    val announcementStatus: Int? = null,
    val themeColor: String? = null,
    override val smallNoteList: List<SmallNote>? = null,
    val homeLayout: CircleHomeLayout? = null,
    val homeTabBackground: CircleBackground? = null,
    val menuBackground: CircleBackground? = null,
    val socialId: String? = null,
    val socialIdModified: Int? = null,
    var folderList: List<CircleFolder>? = null,
    val mediaList: List<Media>? = null,
    override val joinPermission: Int? = null,
    val joinPasscode: String? = null,
    val inviteLink: String? = null,
    val welcomeMessage: String? = null,
    val visibility: Int? = null,
    val currentMemberInfo: CurrentMemberInfo? = null,
    val memberPreview: List<User>? = null,
    override val joinConditions: List<CircleJoinCondition>? = null,
    val joinRequest: JoinRequest? = null,
    val tokenProjectId: Long? = null,
    val tokenLinkStatus: Int? = null,
) : Parcelable, ModelObject, Container {
    // Builds a placeholder holding only the id, so every other field keeps its default (status 1,
    // everything else null, zero or false).
    object Factory : ModelObjectFactory {
        override fun create(objectId: Long) = Circle(circleId = objectId)
    }

    override fun name() = name.orEmpty()
    override fun objectId() = circleId
    // Feeds objectPath, so a circle with id 42 gets the path "circle/42".
    override val objectUniqueId: Long get() = circleId
    override val objectPath: String get() = "circle/$objectUniqueId"
    override fun type() = 5
    // A missing extensions block reads as state 0, while contentStatus below falls back to 1
    // instead.
    override fun state() = extensions?.containerStatus ?: 0
    override val contentStatus: Int get() = extensions?.contentStatus ?: 1
    override val questionContent: String? get() = extensions?.question?.content
    // The interface icon() returns the circle icon thumbnail, while the icon property further down
    // returns the cover, so the two are not interchangeable.
    override fun icon(): Media? = displayCircleIcon
    override fun isAdmin(uid: Long): Boolean = adminIdList?.contains(uid) == true
    override fun isCoAdmin(uid: Long): Boolean = coAdminIdList?.contains(uid) == true

    val color get() = BubbleTheme.safeParseColor(themeColor)
    // Fresh instance carrying only six fields; everything else, including extensions and member
    // lists, resets to defaults, so state() on it always reads 0.
    val copyForSearch: Circle
        get() = Circle(
            circleId = circleId,
            status = status,
            name = name,
            circleIcon = circleIcon,
            discoverability = discoverability,
            themeColor = themeColor
        )

    val displaySid: String get() = "c/$socialId"

    val icon: Media? get() = cover

    val displayIcon: Media?
        get() = if (isObjectOrContentDisabled) null else icon?.thumbnails

    // Unlike the displayIcon property, admins and co-admins still get the cover thumbnail when the
    // circle is disabled.
    fun displayIcon(loggedInUserId: Long): Media? {
        val shouldShowIcon = !this.isObjectOrContentDisabled || this.isAdminOrCoAdmin(loggedInUserId)
        return if (shouldShowIcon) icon?.thumbnails else null
    }

    val displayCircleIcon: Media?
        get() = if (isObjectOrContentDisabled) null else circleIcon?.thumbnails

    val displayCover: Media?
        get() = if (isObjectOrContentDisabledOrDeleted) null else cover?.thumbnails

    val backgroundColor: String? get() = circleBackground?.backgroundColor
    val background: Media? get() = circleBackground?.backgroundImage
    val isVerified: Boolean get() = verifiedStatus == VerifiedStatus.VERIFIED
    val showRedDotInTab: Boolean
        get() = extensions?.hasReminders == true

    val showWelcomeMessageWhenJoin: Boolean
        get() = !isContentDisabled && !welcomeMessage.isNullOrEmpty()

    val showDisabledWelcomeMessageWhenJoin: Boolean
        get() = isContentDisabled && !welcomeMessage.isNullOrEmpty()

    // Counts one admin plus every co-admin, so three co-admins give 4.
    val managementTeamCount: Int
        get() = 1 + (coAdminIdList?.size ?: 0)

    // Subtracts the management team from membersCount, so 10 members with three co-admins give 6;
    // a null membersCount gives 0.
    val normalMembersCount: Int
        get() = membersCount?.let { it - managementTeamCount } ?: 0

    // Falls back to the theme color when neither a color nor an existing image is set.
    val safeHomeTabBackground: CircleBackground?
        get() {
            // Keeps homeTabBackground only if its color is non-blank or its image resolves to an
            // existing EditingMedia; since && binds tighter than ||, either test alone is enough.
            // Otherwise it returns a new background of themeColor plus the original image, so a
            // color of "  " with a missing image yields CircleBackground(themeColor, image).
            val backgroundColor = homeTabBackground?.backgroundColor
            val backgroundImage = homeTabBackground?.backgroundImage
            val media: EditingMedia? = backgroundImage?.toEditingMedia()
            return if (backgroundColor != null && backgroundColor.trim().isNotEmpty() || media?.exists == true) {
                homeTabBackground
            } else {
                CircleBackground(themeColor, backgroundImage)
            }
        }

    // Falls back to the circle background when neither a color nor an existing image is set.
    val safeMenuBackground: CircleBackground?
        get() {
            // Same test as the home tab, but a failed check returns circleBackground as is, which
            // may itself be null.
            val backgroundColor = menuBackground?.backgroundColor
            val backgroundImage = menuBackground?.backgroundImage
            val media: EditingMedia? = backgroundImage?.toEditingMedia()
            return if (backgroundColor != null && backgroundColor.trim().isNotEmpty() || media?.exists == true) {
                menuBackground
            } else {
                circleBackground
            }
        }

    fun allowJoinRequest(): Circle {
        // A null joinPermission counts as 0 in all these methods, so allowing join requests on
        // null gives 4.
        return copy(joinPermission = (joinPermission ?: 0) or Privacy.JOIN_REQUEST)
    }

    fun disAllowJoinRequest(): Circle {
        // Keeps only the passcode and member-invite bits (mask 10), so every other bit is cleared,
        // OPEN among them: 13 becomes 8.
        return copy(joinPermission = (joinPermission ?: 0) and (Privacy.PASSCODE or Privacy.ALLOW_MEMBER_INVITE))
    }

    fun allowPasscode(newPasscode: String): Circle {
        return copy(
            joinPermission = (joinPermission ?: 0) or Privacy.PASSCODE,
            joinPasscode = newPasscode
        )
    }

    fun disAllowPasscode(): Circle {
        // Keeps only the join-request and member-invite bits (mask 12) and replaces the stored
        // passcode with an empty string.
        return copy(
            joinPermission = (joinPermission ?: 0) and (Privacy.JOIN_REQUEST or Privacy.ALLOW_MEMBER_INVITE),
            joinPasscode = ""
        )
    }

    fun allowMemberInvite(): Circle {
        return copy(joinPermission = (joinPermission ?: 0) or Privacy.ALLOW_MEMBER_INVITE)
    }

    fun disAllowMemberInvite(): Circle {
        // Mask 6 keeps only the passcode and join-request bits, so 15 becomes 6.
        return copy(joinPermission = (joinPermission ?: 0) and (Privacy.PASSCODE or Privacy.JOIN_REQUEST))
    }

    // Constant false whatever the circle's state.
    val hasValidBondToken: Boolean
        get() = false

    fun switchToOpen(): Circle {
        // Adds the OPEN bit without touching the others, so 6 becomes 7.
        return copy(joinPermission = (joinPermission ?: 0) or Privacy.OPEN)
    }

    fun switchToLock(): Circle {
        // LOCK_PART is PASSCODE | JOIN_REQUEST | ALLOW_MEMBER_INVITE, so this clears only the OPEN
        // bit: 7 becomes 6.
        return copy(joinPermission = (joinPermission ?: 0) and Privacy.LOCK_PART)
    }

    fun isContentManager(uid: Long): Boolean {
        return isAdminOrCoAdmin(uid) || isCurator
    }

    fun getUserLevel(uid: Long): Int {
        // Admin is tested first, so a uid found in both lists ranks as Admin (20).
        return when {
            isAdmin(uid) -> CircleMemberLevel.Admin
            isCoAdmin(uid) -> CircleMemberLevel.CoAdmin
            else -> CircleMemberLevel.Member
        }
    }

    val isCurator: Boolean
        get() {
            // Reads the viewer's own member info, not any uid, so isContentManager grants curators
            // rights whatever uid is passed.
            return currentMemberInfo?.memberTitleTypeList?.contains(3) == true
        }

    val isJoined: Boolean
        get() = joinedStatus == 1

    // A null joinedStatus also counts as not joined; only a request whose status equals the
    // Approved code 1 qualifies.
    val isApprovedButNotJoined: Boolean
        get() = joinedStatus != 1 && joinRequest?.status == CircleJoinRequestStatus.Approved

    val isLocked: Boolean
        get() {
            // Locked when joining is not open, or when any join condition has conditionType 1,
            // even if joining is open.
            return !isOpenJoin() || joinConditions?.any { it.conditionType == 1 } == true
        }

    val isVisible: Boolean get() = isJoined || !isLocked
    // Keeps extensions but trims them to contentStatus alone, dropping the question, reminders and
    // container status; folderList is shared with the source, not copied.
    val copyForCompose
        get() = Circle(
            circleId = circleId,
            status = status,
            name = name,
            tagline = tagline,
            circleIcon = circleIcon,
            discoverability = discoverability,
            extensions = extensions?.let { Extensions(contentStatus = it.contentStatus) },
            themeColor = themeColor,
            folderList = folderList,
            joinPermission = joinPermission
        )

    val subscribeOrNot: Boolean
        get() {
            return notification?.receiveCircleUpdate == true
        }

    val unreadSmallNote: Boolean
        get() {
            // The return inside forEach is a non-local return from the getter, so the first note
            // with type 4 or above and readTime 0 ends the scan with true; a null list gives
            // false.
            smallNoteList?.forEach {
                if (it.type >= 4 && it.readTime == 0L) return true
            }
            return false
        }

    val hideInCirclesTab: Boolean
        get() = isObjectOrContentDisabledOrDeleted

    // Request body pairing a JoinCircleMethod code with an optional token, such as a passcode or
    // invite value.
    data class JoinCircleBody(
        val joinMethod: Int,
        val joinToken: String? = null,
    )

    @Parcelize
    data class JoinRequest(
        val user: User? = null,
        val circleId: Long = 0L,
        val threadId: Long = 0L,
        val requestId: Long = 0L,
        val question: Question? = null,
        val createdTime: Long = 0L,
        val answer: String? = null,
        val status: Int? = null,
        val operator: User? = null,
        val extensions: Extensions? = null,
    ) : Parcelable {
        /**
         * Mirrors CircleJoinRequestStatus below; isApprovedButNotJoined compares against the outer
         * object.
         */
        object CircleJoinStatus {
            const val Pending = 0
            const val Approved = 1
            const val Rejected = 2
        }

        @Parcelize
        data class Extensions(
            val receiveCircleUpdate: Boolean? = null,
            val nextStep: Int? = null
        ) : Parcelable {
            /**
             * Codes for JoinRequest.Extensions.nextStep, read by callers after a join request.
             */
            object Step {
                const val ShowIn = 1
                const val PurchaseCard = 2
                const val SuccessAnim = 3
            }
        }
    }

    object CircleJoinRequestStatus {
        const val Pending = 0
        const val Approved = 1
        const val Rejected = 2
    }

    // Plain val properties rather than const, so they are read through the object at runtime.
    object JoinCircleMethod {
        val OPEN = 1
        val USEPASSCODE = 2
        val USEINVITELINK = 3
        val USEJOINREQUEST = 4
        val BEINVITED = 5
    }

    // Values returned by getUserLevel, spaced so that a higher number means more authority.
    object CircleMemberLevel {
        const val Member = 1
        const val CoAdmin = 10
        const val Admin = 20
    }

    object MembersType {
        const val NORMAL = "normal"
        const val BLOCKED = "blocked"
    }

    object ListType {
        const val LATEST = "latest"
        const val POPULAR = "popular"
        const val JOINED = "joined"
        const val CREATED = "created"
        const val ADMIN = "admin"
        const val RECOMMEND = "recommend"
        const val MANAGED = "manage"
        const val PENDING_CO_ADMIN = "pendingCoAdmin"
        const val PENDING_ADMIN = "pendingAdmin"
    }

    object MemberManage {
        const val REMOVE = "remove"
        const val BLOCK = "block"
        const val UNBLOCK = "unblock"
    }

    object JoinResolution {
        const val APPROVE = 1
        const val REJECT = 2
    }

    object VerifiedStatus {
        const val VERIFIED = 1
        const val NOT_VERIFIED = 2
    }

    object Discoverability {
        const val PUBLIC = 1
        const val PRIVATE = 2
    }

    // Bit flags combined in joinPermission; LOCK_PART is the union of the three non-open bits used
    // by switchToLock.
    object Privacy {
        const val OPEN = 1
        const val PASSCODE = 2
        const val JOIN_REQUEST = 4
        const val ALLOW_MEMBER_INVITE = 8
        const val LOCK_PART = 14
    }

    // contentStatus defaults to 1, matching the fallback the contentStatus getter uses when no
    // extensions block is present.
    @Parcelize
    data class Extensions(
        val contentStatus: Int = 1,
        val question: Question? = null,
        val hasReminders: Boolean = false,
        val containerStatusUpdateTime: Long = 0L,
        val categorySetTime: Long? = null,
        val containerStatus: Int = 0,
        val isFansCircle: Boolean = false,
        val storeId: Long? = null,
    ) : Parcelable

    @Parcelize
    data class School(
        val circle: Circle? = null,
        val memberList: List<User> = emptyList(),
        val chatList: List<Chat> = emptyList(),
    ) : Parcelable

    @Parcelize
    data class Question(
        val questionId: Long = 0L,
        val content: String = "",
        val createdTime: Long = 0L,
    ) : Parcelable

    @Parcelize
    data class QuestionReq(
        val question: String? = null,
    ) : Parcelable

    // Body for a join request; questionId pairs the answer with the circle's Question.
    @Parcelize
    data class JoinReq(
        val questionId: Long = 0L,
        val answer: String = "",
        val receiveCircleUpdate: Boolean = false,
        val notReceiveCircleAnnouncementPush: Boolean = false
    ) : Parcelable

    // operation takes a JoinResolution code, and block marks the requester for blocking as well.
    @Parcelize
    data class ResolveJoinReq(
        val operation: Int = 0,
        val block: Boolean = false,
    ) : Parcelable

    // Each list holds ids in their new order; null lists leave that kind of item unset in the
    // body.
    @Parcelize
    data class Reorder(
        val orderedCircleIds: List<Long>? = null,
        val orderedBlogIds: List<Long>? = null,
        val orderedThreadIds: List<Long>? = null,
    ) : Parcelable

    // Length and count limits for circle fields; nothing in this class checks them, so callers
    // must enforce them.
    companion object {
        const val MAX_TITLE_LENGTH = 50
        const val MAX_TAGLINE_LENGTH = 200
        const val MAX_DESCRIPTION_LENGTH = 50000
        const val MAX_FOLDER_SECTION_HEADER = 50
        const val MAX_TAGS_COUNT = 5
        const val MAX_CO_ADMIN_COUNT = 20
        const val MAX_PASSCODE_LENGTH = 6
        const val MAX_QUESTION_LENGTH = 200
        const val MAX_ANSWER_LENGTH = 200
        const val MAX_CIRCLE_SOCIAL_ID_LENGTH = 25
        const val MIN_CIRCLE_SOCIAL_ID_LENGTH = 3
    }
}
