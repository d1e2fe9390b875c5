/*
 * Keeps the preference key for the stored keyboard height, plus a Fragment hook that auto-plays
 * the voice of an incoming reply.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.PrefStore
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.ui.chat.toggleVoiceAndAlert
import com.zenlevo.mercury.ui.voice.getAudioSource
import com.zenlevo.mercury.ui.voice.getVoiceProvider
import timber.log.Timber

object MercuryChatFragment {
    val imeHeightKey = PrefStore.Key<Int>("ImeHeight")
}

fun Fragment.whenCharacterReceiveVoiceMessage(message: Message, chat: Chat?) {
    if (chat == null) return
    // Only text messages in the open chat's own thread that carry media qualify. Playback runs
    // unless the chat's disableAutoPlayAudio is exactly true, so null extensions or a null flag
    // still auto-play.
    if (message.threadId == chat.threadId && message.type == RtmMessageType.TEXT) {
        message.media ?: return
        Timber.d("wangdelan aiChat ${message.messageId}")
        if (chat.extensions?.disableAutoPlayAudio != true) {
            val audioSource = message.getVoiceProvider()?.getAudioSource()
            toggleVoiceAndAlert(audioSource)
        }
    }
}
