/*
 * A list item that pairs a voice source with the audio player that plays it.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.ui.voice.VoiceProvider

class VoiceCellHolder(
    val voice: VoiceProvider,
    val audioPlayer: AudioPlayer,
) : ListItemHolder()
