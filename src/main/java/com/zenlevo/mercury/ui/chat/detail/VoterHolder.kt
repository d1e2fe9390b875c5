/*
 * List item that wraps one voting user so it can be shown in a voter list.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class VoterHolder(val voter: User) : ListItemHolder()
