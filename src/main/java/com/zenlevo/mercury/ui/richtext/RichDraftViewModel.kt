/*
 * Holds editor state for a draft: rich content is built once from its text, media map and poll map
 * (empty when null), and a toolbar flag starts false.
 */
package com.zenlevo.mercury.ui.richtext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenlevo.mercury.db.BlogDraft
import com.zenlevo.mercury.db.ensureRichFormat

class RichDraftViewModel(draft: BlogDraft): ViewModel() {

    val richContent = MutableLiveData(
        draft.ensureRichFormat().buildRichContent(
            draft.content,
            draft.editingMediaMap,
            draft.editingPollMap ?: emptyMap()
        )
    )

    val isToolbarEnable = MutableLiveData(false)
}
