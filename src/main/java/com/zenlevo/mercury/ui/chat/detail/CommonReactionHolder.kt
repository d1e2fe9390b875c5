/*
 * List item wrapping one reaction and whether the clear-all action is offered.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.CommonReaction

class CommonReactionHolder(
        val reaction: CommonReaction,
        val canClear: Boolean = false
) : ListItemHolder()
