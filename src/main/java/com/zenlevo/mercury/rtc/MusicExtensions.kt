package com.zenlevo.mercury.rtc

/**
 * File extensions (with their leading dot) of the audio files played as music.
 */
object MusicExtensions {
    val list = listOf(".mp3", ".aac", ".ogg", ".m4a")
}
