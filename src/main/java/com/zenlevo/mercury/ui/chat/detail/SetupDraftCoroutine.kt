package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan
import com.zenlevo.mercury.ui.richtext.inlineAttachmentMentionSpanAdapterBuilderForEdit
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.richtext.importRichContent
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Restore draft into input box
 *
 * Also setup observer for saving draft to db
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun ChatroomFragment.setupDraft() {
  var storedDraft: PettyBourgeoisieContent? = null

  withContext(Dispatchers.IO) {
    // the draft is stored in db
    storedDraft = rtmVMStore.getRichMiddleClassDraft(threadId)
  }

  // Built even when nothing is stored. The observer keeps this same object as the last-saved
  // baseline, and each save mutates it.
  val draft = PettyBourgeoisieContent(storedDraft?.content, storedDraft?.richFormat)

  inputBox.importRichContent(draft.content, draft.richFormat,
    ::extractAndApplyHashtagSpan,
    ::inlineAttachmentMentionSpanAdapterBuilderForEdit).let {
    // A non-empty result signals a bad rich format; it is logged and the restore carries on.
    if (it.isNotEmpty()) {
      Timber.wtf("BadRichFormat  $it")
    }
  }

  // Commit the restored draft to the text view model
  textViewModel.text.value = draft.content
  // Seeded before the observer registers, so an emission carrying the restored values equals draft
  // and is not written back.
  textViewModel.richFormat.value = draft.richFormat

  // Set up observer for saving draft to db
  textViewModel.text.combineLatest(textViewModel.richFormat).distinctUntilChanged()
    .safeObserver(viewLifecycleOwner) {
      applyDraft(draft, it)
    }


}
/**
 * Saves the draft to the db when the text or the rich format changed.
 */
private fun ChatroomFragment.applyDraft(
  draft: PettyBourgeoisieContent,
  pack: Pair<String?, RichFormat?>
) {

  if (!TextUtil.isSameString(pack.first, draft.content) || pack.second != draft.richFormat) {
    draft.content = pack.first
    draft.richFormat = pack.second

    lifecycleScope.launch { rtmVMStore.insertChatRichMiddleClassDraft(threadId, draft) }

  }
}
