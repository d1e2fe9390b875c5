/*
 * Loads the fragment's rich-content draft from the database, keyed by its sender and thread ids,
 * and stores it in the given reference cell.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import kotlin.jvm.internal.Ref

internal suspend fun loadRichContentDraft(fragment: ChatroomFragment, richContent: Ref.ObjectRef<PettyBourgeoisieContent?>) {
    richContent.element = fragment.requireDatabase().chatThreadDao().richContentDraft(fragment.senderId, fragment.threadId, 2)
}
