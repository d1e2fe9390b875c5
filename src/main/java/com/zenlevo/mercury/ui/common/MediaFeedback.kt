/*
 * Gives vibration and sound feedback: a single pulse, a repeated pulse pattern, and one preloaded
 * SoundPool sound. On Android O and newer, vibration uses effect objects; older versions use the
 * duration and pattern calls.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.app.PlatformHelpers

class MediaFeedback(context: Context) {
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val soundPool = SoundPool.Builder().build()
    private var soundVoiceOnline: Int = 0
    /**
     * Key 0 maps to the pool's sample id. Loading is asynchronous, so an early play may stay
     * silent.
     */
    private val soundIds = mutableMapOf<Int, Int>().also {
        it[soundVoiceOnline] = soundPool.load(context, R.raw.voice_online, 1)
    }

    /**
     * Triggers a vibration effect for a short duration.
     *
     * @param milli The duration of the vibration in milliseconds. Default value is 200ms.
     */
    fun oneshot(milli: Long = 200) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(PlatformHelpers.createVibrationEffect(milli))
    } else {
        vibrator.vibrate(milli)
    }

    /**
     * Plays the voice-online sound.
     */
    fun voiceOnline() {
        soundIds[soundVoiceOnline]?.let { sound ->
            soundPool.play(sound, 1f, 1f, 1, 0, 1f)
        }
    }

    fun wave(duration: Long, repeat: Int) {
        // Builds 2 × repeat equal entries. For example, repeat 3 with duration 100 gives six 100
        // ms entries, and repeat 0 gives an empty pattern.
        val list = LongArray(2 * repeat) { i ->
            duration
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                PlatformHelpers.createWaveformVibration(list)
            )
        } else {
            // Here entries alternate between pause and vibration, starting with a pause, and -1
            // plays the pattern once.
            vibrator.vibrate(
                list, -1
            )
        }
    }
}
