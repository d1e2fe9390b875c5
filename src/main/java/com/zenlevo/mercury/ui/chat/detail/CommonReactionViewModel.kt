/*
 * Holds the reactor list and the header item as LiveData, an optional suspend loader taking a
 * Boolean, and two plain flags.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ReactionUser

class CommonReactionViewModel : ViewModel() {
    val reactors = MutableLiveData<List<ReactionUser>>()
    val headerBigReaction = MutableLiveData<ListItemHolder>()
    var chatMessageReactorsFactory: (suspend (Boolean) -> Unit)? = null
    var shouldShowClearHint = false
    var hasPrivilege = false
}
