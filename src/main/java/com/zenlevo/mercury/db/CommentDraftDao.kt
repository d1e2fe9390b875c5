/*
 * Declares storage access for comment drafts, typing the generic draft operations to CommentDraft
 * and adding a paged per-owner listing.
 */
package com.zenlevo.mercury.db

import androidx.paging.DataSource

interface CommentDraftDao : DraftDao<CommentDraft> {

    override fun get(draftId: String): CommentDraft?

    fun getAll(ownerId: Long): DataSource.Factory<Int, CommentDraft>

    override fun delete(draftId: String)

    override fun update(draft: CommentDraft)
}
