/*
 * Diff entry for the all-mention row: any two instances are the same item, and their content
 * differs only by count.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class AtMentionAllItemHolder(
    val count: Int
) : ListItemHolder() {
    override fun areItemsTheSame(other: ListItemHolder) =
        other is AtMentionAllItemHolder

    override fun areContentsTheSame(other: ListItemHolder) =
        other is AtMentionAllItemHolder
                && other.count == count
}
