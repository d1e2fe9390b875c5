/*
 * Header row model: a Reaction plus whether clearing is offered, false by default.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.Reaction

class ReactionHolder(val reaction: Reaction, val canClear: Boolean = false) : ListItemHolder()
