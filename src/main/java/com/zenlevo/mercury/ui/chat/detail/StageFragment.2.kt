package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentStageBinding
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class StageFragment : RtcFragment(R.layout.fragment_stage) {

    private val binding by viewBinding(FragmentStageBinding::bind)
    private val safeArgs by threadSafeArgs<StageFragmentArgs>()
    /**
     * Holds an empty list until a value is set.
     */
    private val applyListViewModel by valueViewModel<List<User>> { emptyList() }
    /**
     * Built on first use; tapping a row opens that member's name card.
     */
    private val sender by lazy { ListBindingAdapter(RolePageAdapter.stageInvited, ::didClickLiveMember) }

    private fun acceptInvite() {
        // Chat and view are read before launching; if either is missing, nothing is joined or
        // confirmed.
        val chat = chat ?: return
        val view = view ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Joining, if needed, finishes before the spinner appears and the confirm request
            // starts.
            autoJoinChatIfNeeded(view, chat)

            // The spinner stays up until the request finishes, whether it fails or not.
            val action = showSpinner()
            try {
                requireClient().confirmFreeTalk(safeArgs.threadId)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    private fun acceptVoiceCall() {
        ensureViewScope {
            // These null checks run inside the scope, so they see chat and view as they are when
            // the block starts.
            val chat = chat ?: return@ensureViewScope
            val view = view ?: return@ensureViewScope
            autoJoinChatIfNeeded(view, chat)

            val action = showSpinner()
            try {
                requireRtcChannel().answerDirectCall()
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    private fun didClickActivityIndicator(sender: View) {
        // Opens collapsed, with only the thread id as its argument.
        NavBottomSheetDialogFragment.create(
            ChatroomActivityInfoDialog::class,
            ChatroomActivityInfoDialogArgs(safeArgs.threadId).toBundle(),
            expanded = false
        ).show(this)
    }

    private fun didClickLiveMember(sender: View, user: User) {
        // The tapped user is written to the object pool first; the card's arguments carry only the
        // thread id and the uid.
        requireObjectPool().update(User::class, user, false)
        NavBottomSheetDialogFragment.create(
            ChatNameCardFragment::class,
            ChatNameCardFragmentArgs(safeArgs.threadId, user.uid).toBundle(),
            expanded = false
        ).show(this)
    }

}
