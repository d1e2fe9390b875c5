/*
 * Describes a Parcelable model object for a chat or circle. Implementers supply the id, type,
 * state, name, icon, admin checks and the raw join settings. Default members derive join options
 * from the joinPermission bits, privacy from discoverability, and a membership-card requirement
 * from joinConditions.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import com.zenlevo.mercury.model.CircleJoinCondition
import com.zenlevo.mercury.model.SmallNote
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject

interface Container: Parcelable, ModelObject{

    fun objectId(): Long

    fun type(): Int

    fun state(): Int

    fun name(): String

    fun icon(): Media?

    val joinPermission: Int?

    val discoverability: Int?

    fun isAdmin(uid: Long): Boolean

    fun isCoAdmin(uid: Long): Boolean

    fun isAdminOrCoAdmin(uid: Long): Boolean {
        // True when either implementer-supplied check matches.
        return isAdmin(uid) || isCoAdmin(uid)
    }

    val smallNoteList: List<SmallNote>?

    val joinConditions: List<CircleJoinCondition>?

    // Join permission is a bit set: 1 open join, 2 passcode, 4 join request, 8 member invite
    val allowPasscode: Boolean
        get() = joinPermission?.and(2) == 2

    /**
     * A null joinPermission makes the safe call yield null, so each bit check is false; e.g. 6 has
     * bits 2 and 4 but not 1 or 8.
     */
    val allowJoinRequest: Boolean
        get() = joinPermission?.and(4) == 4

    val allowAllowMemberInvite: Boolean
        get() = joinPermission?.and(8) == 8

    val questionContent: String?

    fun isOpenJoin(): Boolean = joinPermission?.and(1) == 1

    /**
     * Only exactly 2 counts; null gives false.
     */
    fun isPrivate(): Boolean = (discoverability == 2)

    val shouldPurchaseMembershipCard: Boolean
        get() {
            // True if any condition has conditionType 1; a null or empty list gives false.
            var purchaseMembershipCard = false
            joinConditions?.forEach {
                if (it.conditionType == 1) {
                    purchaseMembershipCard = true
                }
            }
            return purchaseMembershipCard
        }

    companion object {
        const val TYPE_CHAT = 1
        const val TYPE_CIRCLE = 5
    }
}
