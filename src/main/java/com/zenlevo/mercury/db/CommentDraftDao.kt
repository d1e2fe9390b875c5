package com.zenlevo.mercury.db

import app.livedata.DataSourceFactory

/**
 * Adds comment-specific queries to the shared DraftDao operations.
 */
interface CommentDraftDao : DraftDao<CommentDraft> {

    /**
     * Null when no draft matches draftId.
     */
    fun get(draftId: String): CommentDraft?

    fun getAll(ownerId: Long): DataSourceFactory

    override fun delete(draftId: String)

    fun update(draft: CommentDraft)
}
