/*
 * A data-free row type; any two instances match both as the same item and as the same content.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class AtMentionResultHolder : ListItemHolder() {
  override fun areItemsTheSame(other: ListItemHolder) = other is AtMentionResultHolder

  override fun areContentsTheSame(other: ListItemHolder) = other is AtMentionResultHolder
}
