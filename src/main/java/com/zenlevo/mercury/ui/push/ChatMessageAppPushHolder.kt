/*
 * Banner item for a pushed chat message that controls the message's voice playback and passes
 * banner actions to callbacks. It carries the raw message, chat, sender id, sender and repository
 * dependencies a view holder needs to render the message, and takes audioPlayer from repoDep once.
 * playVoiceIfExist stores the session id that isPlayingVoice and stopPlayingVoice then read. Each
 * setter keeps one callback and replaces the earlier one, and sendMessage, clickMessage and
 * dismiss do nothing when no callback is set.
 */
package com.zenlevo.mercury.ui.push

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.common.AppPushMessage
import com.zenlevo.mercury.ui.common.RawMessagePushInfo
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.ui.voice.getAudioSource
import com.zenlevo.mercury.ui.voice.getVoiceProvider
import com.zenlevo.mercurymodel.User

class ChatMessageAppPushHolder(
    message: AppPushMessage,
    val rawInfo: RawMessagePushInfo,
    val liveChat: LiveData<Chat>,
    val senderId: Long,
    val repoDep: RepoDep,
    val sender: LiveData<User?>,
) : AppPushHolder(message) {
    private var onClickMessageListener: ((v: View, data: ChatMessageAppPushHolder) -> Unit)? = null
    private var onSendMessageListener: ((v: View, data: ChatMessageAppPushHolder) -> Unit)? = null
    private var onDismissListener: ((v: View, data: ChatMessageAppPushHolder) -> Unit)? = null

    val audioPlayer: AudioPlayer = repoDep.audioPlayer
    private var _voicePlaySessionId: String? = null
    val voicePlaySessionId get() = _voicePlaySessionId

    /**
     * True only when this holder started a session and the player's current target has that same
     * id. It is false when there is no target or no stored id.
     */
    fun isPlayingVoice(): Boolean {
        return _voicePlaySessionId != null && audioPlayer.currentTarget.value?.sessionId == _voicePlaySessionId
    }

    fun playVoiceIfExist(lifecycleOwner: LifecycleOwner): String? {
        // Keeps the previous session id when the message carries no playable voice
        val voiceProvider = rawInfo.message.getVoiceProvider() ?: return null
        val audioSource = voiceProvider.getAudioSource() ?: return null
        // A new play overwrites the stored id, so only the latest session is tracked.
        _voicePlaySessionId = audioPlayer.play(lifecycleOwner, audioSource)
        return _voicePlaySessionId
    }

    fun stopPlayingVoice() {
        // The stored id stays after detaching, so isPlayingVoice turns false only when the
        // player's current target no longer carries that id.
        _voicePlaySessionId?.let {
            audioPlayer.detachSession(it)
        }
    }

    fun setOnClickMessageListener(listener: (v: View, data: ChatMessageAppPushHolder) -> Unit) {
        onClickMessageListener = listener
    }

    fun setOnDismssListner(listener: (v: View, data: ChatMessageAppPushHolder) -> Unit) {
        onDismissListener = listener
    }

    fun setOnSendMessageListener(listener: (v: View, data: ChatMessageAppPushHolder) -> Unit) {
        onSendMessageListener = listener
    }

    fun sendMessage(sender: View) {
        onSendMessageListener?.invoke(sender, this)
    }

    fun clickMessage(sender: View) {
        onClickMessageListener?.invoke(sender, this)
    }

    fun dismiss(sender: View) {
        onDismissListener?.invoke(sender, this)
    }
}
