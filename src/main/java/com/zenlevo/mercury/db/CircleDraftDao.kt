/*
 * Narrows the generic DraftDao to CircleDraft and adds a per-owner listing that is paged through a
 * DataSource.Factory keyed by Int.
 */
package com.zenlevo.mercury.db

import androidx.paging.DataSource

interface CircleDraftDao : DraftDao<CircleDraft> {

    override fun get(draftId: String): CircleDraft?

    fun getAll(ownerId: Long): DataSource.Factory<Int, CircleDraft>

    override fun update(draft: CircleDraft)

    override fun delete(draftId: String)
}
