package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.navFadeInFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentScreeningRoomBinding
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ScreeningRoomFragment : RtcFragment(R.layout.fragment_screening_room), IRtcCanvasProvider {

    private val safeArgs: ScreeningRoomFragmentArgs by threadSafeArgs()
    private val binding: FragmentScreeningRoomBinding by viewBinding(FragmentScreeningRoomBinding::bind)
    private val infoHideViewModel: ScreenInfoHideViewModel by viewModels()

    private var isDraggingProgress = false

    private fun acceptInvite() {
        val chat = chat ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Stop if the view is gone by the time the coroutine runs.
            val view = view ?: return@launch
            // Join the chat before confirming the talk with the client.
            autoJoinChatIfNeeded(view, chat)
            val spinner = showSpinner()
            // The spinner is shown only after joining, and the finally block closes it whether
            // confirming succeeds or fails.
            try {
                requireClient().confirmFreeTalk(safeArgs.threadId)
            } catch (e: Exception) {
                // Failures are reported here and not rethrown, so the coroutine ends normally.
                handleError(e)
            } finally {
                spinner.end()
            }
        }
    }

    private fun didClickFullScreenButton(sender: View) {
        val size = videoSize()
        // Anything but a known portrait video opens in landscape.
        val isPortrait = size != null && size.width <= size.height
        // A square video (1080 x 1080) counts as portrait. 720 x 1280 gives false here, while 1280
        // x 720 or no known size gives true.
        val isLandscape = !isPortrait
        val args = ScreeningRoomVideoPlayerFragmentArgs(threadId, isLandscape)
        navFadeInFragment(
            sender,
            R.id.screeningRoomVideoPlayerFragment,
            args.toBundle(),
            ScreeningRoomVideoPlayerFragment.RESULT_TYPE
        ) { }
    }

    internal fun didClickPlayList(sender: View) {
        promptNavBottomFragment(
            sender,
            ManagePlayListFragment::class,
            null,
            ManagePlayListFragmentArgs(safeArgs.threadId, true).toBundle(),
            BottomSheetOptions(
                maxRatio = 0.69f,
                isHideable = true,
                autoScroll = true
            ),
            ManagePlayListFragment.RESULT_TYPE
        ) { }
    }

    private fun forceHideMenuView() {
        binding.volumeBar.notifyVolumeGone()
        binding.menuView.isGone = true
        binding.topView.isGone = true
    }

    // Emits once a second while collected.
    private val tickerFlow = flow {
        while (true) {
            // The first value is emitted at once on collection, and later ones follow after each
            // delay.
            emit(Unit)
            delay(1000L)
        }
    }

    private fun onExpandStageClick(view: View) {
        chatroomVM.expandStage()
    }

    private fun onShrinkStageClick(view: View) {
        chatroomVM.shrinkStage()
    }

    private fun onMiniStageClick(view: View) {
        // A click does nothing unless the stage is mini.
        if (chatroomVM.isMini()) {
            chatroomVM.expandStage()
        }
    }
}
