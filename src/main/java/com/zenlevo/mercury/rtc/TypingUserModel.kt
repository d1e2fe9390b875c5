/*
 * Tracks which users are currently typing or voicing and exposes the list through LiveData. Each
 * update replaces that user's earlier entry. A coroutine then removes exactly that entry two
 * seconds later, so a newer update from the same user outlives the older timer.
 */
package com.zenlevo.mercury.rtc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypingUserModel: ViewModel() {
    data class TypingUser(val uid: Long, val name: String, val timestamp: Long, val inputType: Int) {
        object InputType {
            const val Typing = 1
            const val Voicing = 2
        }
    }

    // 正在输入的用户列表，若列表为空则无人在输入
    val currentTypingStatus: MutableLiveData<List<TypingUser>> = MutableLiveData(
        emptyList()
    )

    fun clearTypingUser(uid: Long?) {
        // A null uid leaves the list unchanged.
        uid ?: return
        val current = currentTypingStatus.value
                ?.filter { it.uid != uid } ?: emptyList()
        currentTypingStatus.value = current
    }

    // 更新用户输入状态，2s 后移除本次加入的输入状态
    fun updateTypingUser(name: String, uid: Long, typingType: Int) = viewModelScope.launch {
        val timestamp = System.currentTimeMillis()
        val current = TypingUser(uid, name, timestamp, typingType)
        val updated = currentTypingStatus.value
            ?.filter { it.uid != uid }
            ?.let {
                it + current
            }
        currentTypingStatus.value = updated

        delay(2000)

        // 2s 后清除本次的输入状态
        val needClearStatus = currentTypingStatus.value
            ?.filter { it != current } ?: emptyList()
        currentTypingStatus.value = needClearStatus
    }
}
