/*
 * Holds observable recording and playback state for a voice screen as LiveData fields that start
 * at zero, false or null. It has no methods, so other code sets and reads them.
 */
package com.zenlevo.mercury.ui.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.db.LocalMedia

class VoiceRecordViewModel : ViewModel() {


    val recordDuration = MutableLiveData<Long>(0)
    val isRecording = MutableLiveData<Boolean>(false)
    val recordProgress = MutableLiveData<Float>(0f)
    /**
     * Milliseconds: 1000 * 60 * 5 = 300,000.
     */
    val maxRecordDuration = 1000 * 60 * 5L //5 min
    val currentVolume = MutableLiveData<Float>(0f)


    val isPlaying = MutableLiveData<Boolean>(false)
    val playDuration = MutableLiveData<Long>(0L)
    val playProgress = MutableLiveData<Float>(0f)

    val media = MutableLiveData<LocalMedia?>(null)
    val actionHint = MutableLiveData<String?>(null)


    val errorMessage = MutableLiveData<String?>(null)
}
