/*
 * Holds the editable state of a blog post draft as one mutable record that meets the Draft
 * contract through its id, owner and timestamp properties. Attached media sit in a map keyed by
 * string id, while a separate id list carries their order, so lookups go through the map and
 * ordering through the list.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.User

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also generates a no-argument
 * constructor. The data class equals, hashCode and copy cover all of these properties, including
 * the overridden Draft ones.
 */
data class BlogDraft(
    var blogId: Long = 0,
    var title: String? = null,
    var threadId: Long = 0,
    var circleId: Long = 0,
    var content: String? = null,
    var richFormat: RichFormat? = null,
    var editingMediaMap: Map<String, EditingMedia> = mapOf(),

    /**
     * ids of the added media, in their order
     */
    var editingMediaIds: List<String> = listOf(),
    var editingPollMap: Map<String, EditPoll>? = mapOf(),
    var uploadedPollMap: Map<String, EditPoll>? = mapOf(),
    var circleList: List<Circle> = listOf(),
    var sharedChat: Chat? = null,
    var visibility: Int = 1,
    var background: EditingMedia? = null,
    var backgroundColor: String? = null,
    var cover: EditingMedia? = null,
    var isDescription: Boolean = false,
    var commentPermissionType: Int = 1,
    override var draftId: String = "",
    override var ownerId: Long = 0,
    override var createdTime: Long = 0,
    override var modifiedTime: Long = 0,

    var shareMerch: Merch? = null,
    var shareNFT: NFT? = null,
    var shareMyTreasures: List<UserCollection>? = null,
    var shareMyTreasuresOwner: User? = null,
    var shareObjectType: Int? = null,
    var shareObjectId: Long? = null,
) : Draft
