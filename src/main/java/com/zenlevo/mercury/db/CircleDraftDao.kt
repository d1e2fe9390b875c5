package com.zenlevo.mercury.db

import app.livedata.DataSourceFactory

interface CircleDraftDao : DraftDao<CircleDraft> {

    /**
     * The result is nullable, so callers must handle a missing draft.
     */
    fun get(draftId: String): CircleDraft?

    fun getAll(ownerId: Long): DataSourceFactory

    fun update(draft: CircleDraft)

    override fun delete(draftId: String)
}
