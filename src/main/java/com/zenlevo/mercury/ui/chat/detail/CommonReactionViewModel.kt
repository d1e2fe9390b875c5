package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.viewmodel.ListItemHolder
import factory.ChatMessageReactorsFactory

/**
 * Survives configuration changes. chatMessageReactorsFactory stays null until something assigns
 * it, and both flags start false.
 */
class CommonReactionViewModel : ViewModel() {
    val reactors = MutableLiveData<ListItemHolder>()
    val headerBigReaction = MutableLiveData<CommonReactionHolder>()
    var chatMessageReactorsFactory: ChatMessageReactorsFactory? = null
    var shouldShowClearHint = false
    var hasPrivilege = false
}
