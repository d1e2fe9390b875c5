/*
 * Holds one talking member's row data: fixed display settings from the constructor, mute flags
 * passed in from outside, and its own speaking and connection LiveData that the row binds to.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.rtc.TalkingMember

class LiveTalkingMemberHolder(
    val member: TalkingMember,
    val memberLevel: Int,
    val showUserName: Boolean,
    val showUserLevel: Boolean,
    val muteByAdmin: MutableLiveData<Boolean?>,
    val muteByPresenter: MutableLiveData<Boolean?>
) : ListItemHolder() {

    val isSpeaking = MutableLiveData(false)

    val connectionStatus = MutableLiveData(1)

}
