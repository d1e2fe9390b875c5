/*
 * Runs the voice-input panel. It binds a recording view model to the layout, asks for microphone
 * permission on a tap, and opens a recording dialog sized from the parent's current keyboard or
 * panel height. The recording view model lives in this fragment's own store. The panel-state view
 * model comes from the parent fragment's store under a fixed key, so both fragments read the same
 * state. A tap goes from the click listener through the permission request to didClickRecording,
 * which checks the current thread's activity before pausing playback and showing the dialog.
 */
package com.zenlevo.mercury.ui.chat

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PanelVoiceInputBinding
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.chat.detail.ImePanel
import com.zenlevo.mercury.ui.chat.detail.RecordingDialogFragment
import com.zenlevo.mercury.ui.chat.detail.RecordingDialogFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.RecordingViewModel
import com.zenlevo.mercury.ui.chat.detail.singleValueViewModel
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.minutes
import com.zenlevo.mercury.ui.common.requestPermission
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.utils.px
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class VoiceInputFragment: NavFragment(R.layout.panel_voice_input) {
    companion object {
        /**
         * Recording limit in minutes, given to the view model as a duration and to the dialog
         * arguments as a plain count.
         */
        const val RECORDING_MINUTES = 5L
    }
    private val rtmVMStore: RtmViewModelStore by lazy { requireRtmVMStore() }

    private val binding by viewBinding(PanelVoiceInputBinding::bind)

    // Scoped to this fragment's own view model store.
    private val voicePanelVM: RecordingViewModel by createViewModelLazy(
        RecordingViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@VoiceInputFragment, null) {
                /**
                 * The factory ignores key, modelClass and handle and builds a RecordingViewModel
                 * on every call, so the cast is unchecked.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = RecordingViewModel(RECORDING_MINUTES.minutes) as T
            }
        }
    )

    // Shared with the parent fragment under the key "imePanel".
    @Suppress("UNCHECKED_CAST")
    private val imePanelStateVM: SingleValueViewModel<ImePanel> by createKeyedViewModelLazy(
        { "imePanel" },
        SingleValueViewModel::class as KClass<SingleValueViewModel<ImePanel>>,
        { requireParentFragment().viewModelStore },
        {
            // The saved-state owner is the parent fragment, matching the store, so first access
            // throws if this fragment has no parent.
            object : AbstractSavedStateViewModelFactory(requireParentFragment(), null) {
                /**
                 * Only the first lookup under the key creates the instance, seeded with
                 * ImePanel.None(null); later lookups reuse the parent's instance.
                 */
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = singleValueViewModel(ImePanel.None(null)) as T
            }
        }
    )

    private val imePanelState get() = imePanelStateVM.content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVoicePanel(binding)
    }

    private fun setupVoicePanel(voicePanel: PanelVoiceInputBinding) {
        voicePanel.viewModel = voicePanelVM

        voicePanel.recordVoice.setOnClickListener {view ->
            viewLifecycleOwner.lifecycleScope.launch {
                val rejectedMessage = getString(R.string.chat_voice_permission_rejected, getBrandName())
                // Recording goes ahead only when the request returns true.
                if (requestPermission(Manifest.permission.RECORD_AUDIO, rejectedMessage)) {
                    didClickRecording(view)
                }
            }
        }
        voicePanelVM.recordHintText.value = getString(R.string.tap_to_record)
    }


    private fun didClickRecording(sender: View) {
        // With no channel spec, all the activity checks are skipped and recording goes on.
        requireRtcClient().channelSpec.value?.also { spec ->
            val model = rtmVMStore.requireRtmThreadModel(spec.threadId)
            if (model.activityType.value == 5) {
                infoHud(R.string.voice_record_toast)
                return
            }
            // Type 1 blocks only while liveTalkingMembers holds at least one entry; a null or
            // empty list lets recording through.
            if (model.activityType.value == 1 &&
                !model.liveTalkingMembers.value.isNullOrEmpty()) {
                infoHud(R.string.voice_record_toast)
                return
            }
            if (model.isRolePlay() && model.rolePlayMode.value == 2) {
                // In role-play mode 2, any current role with a nonzero playerUid blocks recording;
                // a null list or roles that all have uid 0 allow it.
                val myRole = model.currentRoles.value?.firstOrNull { it.playerUid != 0L }
                if (myRole != null) {
                    infoHud(R.string.voice_record_toast)
                    return
                }
            }
        }

        requireAudioPlayer().pause()
        sender.keyboardTap()

        val imePanel = getCurrentPanelState()
        // Only the Ime and Panel states carry a height. Any other state returns without a dialog,
        // after audio has already been paused.
        val panelHeight = when (imePanel) {
            is ImePanel.Ime -> imePanel.height
            is ImePanel.Panel -> imePanel.height
            else -> return
        }

        // The first argument is 97.px plus the panel height, so a panel height of 300 gives 97.px
        // + 300.
        val dialog: RecordingDialogFragment = RecordingDialogFragmentArgs(97.px
                + panelHeight, panelHeight, RECORDING_MINUTES).
        toBundle().run {
            RecordingDialogFragment().also {dialog ->  dialog.arguments = this}
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * A null value falls back to None(null), which didClickRecording treats as no dialog.
     */
    private fun getCurrentPanelState(): ImePanel = imePanelState.value ?: ImePanel.None(null)
}
