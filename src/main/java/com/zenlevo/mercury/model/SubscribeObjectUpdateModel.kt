package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Body of a notification subscription: the object (objectId of objectType) and which of its updates
 * the user wants to receive. A null flag leaves that option as it is.
 */
@Parcelize
data class SubscribeObjectUpdateModel(
    val objectId: Long? = null,
    val objectType: Int? = null,
    val extensions: Extensions? = null,
) : Parcelable {

    @Parcelize
    data class Extensions(
        val receiveUserUpdate: Boolean? = null,
        val receiveNewFollower: Boolean? = null,
        val receiveWallComment: Boolean? = null,
        val receiveWallOnlyMyComment: Boolean? = null,
        val receivePostLike: Boolean? = null,
        val receivePostComment: Boolean? = null,
        val receivePostOnlyMyComment: Boolean? = null,
        val receiveCircleUpdate: Boolean? = null,
        val receiveLike: Boolean? = null,
        val receiveComment: Boolean? = null,
        val objectId: Long? = null,
        val objectType: Int? = null,
        val notReceiveNewVisitor: Boolean? = null,
    ) : Parcelable {
        /**
         * The options as settings kept on the object itself, without the subscription target.
         */
        fun toSettings(): Extensions = copy(objectId = null, objectType = null)
    }
}
