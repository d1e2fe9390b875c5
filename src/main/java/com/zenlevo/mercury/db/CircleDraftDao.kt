package com.zenlevo.mercury.db

import androidx.paging.DataSource

interface CircleDraftDao : DraftDao<CircleDraft> {

    /**
     * The result is nullable, so callers must handle a missing draft.
     */
    fun get(draftId: String): CircleDraft?

    fun getAll(ownerId: Long): DataSource.Factory<Int, CircleDraft>

    fun update(draft: CircleDraft)

    override fun delete(draftId: String)
}
