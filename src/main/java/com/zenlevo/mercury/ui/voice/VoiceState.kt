/*
 * Wraps server media, local media and message media as VoiceProvider objects, and derives each
 * item's VoiceState from one shared AudioPlayer. The player's current source, state, buffering
 * flag and position are combined. Only the provider whose audio source equals the player's current
 * source reports loading, playing and remaining time. Every other provider shows idle with its
 * full duration.
 */
package com.zenlevo.mercury.ui.voice

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercurymodel.Media
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToInt

data class VoiceState(val isLoading: Boolean, val isPlaying: Boolean, val timestamp: Long) {
    /**
     * Rounds milliseconds to whole seconds, so 1500 becomes 2 and 499 becomes 0.
     */
    fun displayTime(): Int = (timestamp / 1000F).roundToInt()
    /**
     * Keeps the shown time at least one second, so 400 ms shows 1 rather than 0.
     */
    fun safeTime(): Int = 1.coerceAtLeast(displayTime())
}


/**
 * Returns null when there is no URL. The source carries mediaId as well as the URL, so matching
 * against the player depends on a stable id.
 */
fun VoiceProvider.getAudioSource(): AudioPlayer.Source? {
    return voiceUrl?.let { AudioPlayer.Source(it, mediaId) }
}

/**
 * Uses the message id rather than a random one, so repeated calls give the same id.
 */
fun RtmMessage.getVoiceProvider(): VoiceProvider? {
    return media?.toVoiceProvider(messageId.toString())
}

fun MessageEntry.getVoiceProviderForReplyMessage(): VoiceProvider? {
    val replyMessage = replyMessage ?: return null
    return replyMessage.media?.toVoiceProvider(messageId.toString())
}

fun VoiceProvider.getVoiceState(audioPlayer: AudioPlayer): LiveData<VoiceState> {
    return audioPlayer.currentSource.combineLatest(
        audioPlayer.state,
        audioPlayer.isBuffering,
        audioPlayer.playPosition
    ).map { tuple ->
        return@map getVoiceStateImpl(
            this,
            tuple.first,
            tuple.second,
            tuple.third,
            tuple.forth
        )
    }
}

private fun getVoiceStateImpl(
    mediaProvider: VoiceProvider,
    source: AudioPlayer.Source?,
    state: AudioPlayer.State?,
    isBuffering: Boolean?,
    playPosition: Long?
): VoiceState {
    // Compares against a freshly built source, so provider ids must stay the same between calls.
    return if (source != null && mediaProvider.getAudioSource() == source) {
        val isLoading = state == AudioPlayer.State.PREPARING
                || isBuffering == true
        val isPlaying = state == AudioPlayer.State.RUNNING
        val safePosition: Long = playPosition ?: 0L
        val timestamp = mediaProvider.voiceDuration
            .let { max(0L, it - safePosition) }
        VoiceState(isLoading, isPlaying, timestamp)
    } else {
        VoiceState(
            false, false,
            mediaProvider.voiceDuration
        )
    }
}

/**
 * The random id does no harm here because only the URL is read.
 */
fun Media.getVoiceUrl(): String? {
    return this.toVoiceProvider().voiceUrl
}

fun Media.toVoiceProvider(mediaId: String = UUID.randomUUID().toString()): VoiceProvider {
    return MediaVoiceProvider(this, mediaId)
}

/**
 * Ids are the prefix plus the index: prefix "m" gives "m0", "m1", and so on.
 */
fun List<Media>.toVoiceProviders(idPrefix: String) = mapIndexed { index, media ->
    media.toVoiceProvider(idPrefix + index)
}

fun Message.getVoiceProvider(): VoiceProvider? {
    // Local media takes precedence over uploaded media.
    return if (localMedia != null) {
        localMedia?.toVoiceProvider(messageId.toString())
    } else if (media != null) {
        media?.toVoiceProvider(messageId.toString())
    } else null
}

fun LocalMedia.getVoiceUrl(): String? {
    return this.toVoiceProvider().voiceUrl
}

fun LocalMedia.toVoiceProvider(mediaId: String = UUID.randomUUID().toString()): VoiceProvider {
    return LocalMediaVoiceProvider(this, mediaId)
}

fun EditingMedia.getVoiceUrl(): String? {
    return this.toVoiceProvider().voiceUrl
}

fun EditingMedia.toVoiceProvider(mediaId: String = UUID.randomUUID().toString()): VoiceProvider {
    // Prefers the uploaded media. If both fields are null, the localMedia!! dereference throws.
    return if (uploadedMedia != null) {
        uploadedMedia!!.toVoiceProvider(mediaId)
    } else {
        localMedia!!.toVoiceProvider(mediaId)
    }
}


/**
 * Follows whichever provider is current, rebuilding the combined state each time the provider
 * changes.
 */
fun LiveData<VoiceProvider?>.getVoiceState(audioPlayer: AudioPlayer): LiveData<VoiceState?> {
    return this.switchMap { provider ->
        provider?.getVoiceState(audioPlayer) as LiveData<VoiceState?>?
    }
}
