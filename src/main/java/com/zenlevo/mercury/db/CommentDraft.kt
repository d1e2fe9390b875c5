/*
 * Holds an unsent comment's editable state (parent, text, formatting, attached media and reply
 * target) plus the Draft identity and timestamp fields.
 */
package com.zenlevo.mercury.db

import com.zenlevo.mercury.model.Comment
import com.zenlevo.mercurymodel.RichFormat

/**
 * Every property has a default, so an empty draft can be built with no arguments.
 */
data class CommentDraft(

        var parentId: Long = 0,
        var content: String? = null,
        var richFormat: RichFormat? = null,
        var editingMediaMap: Map<String, EditingMedia> = emptyMap(),
        var editingMediaIds: List<String> = emptyList(),
        var replyComment: Comment? = null,

        override var draftId: String = "",
        override var ownerId: Long = 0,
        override var createdTime: Long = 0,
        override var modifiedTime: Long = 0

) : Draft {

}
