/*
 * Narrows the generic draft access interface to ChatDraft and adds two reads keyed by ownerId, one
 * pageable and one as a Flow.
 */
package com.zenlevo.mercury.db

import androidx.paging.DataSource
import kotlinx.coroutines.flow.Flow

interface ChatDraftDao : DraftDao<ChatDraft> {
  override fun update(draft: ChatDraft)

  override fun delete(draftId: String)

  override fun get(draftId: String): ChatDraft?

  fun getAll(ownerId: Long): DataSource.Factory<Int, ChatDraft>

  fun getAllDraft(ownerId: Long): Flow<List<ChatDraft>>
}
