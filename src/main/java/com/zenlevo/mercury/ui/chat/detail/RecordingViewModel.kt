/*
 * Holds the state of a record-then-replay dialog as LiveData, split into a recording group and a
 * replaying group that share currentMode and currentVolume. Each switch method sets the mode,
 * zeroes the shared volume and resets only the group being entered, so the other group keeps its
 * values.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.db.LocalMedia

class RecordingViewModel(val maxLength: Long = MAX_RECORDING_DURATION_MS): ViewModel() {

    /**
     * Plain Int constants rather than an enum, so currentMode holds 0 or 1.
     */
    object Mode {
        const val Recording = 0
        const val Replaying = 1
    }

    var firstLaunched = false

    val currentMode = MutableLiveData(Mode.Recording)
    val currentVolume = MutableLiveData(0f)

    val isRecording = MutableLiveData(false)
    val recordDuration = MutableLiveData(0L)
    val recordProgress = MutableLiveData(0f)
    val recordHintText = MutableLiveData<String?>(null)

    /**
     * Clears the flag, duration and progress, but leaves recordHintText unchanged.
     */
    fun resetRecording() {
        isRecording.value = false
        recordDuration.value = 0L
        recordProgress.value = 0f
    }

    fun switchToRecording() {
        currentVolume.value = 0f
        currentMode.value = Mode.Recording
        resetRecording()
    }

    val isReplaying = MutableLiveData(false)
    val replayDuration = MutableLiveData(0L)
    val replayProgress = MutableLiveData(0f)
    val replayHintText = MutableLiveData<String?>(null)

    fun resetReplaying() {
        isReplaying.value = false
        replayDuration.value = 0L
        replayProgress.value = 0f
    }

    fun switchToReplaying() {
        currentVolume.value = 0f
        currentMode.value = Mode.Replaying
        resetReplaying()
    }

    val media = MutableLiveData<LocalMedia?>(null)

}
