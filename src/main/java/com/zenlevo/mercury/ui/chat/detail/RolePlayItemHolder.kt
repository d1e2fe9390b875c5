/*
 * Keeps one role's list-item state as LiveData, taking the mute flags and member from the caller
 * and starting the speaking, active, status and id fields at fixed values.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.TalkingMember

class RolePlayItemHolder(
    val role: Role,
    val senderId: Long,
    val scale: Int = 0,
    override val mutedByHost: MutableLiveData<Boolean?>,
    override val mutedBySelf: MutableLiveData<Boolean?>,
    override val member: TalkingMember?,
) : ListItemHolder(), KeepRefreshable {
    override val isSpeaking: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Copies role.isActive once when the holder is built.
     */
    override val isActive: MutableLiveData<Boolean?> = MutableLiveData(role.isActive)
    override val agoraStatus: MutableLiveData<Int?> = MutableLiveData(1)
    override val agoraId: MutableLiveData<Long?> = MutableLiveData(0L)
    override val ownerId: MutableLiveData<Long?> = MutableLiveData(0L)
}
