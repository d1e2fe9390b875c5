/*
 * Row model for one reacting user, with an optional member level and type.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ReactionUser

class ReactorHolder(val reactor: ReactionUser, val memberLevel: Int?, val type: Int?) :
    ListItemHolder()
