/*
 * Plays a voice bio: it shows the low-volume toast first, then toggles playback of the source,
 * tied to the view lifecycle.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.voice.AudioPlayer

fun NavFragment.playVideoBio(audioSource: AudioPlayer.Source) {
    lowVolumeToast()
    requireAudioPlayer().toggle(viewLifecycleOwner, audioSource)
}
