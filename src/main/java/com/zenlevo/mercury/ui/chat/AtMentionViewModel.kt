/*
 * Keeps the at-mention popup state (visibility, position and result count) as LiveData backed by
 * the SavedStateHandle, so the values survive recreation under those key names. showAtMention sets
 * the position before it sets visibility, so observers of visibility already see the new position.
 */
package com.zenlevo.mercury.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AtMentionViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val visibility: MutableLiveData<Boolean> = savedStateHandle.getLiveData<Boolean>("visibility")
    val position: MutableLiveData<Int> = savedStateHandle.getLiveData<Int>("position")
    val resultCount: MutableLiveData<Int> = savedStateHandle.getLiveData<Int>("resultCount")

    fun showAtMention(position: Int) {
        setPosition(position)
        visibility.value = true
    }

    fun closeAtMention() {
        visibility.value = false
    }

    val isAtMentionShowing: Boolean
        get() {
            return visibility.value == true
        }

    val atMentionPosition: Int
        get() {
            // Returns -1 while no position has been stored.
            return position.value ?: -1
        }

    fun setPosition(position: Int) {
        this.position.value = position
    }
}
