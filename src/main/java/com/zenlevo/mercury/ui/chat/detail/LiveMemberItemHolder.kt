/*
 * Wraps a TalkingMember with mute, speaking and status LiveData, starting at false, false and 1,
 * for a bound row to use.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.rtc.TalkingMember

class LiveMemberItemHolder constructor(val member: TalkingMember) : ListItemHolder() {
    val isMuted = MutableLiveData(false)
    val isSpeaking = MutableLiveData(false)
    val agoraStatus = MutableLiveData(1)
}
