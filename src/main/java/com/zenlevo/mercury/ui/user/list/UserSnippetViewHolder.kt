/*
 * Helpers for user rows: one sets a follow button icon, the others decide whether a user or an
 * object's owner is in a block relation with the logged-in user. The owner uid comes from
 * adminUid, which filterByBlockAtChat compares against chat admin status.
 */
package com.zenlevo.mercury.ui.user.list

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.user.detail.getUnfollowButtonIconResId
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User

fun ProgressImageButton.bindindg_followStatus(user : User?, showCompleteRelationship : Boolean?){

    if(showCompleteRelationship == true)
        // A null icon id from the lookup falls back to resource 0.
        setImageResource(user.getUnfollowButtonIconResId()?: 0)
    else{
        // follow status 2 leaves the current icon untouched
        if(user?.followedByMeStatusV2 == 2)
            return
        setImageResource(R.drawable.ic_followed_blue)
    }

}

fun RepoDep.filterByBlockAtChat(obj : ModelObject, chat: Chat?): Boolean{
    // Without a chat both flags are false, so nothing is filtered.
    val isNotAdmin =  if(chat != null) !chat.isAdminOrCoAdmin(obj.adminUid) else false
    val isLoggedInNotAdmin = if(chat != null) !chat.isAdminOrCoAdmin(loggedInUserId) else false

    // True only when the owner is someone else, neither owner nor viewer is chat admin or
    // co-admin, and a block exists in either direction.
    if(obj.adminUid != loggedInUserId && isNotAdmin && isLoggedInNotAdmin && blocking.hasBlockedMeOrIsBlockedByMe(obj.adminUid))
        return true
    return false
}

/**
 * Host for chats, author for circles, otherwise the object's own uid; a missing uid becomes 0.
 */
val ModelObject.adminUid: Long
    get() = when (this) {
        is Chat -> hostUid
        is Circle -> author?.uid
        else -> uid
    } ?: 0

/**
 * Only a FragmentActivity reaches the repository; other contexts, a null uid or the viewer's own
 * uid give false.
 */
fun Context.isBlocking(uid:Long?) =  when(this){
        is FragmentActivity -> {
            val loggedInUserId = this.getRepoDep().loggedInUserId
            if (uid != null && uid != loggedInUserId &&
                    this.getRepoDep().blocking.hasBlockedMeOrIsBlockedByMe(uid))
                true
            else false
        }
        else -> false
    }
