package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.rtc.TalkingMember

/**
 * Every state field is a nullable LiveData, so an implementer can publish null for an unknown
 * value. member is null for a seat whose player is not in the channel.
 */
interface KeepRefreshable {
    val mutedBySelf: MutableLiveData<Boolean?>
    val mutedByHost: MutableLiveData<Boolean?>
    val isActive: MutableLiveData<Boolean?>
    val isSpeaking: MutableLiveData<Boolean?>
    val agoraId: MutableLiveData<Long?>
    val agoraStatus: MutableLiveData<Int?>
    val ownerId: MutableLiveData<Long?>
    val member: TalkingMember?
}
