/*
 * Parcelable, trimmed copy of a Chat that also satisfies ChatLevel through its type, host and
 * co-host fields. The secondary constructor maps a full Chat field by field, renaming
 * currentBubbleColor to bubbleColor and rebuilding each member summary as a User.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.MiniUser
import com.zenlevo.mercurymodel.User

import kotlinx.parcelize.Parcelize

/**
 * Only content has no default, so it must always be passed, even when it is null.
 */
@Parcelize
data class MiniChat(
    val threadId: Long = 0L,
    override val type: Int = 0,
    val title: String? = null,
    val icon : Media? = null,
    override val hostUid: Long = 0L,
    val status: Int = 1,

    override val coHostUids : List<Long>? = null,

    val bubbleColor: String? = null,


    val membersSummary: List<User>? = null,

    val content : String?
) : Parcelable, ChatLevel {

    // Members are reduced to their minimal user data.
    constructor(chat: Chat) : this(
        threadId = chat.threadId,
        type = chat.type,
        title = chat.title,
        icon = chat.icon,
        hostUid = chat.hostUid,
        status = chat.status,
        coHostUids = chat.coHostUids,
        bubbleColor = chat.currentBubbleColor,
        membersSummary = chat.membersSummary?.map { MiniUser(it) }?.map {
            // Each MiniUser is turned back into a User holding just these fields; a null isPrime
            // or isTeamClover becomes false.
            User(
                uid = it.uid, status = it.status, icon = it.icon, nickname = it.nickname,
                onlineStatus = it.onlineStatus, userMood = it.userMood, gender = it.gender,
                specialTitle = it.specialTitle, socialId = it.socialId, profileFrame = it.profileFrame,
                extensions = it.extensions, isCharacter = it.isCharacter, isPrime = it.isPrime ?: false,
                isTeamClover = it.isTeamClover ?: false,
            )
        },
        content = chat.content
    )

}
