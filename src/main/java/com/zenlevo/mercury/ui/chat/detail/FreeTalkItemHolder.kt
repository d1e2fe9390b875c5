/*
 * Holds one member's display data for a grid list item: the user, level, scale and visibility
 * flags, and the observable mute, speaking and status values that the view holder passes to its
 * data binding.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercurymodel.User

class FreeTalkItemHolder(
    val user: User,
    val userLevel: Int?, val showUserLevel: Boolean,
    val scale: Int = 0, val showUserName: Boolean = true,
    override val mutedByHost: MutableLiveData<Boolean?>,
    override val mutedBySelf: MutableLiveData<Boolean?>,
    override val member: TalkingMember
) : ListItemHolder(), KeepRefreshable {

    /**
     * Only the mute values and member come from the caller; these observables start at fixed
     * defaults.
     */
    override val isSpeaking: MutableLiveData<Boolean?> = MutableLiveData(false)
    override val isActive: MutableLiveData<Boolean?> = MutableLiveData(false)
    override val agoraStatus: MutableLiveData<Int?> = MutableLiveData(1)
    override val agoraId: MutableLiveData<Long?> = MutableLiveData(0)
    override val ownerId: MutableLiveData<Long?> = MutableLiveData(0)
}
