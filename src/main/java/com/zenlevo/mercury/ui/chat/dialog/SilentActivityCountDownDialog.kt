/*
 * Shows a non-cancelable prompt that counts down to the automatic end of a thread's silent
 * activity and lets the user keep it going, ignore the prompt, or acknowledge that it ended. A
 * countdown flow built from the start-time argument updates the keep button's label each tick. At
 * zero it sends a close request and suspends until the thread model reports activity type 0. The
 * activityType observer signals that moment by completing the shared CompletableDeferred and
 * switching the keyed state model to ended. That state model lives in the fragment's view model
 * store, so it outlives the view.
 */
package com.zenlevo.mercury.ui.chat.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogSilentActivityCountDownBinding
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.countDownFlow
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber as AppLog
import kotlin.reflect.KClass

class SilentActivityCountDownDialog() : MercuryPromptFragment(R.layout.dialog_silent_activity_count_down) {

    /**
     * Falls back to an empty Bundle when arguments is null, so parsing always receives a Bundle.
     */
    private val safeArgs by ThreadSafeArgsLazy(SilentActivityCountDownDialogArgs::class) {
        arguments ?: Bundle()
    }

    private val rtmVMStore by lazy { requireRtmVMStore() }
    /**
     * Resolved on first access, which happens in onViewCreated after the arguments and host are
     * attached.
     */
    private val rtmThreadModel by lazy { rtmVMStore.requireRtmThreadModel(safeArgs.threadId) }

    private val binding by viewBinding(DialogSilentActivityCountDownBinding::bind)

    // 0: counting down, 1: activity ended
    @Suppress("UNCHECKED_CAST")
    private val state: SingleValueViewModel<Int> by createKeyedViewModelLazy(
        { "silent activity state" },
        SingleValueViewModel::class as KClass<SingleValueViewModel<Int>>,
        { viewModelStore },
        {
            // Ignores key and handle and always builds a model starting at 0. It only runs when
            // the store has no model under this key, so a recreated view keeps the last state set.
            object : AbstractSavedStateViewModelFactory(this@SilentActivityCountDownDialog, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return SingleValueViewModel<Int>().apply { content.value = 0 } as T
                }
            }
        }
    )

    /**
     * Links notifyCloseActivity, which awaits it, with the activityType observer, which completes
     * it; it is null unless a close request is waiting.
     */
    private var deferred: CompletableDeferred<Unit>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps outside the dialog do nothing, so only the buttons or back dismiss it.
        dialog?.setCanceledOnTouchOutside(false)

        // 0: no activity, 1 and 3: voice chat, 5: screening room, otherwise role play
        val activityType = rtmThreadModel.activityType.value ?: 0

        // A screening-room type picks the screening-room text; any type that matches no branch,
        // including the 0 fallback for a null value, gets the role-play text.
        binding.countingDownText.text = if (activityType == RtmActivityType.FREE_TALK || activityType == RtmActivityType.VOICE_CALL) {
            getString(R.string.silent_activity_voice_chat_will_end_automatically)
        } else {
            if (activityType == RtmActivityType.SCREENING_ROOM) {
                getString(R.string.silent_activity_screening_room_will_end_automatically)
            } else {
                getString(R.string.silent_activity_roleplay_will_end_automatically)
            }
        }

        binding.activityEndText.text = if (activityType == RtmActivityType.FREE_TALK || activityType == RtmActivityType.VOICE_CALL) {
            getString(R.string.silent_activity_voice_chat_ended)
        } else {
            if (activityType == RtmActivityType.SCREENING_ROOM) {
                getString(R.string.silent_activity_screening_room_ended)
            } else {
                getString(R.string.silent_activity_role_play_ended)
            }
        }

        // A value of 11 or more dismisses the dialog; 10, lower values and null (read as 0) leave
        // it open.
        rtmThreadModel.countDownOfClose.observe(viewLifecycleOwner) {
            AppLog.d("jdoe silent activity dialog count down $it")
            if ((it ?: 0) > 10) {
                performBack()
            }
        }
        // Ended state hides the countdown text while keeping its space, shows the end text and got
        // button, disables confirm and hides the countdown button.
        state.content.observe(viewLifecycleOwner) { state ->
            AppLog.d("jdoe silent activity dialog state $state")
            binding.countingDownText.isInvisible = state == 1
            binding.activityEndText.isVisible = state == 1
            binding.confirmButton.isEnabled = state == 0
            binding.countingDownButton.isVisible = state == 0
            binding.gotButton.isVisible = state == 1
        }

        binding.confirmButton.setOnClick {
            AppLog.d("jdoe silent activity dialog confirm button click ${state.content.value}")
            // Runs in the view's lifecycle scope, so it is cancelled with the view; finally ends
            // the spinner on success, error or cancellation alike.
            viewLifecycleOwner.lifecycleScope.launch {
                val action = showSpinner()
                try {
                    rtmVMStore.sendControlMessage(
                        RtmMessage(
                            228,
                            threadId = safeArgs.threadId
                        )
                    )
                } catch (e: Exception) {
                    handleError(e)
                } finally {
                    action.end()
                }
            }
        }
        binding.gotButton.setOnClick { performBack() }
        binding.ignoreButton.setOnClick { performBack() }

        // Collection restarts each time the view reaches STARTED and stops below it, so ticks are
        // handled only while the dialog is started.
        val flow = countDownFlow(safeArgs.startTime.toLong())
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the block still running for an earlier value when a new
                // one arrives, including a notifyCloseActivity suspended in await.
                flow.collectLatest {
                    val activityType = rtmThreadModel.activityType.value ?: 0
                    AppLog.d("jdoe silent activity dialog count down $it activity type $activityType")
                    if (activityType == RtmActivityType.NORMAL) {
                        return@collectLatest
                    }
                    binding.confirmButton.text = getString(R.string.silent_activity_keep, it)
                    // Ignore stays enabled while time remains, e.g. 1 enables it and 0 disables
                    // it.
                    binding.ignoreButton.isEnabled = it > 0
                    if (it == 0L) {
                        notifyCloseActivity()
                    }
                }
            }
        }

        // This observer is the only place state becomes 1, and it releases any pending close wait
        // first.
        rtmThreadModel.activityType.observe(viewLifecycleOwner) {
            AppLog.d("jdoe silent activity dialog activity type $it")
            if (it == 0) {
                deferred?.complete(Unit)
                state.content.value = 1
            }
        }
    }

    private suspend fun notifyCloseActivity() {
        AppLog.d("jdoe silent activity dialog notify close activity")
        // A null type ends the call before any spinner or request is started.
        val activityType = rtmThreadModel.activityType.value ?: return
        AppLog.d("jdoe silent activity dialog notify close activity $activityType")
        if (activityType == RtmActivityType.NORMAL) {
            return
        }
        // Completed once the activity type is observed to drop back to 0
        val closeDeferred = CompletableDeferred<Unit>()
        deferred = closeDeferred
        val threadId = safeArgs.threadId
        val action = showSpinner()
        try {
            // Types 1, 3 and 5 each map to a control message type; every other type is closed
            // through endRolePlay instead.
            val messageType = when (activityType) {
                1 -> 22
                3 -> 26
                5 -> 47
                else -> null
            }
            if (messageType != null) {
                val rtmMessage = RtmMessage(
                    messageType,
                    extensions = RtmMessage.Extensions(argument = true)
                )
                requireClient().sendControl(threadId, rtmMessage)
            } else {
                requireClient().endRolePlay(threadId, true)
            }
            AppLog.d("jdoe silent activity dialog notify close await")
            // Holds the spinner until the observer sees the thread report no activity, not just
            // until the request returns.
            closeDeferred.await()
            deferred = null
            AppLog.d("jdoe silent activity dialog notify close done")
        } catch (e: Exception) {
            handleError(e)
        } finally {
            action.end()
        }
    }

    companion object {
        const val tagKey = "silent-activity-dialog"
    }
}
