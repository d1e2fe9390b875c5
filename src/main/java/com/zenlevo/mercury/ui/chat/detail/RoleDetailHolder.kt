/*
 * Bundles a role, its optional user, an audio player and display flags into one list item, keeping
 * mute state in observable LiveData.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercurymodel.User

/**
 * All fields except isMuted are fixed at construction, isMuted's value may be null, and userLevel
 * defaults to null.
 */
class RoleDetailHolder(
    val role: Role,
    val user: User?,
    val audioPlayer: AudioPlayer,
    val showMute: Boolean,
    val showMore: Boolean,
    val showEdit: Boolean,
    val isSelf: Boolean,
    var isMuted: MutableLiveData<Boolean?>,
    val userLevel: String? = null) : ListItemHolder()
