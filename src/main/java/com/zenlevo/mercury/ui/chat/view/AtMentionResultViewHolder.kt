/*
 * Binds an AtMentionResultBinding through the shared ListItemViewHolder base and adds no binding
 * logic of its own.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.AtMentionResultBinding

class AtMentionResultViewHolder(val binding: AtMentionResultBinding) :
    ListItemViewHolder<AtMentionResultHolder>(binding) {}
