/*
 * Marks the mention list's single title row, so any two title holders match as item and content.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class AtMentionListTitleHolder : ListItemHolder() {
  override fun areItemsTheSame(other: ListItemHolder) = other is AtMentionListTitleHolder

  override fun areContentsTheSame(other: ListItemHolder) = other is AtMentionListTitleHolder
}
