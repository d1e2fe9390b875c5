/*
 * Screen that records a voice clip from the microphone into an AAC file, plays it back and hands
 * it to a caller. Recording and playback each live in a session object held in a field: start
 * methods create it, and stop methods clear the field before stopping it. A coroutine pushes
 * duration and volume to the bound view model every 200 ms. Finishing turns a recording of at
 * least two seconds into a LocalMedia in the view model. Apply then gives it to a
 * VoiceRecordCallback or returns it as a fragment result.
 */
package com.zenlevo.mercury.ui.voice

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.commaCountText
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoToast
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.databinding.FragmentVoiceRecordBinding
import com.zenlevo.mercury.utils.PlaySession
import com.zenlevo.mercury.utils.RecordSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber as DebugLog
import java.io.File
import kotlin.math.log10

/**
 * MIN_RECORD is in milliseconds and MIN_RECORD_SEC is the same limit in seconds, used only in the
 * toast text, so the two must change together.
 */
private const val MIN_RECORD = 2000L
private const val MIN_RECORD_SEC = 2L
/**
 * Five minutes, which both ends recording in the tick loop and sets the record animator's
 * duration, so the ring fills near the cutoff.
 */
private const val MAX_RECORD = 300_000L
/**
 * Period of both update loops, so the five-minute limit is checked up to 200 ms late.
 */
private const val TICK_INTERVAL = 200L

class VoiceRecordFragment : NavFragment(R.layout.fragment_voice_record) {
    private val binding by viewBinding(FragmentVoiceRecordBinding::bind)
    private val safeArgs by ThreadSafeArgsLazy(VoiceRecordFragmentArgs::class) { arguments ?: Bundle() }
    val arg1 get() = safeArgs.arg1

    internal val viewModel: VoiceRecordViewModel by viewModels()

    /**
     * Non-null only while a recording runs; stopRecord clears it.
     */
    private var recordSession: RecordSession? = null
    /**
     * Kept while paused, so the next startPlay resumes this session instead of opening the file
     * again.
     */
    private var playSession: PlaySession? = null

    /**
     * Volume values from the latest recording, cleared when a new one starts and read by playback.
     */
    internal val volumeSamples = mutableListOf<Float>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarContents.title.value = safeArgs.title ?: getString(R.string.add_voice)
        actionBarContents.endItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_middle_close).onClick { performBack() }
        )
    }

    /**
     * stopRecord here skips collectRecordOutput, so a recording cut off by leaving the screen
     * never becomes media.
     */
    override fun onDestroyView() {
        stopRecord()
        stopPlay()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        viewModel.actionHint.value = getString(R.string.tap_to_record)

        binding.recordButton.setOnClickListener {
            it.keyboardTap()
            // Only an explicit false starts a recording; a null or true value finishes one.
            if (viewModel.isRecording.value == false) {
                startRecord()
            } else {
                finishRecord()
            }
        }

        binding.playButton.setOnClickListener {
            it.keyboardTap()
            if (viewModel.isPlaying.value == false) {
                startPlay()
            } else {
                pausePlay()
            }
        }

        binding.deleteButton.setOnClickListener {
            // require throws IllegalArgumentException when delete is tapped with no clip; playback
            // stops before the media is cleared, and the file stays on disk.
            require(viewModel.media.value != null)
            stopPlay()
            viewModel.media.value = null
            viewModel.actionHint.value = getString(R.string.tap_to_record)
        }

        binding.applyButton.setOnClickListener {
            // look for a callback on this fragment, its parents, then the activity
            var current: Fragment? = this
            var callback: VoiceRecordCallback?
            while (true) {
                if (current == null) {
                    callback = activity as? VoiceRecordCallback
                    break
                }
                callback = current as? VoiceRecordCallback
                if (callback != null) {
                    break
                }
                current = current.parentFragment
            }
            // With no callback the clip is returned as a fragment result and the screen closes
            // itself; a found callback gets the clip and this code does not dismiss. Both paths
            // throw if media is null.
            when (val parentHandler = callback) {
                null -> {
                    setFragmentResult(RESULT_TYPE, viewModel.media.value!!)
                    dismiss()
                }

                else -> {
                    parentHandler.onApplyVoiceMedia(this, viewModel.media.value!!)
                }
            }
        }
    }

    /**
     * The UI switches to playing first, so a failure below is undone through stopPlay.
     */
    private fun startPlay() {
        viewModel.isPlaying.value = true
        viewModel.actionHint.value = getString(R.string.tap_to_pause)
        viewModel.errorMessage.value = null

        // resume-play
        playSession?.apply {
            resume()
            return
        }

        try {
            val media = viewModel.media.value
            require(media != null)
            val player = MediaPlayer().apply {
                // Only the path part of the media URI is used, which fits the file URIs that
                // collectRecordOutput builds.
                setDataSource(Uri.parse(media.uriString).path)
                // Completion resets progress and ends the session, so the next tap plays from the
                // start with a new player.
                setOnCompletionListener {
                    viewModel.playProgress.value = 0f
                    stopPlay()
                }
                // prepare is synchronous; a bad or missing file throws here and goes to the catch
                // below.
                prepare()
                start()
            }

            val volumeJob = viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    // mock volume bars from the recorded samples
                    viewModel.currentVolume.value = volumeSamples.lastOrNull() ?: 0f

                    // Elapsed playback time is read from the player each tick rather than from the
                    // animator.
                    viewModel.playDuration.value = player.currentPosition.toLong()

                    delay(TICK_INTERVAL)
                }
            }

            // Animates from 0 to 1 over the clip's recorded duration; a 4000 ms clip shows 0.25 at
            // 1000 ms.
            val playAnimator = ValueAnimator.ofFloat(1f).apply {
                addUpdateListener {
                    // Once stopPlay clears the field, late animation frames stop writing progress.
                    playSession ?: return@addUpdateListener
                    viewModel.playProgress.value = it.animatedValue as Float
                }
                duration = media.duration
                interpolator = LinearInterpolator()
            }
            playAnimator.start()

            // Stored only after player, job and animator have all started, so a throw above leaves
            // playSession null.
            playSession = PlaySession(
                player = player,
                animator = playAnimator,
                volumeJob = volumeJob
            )
        } catch (e: Exception) {
            stopPlay()
            handleError(e)
        }
    }

    /**
     * Order matters: collectRecordOutput needs recordSession, which stopRecord clears, and
     * stopRecord chooses its hint from the media that collectRecordOutput may just have set. Runs
     * from the record button, from the tick loop at the limit, and from startRecord's catch.
     */
    internal fun finishRecord() {
        val currentTimestamp = System.currentTimeMillis()
        collectRecordOutput(currentTimestamp)
        viewModel.currentVolume.value = 0f
        stopRecord()
        binding.volumeContainer.visibility = View.GONE
    }

    /**
     * Leaves the session in place for startPlay to resume.
     */
    private fun pausePlay() {
        viewModel.isPlaying.value = false
        viewModel.actionHint.value = getString(R.string.tap_to_play)
        playSession?.apply {
            pause()
        }
    }

    /**
     * The field is cleared before stop(), so listeners that check playSession go quiet during
     * shutdown; with no session this only resets the UI.
     */
    private fun stopPlay() {
        viewModel.isPlaying.value = false
        viewModel.playDuration.value = 0L
        viewModel.playProgress.value = 0f
        viewModel.actionHint.value = getString(R.string.tap_to_play)

        val scopeRef = playSession
        playSession = null
        scopeRef?.apply {
            stop()
        }
    }

    /**
     * Shows the recording UI, creates a temp file, starts a MediaRecorder on it, and only then
     * starts the tick loop and progress animator and stores all of them in a RecordSession.
     */
    private fun startRecord() {
        binding.volumeContainer.visibility = View.VISIBLE
        viewModel.isRecording.value = true
        viewModel.actionHint.value = getString(R.string.tap_to_stop)
        viewModel.errorMessage.value = null

        try {
            // A null subdir makes createTempFile use the default temporary directory.
            val outputDir = safeArgs.subdir
            val outputFile = File.createTempFile("media_", ".aac", outputDir)
            val recorder = MediaRecorder()
            try {
                // MediaRecorder needs this order: source, output format, then encoder settings,
                // output file, prepare and start. Mono AAC at 128 kbit/s writes about 16 KB a
                // second, about 4.8 MB at the five-minute limit.
                recorder.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setAudioEncodingBitRate(128_000)
                    setAudioChannels(1)
                    setAudioSamplingRate(48_000)
                    setOutputFile(Uri.fromFile(outputFile).path)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // A recorder that failed to start is released and its empty file deleted.
                recorder.release()
                outputFile.delete()
                throw e
            }

            // Cleared only after the recorder has started, so a failed start keeps the previous
            // samples.
            volumeSamples.clear()
            val startRecordTimestamp = System.currentTimeMillis()
            val volumeJob = viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    val currentTimestamp = System.currentTimeMillis()
                    val recordTimestamp = currentTimestamp - startRecordTimestamp
                    viewModel.recordDuration.value = recordTimestamp

                    // maxAmplitude is the peak since the previous call, so each tick sees its own
                    // 200 ms. A peak of 1000 gives log10 3 times 17.2, which is 51.6; peaks of 1
                    // or less give 0, which also keeps log10 away from zero.
                    val amplitude = recorder.maxAmplitude.toFloat()
                    val currentVolume =
                        if (amplitude > 1f) log10(amplitude) * 17.2f else 0f
                    volumeSamples.add(currentVolume)
                    viewModel.currentVolume.value = currentVolume

                    // At the limit finishRecord runs inside this coroutine and clears the session,
                    // and break ends the loop.
                    if (recordTimestamp >= MAX_RECORD) {
                        finishRecord()
                        break
                    }
                    delay(TICK_INTERVAL)
                }
            }

            // Linear 0 to 1 over MAX_RECORD, so about 0.2 after one minute.
            val recordAnimator = ValueAnimator.ofFloat(1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    recordSession ?: return@addUpdateListener
                    viewModel.recordProgress.value = it.animatedValue as Float
                }
                duration = MAX_RECORD
            }
            recordAnimator.start()

            // startTimestamp is the same value the tick loop counts from, so the saved duration
            // matches the one shown.
            recordSession = RecordSession(
                startTimestamp = startRecordTimestamp,
                outputFile = outputFile,
                recorder = recorder,
                animator = recordAnimator,
                volumeJob = volumeJob
            )
        } catch (e: Exception) {
            // No session was made, so this only returns the screen to its idle state.
            finishRecord()
            handleError(e)
        }
    }

    /**
     * After a recording that was too short, the hint goes back to tap-to-record, or to tap-to-play
     * if a clip is still set.
     */
    private fun stopRecord() {
        viewModel.isRecording.value = false
        viewModel.recordDuration.value = 0L
        viewModel.recordProgress.value = 0f
        viewModel.actionHint.value =
            getString(if (viewModel.media.value != null) R.string.tap_to_play else R.string.tap_to_record)

        val recordSessionRef = recordSession
        recordSession = null
        if (recordSessionRef != null) {
            recordSessionRef.stop()
        }
    }

    /**
     * Duration runs from the session start to the given timestamp. At 1500 ms it is under
     * MIN_RECORD, so the toast shows and the file is deleted; at 2500 ms it becomes a LocalMedia
     * with MIME type audio/aac and duration 2500. With no session nothing happens.
     */
    private fun collectRecordOutput(currentTimestamp: Long) {
        recordSession?.apply {
            val duration = currentTimestamp - startTimestamp
            if (duration < MIN_RECORD) {
                infoToast(getString(R.string.not_reach_min_voice_duration, MIN_RECORD_SEC))
                outputFile.delete()
                return
            } else {
                DebugLog.d("Recorded file size ${outputFile.length().commaCountText}")
                val uri = Uri.fromFile(outputFile)
                val media = LocalMedia(uri, "audio/aac", 0, 0, null, duration)
                viewModel.media.value = media
            }
        }
    }

    /**
     * Closes through the same back navigation as the action-bar close button.
     */
    fun dismiss() {
        performBack()
    }

    companion object {
        /**
         * Passed to setFragmentResult along with the clip when no callback is found.
         */
        val RESULT_TYPE: TypeToken<LocalMedia> = object : TypeToken<LocalMedia>() {}
    }
}
