/*
 * Shows the players who have applied to join a chat thread and lets the current user accept or
 * reject each one, or open their profile. A ValueViewModel loads the applicants from the client
 * and picks the endpoint from the activity type in the fragment arguments. onViewCreated observes
 * its result and renders it through a ManualListAdapter of PlayerApplyHolder items. The public
 * click handlers call the client and then refresh the same view model, so the list reloads through
 * that observer. create packs threadId and activityType into the arguments that safeArgs, the view
 * model and the thread model read.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.hermes.viewmodel.RefreshablesOwner
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.chat.getUserLevelCompat
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import kotlinx.coroutines.launch

class ChatroomWaitingListFragment : NavFragment(R.layout.fragment_common_list), RefreshablesOwner {
    internal val safeArgs by ThreadSafeArgsLazy(ChatroomWaitingListFragmentArgs::class) { arguments ?: Bundle() }

    /**
     * The logged-in user id as a Long, used to order the user's own entry and passed to every
     * holder.
     */
    internal val senderId by lazy { requireLoggedInUserId().toLong() }

    private val binding by viewBinding(FragmentCommonListBinding::bind)

    /**
     * FREE_TALK and SCREENING_ROOM load through freeTalkApplyMembers; every other activity type,
     * including both role-play kinds, loads through rolePlayApplyMembers.
     */
    internal val viewModel: ValueViewModel<List<Player>> by valueViewModel({ safeArgs }) { dep: RepoDep, args: ChatroomWaitingListFragmentArgs ->
        if (args.activityType == RtmActivityType.FREE_TALK || args.activityType == RtmActivityType.SCREENING_ROOM) dep.client.freeTalkApplyMembers(args.threadId)
        else dep.client.rolePlayApplyMembers(args.threadId)
    }

    /**
     * Resolved from the store again on each access, keyed by the thread id in the arguments.
     */
    private val rtmThreadModel: RtmThreadModel get() = requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)

    /**
     * Looked up in the object pool on each read, so its value reflects the pool at that moment.
     */
    private val chat get() = requireObjectPool().get(Chat::class, safeArgs.threadId, null)

    companion object {
        @JvmStatic
        fun create(threadId: Long, activityType: Int): ChatroomWaitingListFragment {
            return ChatroomWaitingListFragment().also {
                it.arguments = ChatroomWaitingListFragmentArgs(threadId, activityType).toBundle()
            }
        }
    }

    /**
     * Only the applicant list is refreshable, so a refresh of this owner reloads the list.
     */
    override val allRefreshables: List<Refreshable> get() = listOf(viewModel)

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val rtmThreadModel = rtmThreadModel
        // The activity type is read once, from the thread model rather than the arguments, and
        // captured by the observer below. A later change to it does not change how results are
        // rendered.
        val activityType = rtmThreadModel.activityType.value
        // Falls back to level 1 when the pool holds no Chat value for this thread.
        val userLevel = chat.value?.let { getUserLevelCompat(it, senderId) } ?: 1

        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter
        viewModel.result.observe(viewLifecycleOwner) { players ->
            onPlayerListChanged(activityType, adapter, players, userLevel)
        }
    }

    private fun onPlayerListChanged(activityType: Int?, adapter: ManualListAdapter, players: List<Player>?, userLevel: Int) {
        // For any other or null activity type the adapter keeps its previous items, but the
        // empty-state handling below still runs.
        if (activityType != null && (activityType == RtmActivityType.FREE_TALK || activityType == RtmActivityType.ROLE_PLAY || activityType == RtmActivityType.ROLE_PLAY_V2 || activityType == RtmActivityType.SCREENING_ROOM)) {
            // The second sortedBy is stable, so the final order is by applyTimeSec. The user's own
            // entry comes first only among equal times: with two applicants at 100 seconds, the
            // sender's entry sorts ahead.
            adapter.updateItemHolders(
                players!!.sortedBy { if (it.user.uid == senderId) 0 else 1 }
                    .map { PlayerApplyHolder(player = it, userLevel = userLevel, senderId = senderId, activityType = activityType) }.sortedBy {
                        it.player.applyTimeSec
                    },
            )
        }


        // Reads the view model's current value rather than the players argument. An empty list
        // shows the empty view without an action button; a null or non-empty list hides the view.
        viewModel.result.value
            ?.takeIf { it.isEmpty() }
            ?.let {
                binding.listState.emptyView.visibility = View.VISIBLE
                binding.listState.emptyActionButton.visibility = View.GONE
                binding.listState.emptyTitle.text = getString(R.string.no_players_yet_mark)
                binding.listState.emptyImage.setImageDrawable(getDrawableCompat(R.drawable.img_empty))
            }
            ?: run {
                binding.listState.emptyView.visibility = View.GONE
            }
    }

    fun clickAccept(
        view: View, item: PlayerApplyHolder,
    ) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            (view as? ProgressTextButton)?.showProgress()
            try {
                // ROLE_PLAY uses acceptRolePlayApply and other non-free-talk types use the V2
                // call. A player without roleInfo sends no request, but the list is still
                // refreshed.
                if (item.activityType != RtmActivityType.FREE_TALK && item.activityType != RtmActivityType.SCREENING_ROOM) {
                    if (item.activityType == RtmActivityType.ROLE_PLAY) {
                        item.player.roleInfo?.let { roleInfo ->
                            requireClient().acceptRolePlayApply(
                                threadId = safeArgs.threadId, roleId = roleInfo.roleId, playerUid = item.player.user.uid,
                            )
                        }
                    } else {
                        item.player.roleInfo?.let { roleInfo ->
                            requireClient().acceptRolePlayV2Apply(
                                threadId = safeArgs.threadId, roleId = roleInfo.roleId, playerUid = item.player.user.uid,
                            )
                        }
                    }
                } else {
                    requireClient().acceptFreeTalkApply(
                        threadId = safeArgs.threadId, memberUid = item.player.user.uid,
                    )
                }
                viewModel.refresh()
            } catch (e: Exception) {
                handleError(e)
                // Refreshing after an error as well lets the list reload even when the accept call
                // fails.
                viewModel.refresh()
            } finally {
                (view as? ProgressTextButton)?.hideProgress()
            }
        }
    }

    fun clickReject(
        view: View, item: PlayerApplyHolder,
    ) =
        viewLifecycleOwner.lifecycleScope.launch {
            (view as? ProgressTextButton)?.showProgress()
            try {
                // Both role-play kinds share rolePlayRejectApply. Unlike clickAccept, a failure
                // here is handled without a refresh.
                if (item.activityType != RtmActivityType.FREE_TALK && item.activityType != RtmActivityType.SCREENING_ROOM) {
                    item.player.roleInfo?.let { roleInfo ->
                        requireClient().rolePlayRejectApply(
                            threadId = safeArgs.threadId,
                            roleId = roleInfo.roleId,
                            item.player.user.uid
                        )
                    }
                } else {
                    requireClient().freeTalkRejectApply(safeArgs.threadId, item.player.user.uid)
                }
                viewModel.refresh()
            } catch (e: Exception) {
                handleError(e)
            } finally {
                (view as? ProgressTextButton)?.hideProgress()
            }
        }

    /**
     * Pushes a web bridge page at the path user/<uid> for the applicant.
     */
    fun showUserProfile(
        view: View,
        item: PlayerApplyHolder,
    ) = openWebBridge("${"user"}/${item.player.user.uid}", WebBridgeMode.PUSH)
}
