/*
 * Holds one player row's data for PlayerViewHolder, including a shared mute LiveData and an
 * optional role list whose delete buttons report through onDelClickListener.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercurymodel.User

class PlayerHolder(
    val user: User,
    val userLevel: Int,
    val senderId: Long,
    val isMuted: MutableLiveData<Boolean>,
    val type: Int,
    val rolePlayMode: Int? = null,
    val roleList: List<Role>? = null
) : ListItemHolder() {
    /**
     * While this is null, delete taps do nothing.
     */
    var onDelClickListener:((
        roleId: Long,
        type: Int,
        view: ProgressImageButton,
        isDel: Boolean
    ) -> Unit)? = null
}
