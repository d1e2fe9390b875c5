/*
 * Shows a paged list of a chat thread's members whom the logged-in user can invite to the thread's
 * current activity, and sends an invite when a row's button is tapped. The list view model pages
 * thread members from the client. It runs each user through a filter that drops the sender, users
 * hidden by blocking and users already in the activity. Each remaining user becomes an
 * InviteHolder row wired to the invite and profile callbacks. The request goes to the free-talk or
 * role-play endpoint depending on the activity type in the arguments.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.hermes.viewmodel.RefreshablesOwner
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.repository.listViewModel
import com.zenlevo.mercury.ui.chat.getUserLevelCompat
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.setupPagedList
import com.zenlevo.mercury.utils.updateBackgroundColor
import com.zenlevo.mercury.utils.updateEditingBackground
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class ChatroomPlayersInviteFragment : NavFragment(R.layout.fragment_common_list),
  RefreshablesOwner {

  /**
   * Falls back to an empty Bundle when arguments is null; create is the path that fills threadId
   * and activityType.
   */
  private val safeArgs: ChatroomPlayersInviteFragmentArgs by ThreadSafeArgsLazy(
    ChatroomPlayersInviteFragmentArgs::class
  ) { arguments ?: Bundle() }
  private val binding by viewBinding(FragmentCommonListBinding::bind)
  /**
   * Lazy, so the logged-in id is read on first use by the row mapper or a click, not when the
   * fragment is constructed.
   */
  private val senderId by lazy { requireLoggedInUserId() }
  private val viewModel: ListViewModel<InviteHolder, User, ListPayload<User>> by listViewModel(
    { safeArgs }
  ) { dep, args ->
    ListRepository(
      { pagination, pageSize ->
        dep.client.threadMembers(args.threadId, pagination?.nextPageToken, pageSize)
      },
      { user ->
        // Users already taking part in the activity are not offered for invitation
        val excludedUids: Set<Long> = when (args.activityType) {
          // Types 1 and 5 exclude users in liveTalkingMembers, skipping entries with no user; a
          // null value excludes nobody.
          1, 5 -> requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)
            .liveTalkingMembers.value
            ?.mapNotNull { it.user?.uid }
            ?.toSet()
            ?: emptySet()
          // Types 2 and 4 exclude every playerUid in currentRoles; a null value excludes nobody.
          2, 4 -> requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)
            .currentRoles.value
            ?.map { it.playerUid }
            ?.toSet()
            ?: emptySet()
          else -> emptySet()
        }
        // Returning null drops the user from the list. For example, with sender 7, members 7, 9
        // and 12, activity type 1 and user 12 talking, only user 9 gets a row.
        if (user.uid !in excludedUids && user.uid != senderId &&
          !dep.blocking.shouldHideInPublicList(user)
        ) {
          // Level is computed per row when it is mapped, and defaults to 1 when the chat has no
          // value yet.
          val userLevel = chat.value?.let { getUserLevelCompat(it, senderId) } ?: 1
          InviteHolder(user, senderId, userLevel).apply {
            onInviteClickListener = { button, item -> clickInvite(item, button) }
          }.onClickDeprecated { holder, _ -> showUserProfile(holder.user.uid) }
        } else {
          null
        }
      }
    )
  }

  /**
   * Runs in the view lifecycle scope, so the request is cancelled with the view. The finally block
   * hides progress on success, failure and cancellation alike.
   */
  private fun clickInvite(holder: InviteHolder, btn: ProgressTextButton) =
    viewLifecycleOwner.lifecycleScope.launch {
      btn.showProgress()
      try {
        // Any other activity type sends nothing and leaves invited unchanged.
        if (safeArgs.activityType == RtmActivityType.FREE_TALK ||
          safeArgs.activityType == RtmActivityType.SCREENING_ROOM
        ) {
          requireClient().inviteToFreeTalk(safeArgs.threadId, holder.user.uid)
          // Set only after the request returns without throwing.
          holder.invited.value = true
        } else if (safeArgs.activityType == RtmActivityType.ROLE_PLAY ||
          safeArgs.activityType == RtmActivityType.ROLE_PLAY_V2
        ) {
          requireClient().inviteToRolePlay(safeArgs.threadId, holder.user.uid)
          holder.invited.value = true
        }
      } catch (ex: Exception) {
        handleError(ex)
      } finally {
        btn.hideProgress()
      }
    }

  /**
   * Resolved through the store on every access rather than cached.
   */
  private val chat
    get() = requireRtmVMStore().requireChatViewModel(safeArgs.threadId)

  fun showUserProfile(targetId: Long) {
    openWebBridge("user/$targetId", WebBridgeMode.PUSH)
  }

  override val allRefreshables: List<Refreshable>
    get() = listOf(viewModel)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    actionBarContents.title.value = getString(R.string.invite)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val myUserId = requireLoggedInUserId()
    val permissionLevel = chat.value?.let { getUserLevelCompat(it, myUserId) } ?: 1
    // Order matters: disabled and deleted states only dim, content-disabled dims only at
    // permission level 1, and only the final branch applies background media and color.
    if (chat.value?.isObjectDisabled == true) {
      binding.backgroundDimmer.isVisible = true
    } else if (chat.value?.isContentDisabled == true && permissionLevel == 1) {
      binding.backgroundDimmer.isVisible = true
    } else if (chat.value?.isObjectDeleted == true) {
      binding.backgroundDimmer.isVisible = true
    } else {
      binding.updateEditingBackground(chat.value?.background?.toEditingMedia())
      binding.updateBackgroundColor(getIntColor(chat.value?.backgroundColor))
    }

    // Paging is set up with enableRefresh off, and the refresh layout is then bound to
    // allRefreshables.
    setupPagedList(viewModel, enableRefresh = false)
    setUpRefreshLayout(binding.refreshLayout, allRefreshables)
    adjustNestedScrollingInBottomDialog(binding.listView)
    binding.listState.emptyTitle.text = getString(R.string.no_players_yet)
  }

  companion object {
    @JvmStatic
    fun create(threadId: Long, activityType: Int) = ChatroomPlayersInviteFragment().apply {
      arguments = ChatroomPlayersInviteFragmentArgs(threadId, activityType).toBundle()
    }
  }
}
