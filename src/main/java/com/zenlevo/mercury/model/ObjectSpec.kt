/*
 * Identifies an object by id and integer type code, optionally scoped to a circle, as a Parcelable
 * value.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults describe no object: id 0 and type NONE, with no circle.
 */
@Parcelize
data class ObjectSpec(
    val objectId: Long = 0L,
    val objectType: Int = Type.NONE,
    val circleId: Long? = null
) : Parcelable {
    /**
     * Type codes are not contiguous and are not declared in numeric order, so gaps such as 9 or 11
     * are unassigned here; check for collisions before adding a new code.
     */
    object Type {
        const val NONE = 0
        const val CHAT = 1
        const val BLOG = 2
        const val COMMENT = 3
        const val USER = 4
        const val CIRCLE = 5
        const val INTEREST = 6
        const val MESSAGE = 7
        const val TAG = 8
        const val CHAT_ROLE = 10
        const val OPERATION_EVENT = 18
        const val INVITATION_CODE = 22
        const val CHAT_ANNOUNCEMENT = 26
        const val POLL_ITEM = 29
        const val MEET_TEXT = 30
        const val MEET_VOICE = 31
        const val FOLDER = 32
        const val LINK = 33
        const val SECTION_HEADER = 34
        const val BOTTLE = 36
        const val CIRCLE_ANNOUNCEMENT = 37
        const val CIRCLE_MEMBER_TITLE = 44
        const val POLL = 43
        const val CHARACTER = 72
        const val CHARACTER_CHAT = 68
        const val COMPANION_SETTINGS = 69
        const val GIFT_BOX = 67
        const val MarketWidgetItem=64
        /**
         * NFT-related codes 53 and 55 to 61 form a cluster; 54 is not used here.
         */
        const val NFT = 53
        const val MERCH = 55
        const val STORE = 56
        const val MY_TREASURES = 57
        const val CONTRACT = 58
        const val TRANSFER = 59
        const val STORE_ORDER = 60
        const val ASSET_ORDER = 61
        const val NFT_CIRCLE_CARD = 82
        const val PREDICTION = 84
        const val PageWidget = 40
    }
}
