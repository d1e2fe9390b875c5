/*
 * Describes the read-only shape of a chat message as the database layer exposes it: ids, text,
 * attachments such as media, sticker, dice, poll, NFT or merch, bubble styling, author and an
 * optional extension. Two derived members read that extension: disabled checks its content status,
 * and shareObject picks between the nft and merch fields by its share object type.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

interface MessageInterface {
    val messageId:Long
    val uid:Long
    val threadId:Long
    val type:Int
    val content:String?
    val media: Media?
    val richFormat: RichFormat?
    val chatAnnouncement: Blog?
    val sticker: Sticker?
    val dice: Dice?
    val poll: Poll?

    //Owner of the treasure
    val userTreasureOwner: User?

    val userTreasureList: List<UserCollection>?
    val nft: NFT?
    val merch: Merch?
    val bubbleColor: String?
    val bubbleTextColor: String?
    val bubbleMedia: Media?
    val bubbleNftId: Long?
    val diceSideId: Int?
    val role: Role?
    val author: User?
    val extension: RtmMessage.Extensions?
    val createdTime:Long

    // content status 9 marks a disabled message
    val disabled: Boolean
        get() {
            // A missing extension makes the comparison null == 9, so the message counts as not
            // disabled.
            return extension?.contentStatus == 9
        }

    // share object type 53 is an NFT, 55 is merch
    fun shareObject() :Any?{
        // Any other type, including a missing extension, yields a fresh Any() rather than null, so
        // a null result only comes from an absent nft or merch.
        return when(extension?.shareObjectType){
            53 -> nft
            55 -> merch
            else-> Any()
        }
    }
}
