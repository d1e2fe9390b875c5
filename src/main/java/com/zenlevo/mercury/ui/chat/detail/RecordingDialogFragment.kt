/*
 * Runs a full-screen voice panel that records a clip from the microphone, lets the user replay it,
 * and then sends or discards it. Recording starts on the first onStart and asks for the microphone
 * permission. It writes AAC into a temporary .m4a file and keeps the recorder, progress animator
 * and polling job together in a RecordSession until finishRecording ends it. A clip of at least
 * two seconds becomes a LocalMedia in RecordingViewModel, and the panel switches to replay, where
 * a PlaySession holds the player the same way. The view model carries all displayed state, and the
 * nearest RecordingAction receives recording events and the final clip.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.Manifest
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.HermesPromptFragment
import com.zenlevo.hermes.utils.setUpFullScreen
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.constructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogRecordingBinding
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.minutes
import com.zenlevo.mercury.ui.common.promptAgreementIfNeeded
import com.zenlevo.mercury.ui.common.requestPermission
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.utils.PlaySession
import com.zenlevo.mercury.utils.RecordSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlin.math.log10

class RecordingDialogFragment : HermesPromptFragment(R.layout.dialog_recording, R.style.RecordingTheme) {

    private val safeArgs by threadSafeArgs<RecordingDialogFragmentArgs>()

    /**
     * The maximum duration argument is converted with minutes before the view model gets it;
     * recordingVM.maxLength then serves as both the auto-stop limit and the progress animator's
     * length.
     */
    private val recordingVM by constructVM({ safeArgs.maxDuration }) { maxDuration: Long ->
        RecordingViewModel(maxDuration.minutes)
    }
    private val audioPlayer by lazy { requireAudioPlayer() }

    private val binding by viewBinding(DialogRecordingBinding::bind)

    /**
     * Non-null only from a successful recorder start until finishRecording or onDestroyView; the
     * progress listener checks it, so animation frames after a finish change nothing.
     */
    private var recordSession: RecordSession? = null
    /**
     * Kept across pauses so a later tap resumes; stopReplaying clears it so the next tap builds a
     * new player from the start.
     */
    private var replaySession: PlaySession? = null
    /**
     * Filled every 200 ms while recording and cleared at each new start; replay only reads its
     * last value.
     */
    private val volumeSamples = mutableListOf<Float>()

    private var sendTypingEventJob: Job? = null

    private fun checkSend() {
        // Sending happens only inside the callback of promptAgreementIfNeeded, so it waits for
        // whatever that prompt requires.
        promptAgreementIfNeeded(0) {
            sendRecording()
        }
    }

    private fun deleteRecording() {
        // Any replay is stopped first so its player, animator and timer are released before the
        // dialog closes.
        stopReplaying()
        dismiss()
    }

    private fun finishRecording() {
        sendTypingEventJob?.cancel()

        // Without an active session, as on a tap before the recorder started, only the event job
        // is cancelled and the field cleared.
        recordSession?.run {
            stop()
            // Measured from the stored start timestamp, e.g. stopping at 1,500 ms falls under the
            // 2,000 ms floor and discards the clip, while 2,500 ms keeps it.
            val duration = System.currentTimeMillis() - startTimestamp

            recordingVM.isRecording.value = false

            if (duration < 2_000L) {
                outputFile.delete()

                recordingVM.resetRecording()
                recordingVM.recordHintText.value = getString(R.string.tap_to_record)

                dismiss()

                val tip = getString(R.string.not_reach_min_voice_duration, 2L)
                infoHud(tip)
            } else {
                // The MIME type is fixed to AAC to match the encoder set in startRecording, and
                // the measured duration later sets the replay animator's length.
                recordingVM.media.value =
                    LocalMedia(outputFile.toUri(), "audio/aac", 0, 0, null, duration)
                recordingVM.switchToReplaying()
                recordingVM.replayHintText.value = getString(R.string.tap_to_play)
            }
        }
        recordSession = null
    }

    // Looks for a RecordingAction up the parent fragments, then falls back to the activity.
    private fun findRecordingAction(): RecordingAction? {
        var current: Fragment? = this
        var action: RecordingAction?
        while (true) {
            if (current == null) {
                action = activity as? RecordingAction
                break
            }
            // The fragment itself is tested first, so the nearest implementing ancestor wins over
            // the activity.
            action = current as? RecordingAction
            if (action != null) break
            current = current.parentFragment
        }
        return action
    }

    private fun sendRecording() {
        stopReplaying()
        // The dialog closes before the clip is read, so with no media nothing is sent but the
        // panel still closes.
        dismiss()
        val media = recordingVM.media.value ?: return
        findRecordingAction()?.onConfirmRecording(this, media)
    }

    private fun pauseReplaying() {
        // Pausing keeps replaySession so the next tap resumes at the same position instead of
        // rebuilding the player.
        replaySession?.pause()

        recordingVM.isReplaying.value = false
        recordingVM.replayHintText.value = getString(R.string.tap_to_play)
    }

    private fun setupFrameSize() {
        // Called from onStart, when the dialog window exists, to stretch it across the whole
        // screen.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun startRecording() {
        audioPlayer.detachCurrentUrl()

        // Repeats the recording event every 2 s until finishRecording cancels it, or a denied
        // permission or a recorder that fails to start does. It is tied to the view lifecycle, so
        // it also ends with the view.
        sendTypingEventJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // The first event goes out at once, before the permission answer arrives.
                findRecordingAction()?.onRecordingEvent()
                delay(2_000)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val dialog = this@RecordingDialogFragment

            val granted = requestPermission(
                Manifest.permission.RECORD_AUDIO,
                dialog.getString(R.string.chat_voice_permission_rejected, dialog.getBrandName())
            )

            // When permission is denied, the recording event stops and no other state has been
            // changed, so the user can tap record again.
            if (!granted) {
                sendTypingEventJob?.cancel()
                return@launch
            }

            // State flips to recording before the recorder exists; the outer catch undoes it if
            // setup fails.
            recordingVM.isRecording.value = true
            recordingVM.recordHintText.value = getString(R.string.tap_to_stop)

            try {
                val tempFile = withContext(Dispatchers.IO) {
                    // File creation runs on the IO dispatcher to keep disk work off the main
                    // thread.
                    File.createTempFile("media_", ".m4a")
                }
                val recorder = MediaRecorder()
                try {
                    recorder.apply {
                        // MediaRecorder needs this order: source, then output format, then encoder
                        // and its parameters, then output file, before prepare and start.
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setAudioSamplingRate(48000)
                        setAudioEncodingBitRate(128000)
                        setOutputFile(tempFile.toUri().path)
                        prepare()
                        start()
                    }
                } catch (e: Exception) {
                    // A recorder that failed to start is released and its empty file deleted.
                    recorder.release()
                    tempFile.delete()
                    throw e
                }
                val durationLimit = recordingVM.maxLength
                volumeSamples.clear()

                // Taken after start succeeds, so the limit and the polled duration count recording
                // time only.
                val startRecTimestamp = System.currentTimeMillis()

                val recordTimerJob = viewLifecycleOwner.lifecycleScope.launch {
                    while (true) {
                        // Polled every 200 ms, so a 300,000 ms limit yields about 1,500 volume
                        // samples, and the stop can land slightly past the limit.
                        val duration = System.currentTimeMillis() - startRecTimestamp
                        recordingVM.recordDuration.value = duration

                        val amplitude = recorder.maxAmplitude.toFloat()
                        // maxAmplitude is the peak since the previous call, from 0 to 32767;
                        // values of 1 or less map to 0, avoiding log10(0), and the scale gives
                        // e.g. 1000 to 3 × 17.2 = 51.6, with the top near 77.7.
                        val volume = when {
                            amplitude <= 1 -> 0f
                            else -> log10(amplitude) * 17.2f
                        }
                        volumeSamples += volume
                        recordingVM.currentVolume.value = volume

                        if (duration >= durationLimit) {
                            // finishRecording runs inside this job; break ends the loop afterwards
                            // without relying on the session's stop to cancel it.
                            finishRecording()
                            break
                        }

                        delay(200)
                    }
                }
                // Progress reaches 1 over durationLimit ms, the same span after which the timer
                // auto-stops.
                val animator = ValueAnimator.ofFloat(1f).apply {
                    addUpdateListener {
                        if (recordSession != null) {
                            recordingVM.recordProgress.value = it.animatedValue as Float
                        }
                    }
                    duration = durationLimit
                    start()
                }
                // Stored last, so a failure at any earlier step leaves recordSession null.
                recordSession = RecordSession(
                    startRecTimestamp,
                    tempFile,
                    recorder,
                    animator,
                    recordTimerJob
                )
            } catch (e: Exception) {
                // Any failure creating the file or preparing or starting the recorder stops the
                // recording event and returns the panel to its idle recording state before
                // reporting.
                sendTypingEventJob?.cancel()
                recordingVM.resetRecording()
                recordingVM.recordHintText.value = context?.resources?.getString(R.string.tap_to_record)

                handleError(e)
            }
        }
    }

    private fun startReplaying(sender: View) {
        // State flips to playing before the player exists; the catch resets it on failure.
        recordingVM.isReplaying.value = true
        recordingVM.replayHintText.value = getString(R.string.tap_to_stop)

        replaySession?.resume() ?: run {
            try {
                val media = recordingVM.media.value ?: return@run
                val mediaPlayer = MediaPlayer().apply {
                    setDataSource(media.uriString.toUri().path)
                    // On completion the progress is zeroed and the session discarded, so the next
                    // tap replays from the start.
                    setOnCompletionListener {
                        recordingVM.replayProgress.value = 0f
                        stopReplaying()
                        sender.keyboardTap()
                    }
                    prepare()
                    start()
                }
                val replayTimerJob = viewLifecycleOwner.lifecycleScope.launch {
                    while (true) {
                        // Replay shows the last volume sampled while recording, not a live level.
                        recordingVM.currentVolume.value = volumeSamples.lastOrNull() ?: 0f
                        recordingVM.replayDuration.value = mediaPlayer.currentPosition.toLong()
                        delay(200)
                    }
                }
                val animator = ValueAnimator.ofFloat(1f).apply {
                    addUpdateListener {
                        if (replaySession != null) {
                            recordingVM.replayProgress.value = it.animatedValue as Float
                        }
                    }
                    // The animator runs linearly over the recorded length, so progress follows
                    // playback and reaches 1 as it ends.
                    duration = media.duration
                    interpolator = LinearInterpolator()
                    start()
                }
                replaySession = PlaySession(mediaPlayer, animator, replayTimerJob)
            } catch (e: Exception) {
                // A player that failed to prepare or start leaves replaySession null, so the next
                // tap tries again.
                recordingVM.resetReplaying()
                recordingVM.replayHintText.value = getString(R.string.tap_to_play)

                handleError(e)
            }
        }
    }

    private fun stopReplaying() {
        recordingVM.resetReplaying()
        recordingVM.replayHintText.value = getString(R.string.tap_to_play)

        // Clearing the field after stop means the next startReplaying builds a new player.
        replaySession?.stop()
        replaySession = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A finished clip is no longer in recordSession, so only an unfinished recording's file is
        // deleted here while a completed clip's file stays for the view model.
        replaySession?.stop()

        recordSession?.run {
            stop()
            outputFile.delete()
        }

        recordSession = null
        replaySession = null
    }

    override fun onStart() {
        super.onStart()

        setupFrameSize()

        // The flag lives in the view model, so a later onStart, such as on returning from the
        // background, does not start a second recording.
        if (!recordingVM.firstLaunched) {
            recordingVM.firstLaunched = true

            recordingVM.switchToRecording()

            startRecording()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = recordingVM
        // The height argument goes straight into LayoutParams, so it is a pixel size.
        binding.panelRoot.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            safeArgs.panelHeight
        )

        binding.panelVoice.recordVoice.setOnClickListener {
            it.keyboardTap()
            // One button toggles, with isRecording deciding; a null value counts as not recording.
            if (recordingVM.isRecording.value == true) finishRecording()
            else startRecording()
        }

        dialog?.setUpFullScreen()

        binding.panelPreview.replayVoice.setOnClickListener {
            it.keyboardTap()
            // The view is passed along so completion can give the same tap feedback.
            if (recordingVM.isReplaying.value == true) pauseReplaying()
            else startReplaying(it)
        }
        binding.panelPreview.deleteVoice.setOnClickListener {
            deleteRecording()
        }
        binding.panelPreview.sendVoice.setOnClickListener {
            checkSend()
        }
    }
}

/**
 * 2,000 ms, the same two-second floor finishRecording applies.
 */
const val MIN_RECORDING_DURATION_MS = 2000L
/**
 * 5 × 60 × 1000 = 300,000 ms, five minutes.
 */
const val MAX_RECORDING_DURATION_MS = 5 * 60 * 1000L
/**
 * 10 × 60 × 1000 = 600,000 ms, ten minutes.
 */
const val MAX_STORYBOARD_UPLOAD_MS = 10 * 60 * 1000L
