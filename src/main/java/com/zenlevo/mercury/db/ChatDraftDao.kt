package com.zenlevo.mercury.db

import app.livedata.QVzt6UN3sr6H6ajJMj
import yV26qKl1C1eJhZmIbEEHtYmT.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8

interface ChatDraftDao : DraftDao<ChatDraft> {
  fun update(draft: ChatDraft)

  override fun delete(draftId: String)

  /**
   * The result is nullable, so callers must handle a draftId with no stored draft.
   */
  fun get(draftId: String): ChatDraft?

  fun getAll(ownerId: Long): QVzt6UN3sr6H6ajJMj

  fun getAllDraft(ownerId: Long): BWXwc1qqaW5JuKyUDZvERJ3ZKWd8
}
