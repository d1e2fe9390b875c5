package com.zenlevo.mercury.ui.user.list

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * The bound layout reads both LiveData fields. Selectable defaults to true when omitted.
 */
class SelectableUserHolder(val userSnippet: LiveData<*>,
                           val selectedUids: LiveData<*>,
                           val selectable: Boolean = true) : ListItemHolder()
