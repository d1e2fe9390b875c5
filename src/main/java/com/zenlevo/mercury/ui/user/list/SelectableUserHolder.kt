/*
 * Holds one row's live user, the live selected-id collection and whether the row can be selected.
 */
package com.zenlevo.mercury.ui.user.list

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class SelectableUserHolder(val userSnippet: LiveData<User>,
                           val selectedUids: LiveData<*>,
                           val selectable: Boolean = true) : ListItemHolder()
