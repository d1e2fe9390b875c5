/*
 * Holds the title row's layout binding so the list can show AtMentionListTitleHolder items.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.AtMentionListTitleBinding

class AtMentionListTitleViewHolder(
  val binding: AtMentionListTitleBinding
) : ListItemViewHolder<AtMentionListTitleHolder>(binding)
