/*
 * Shows the members of a live chat thread as two stacked sections: a one-shot list of online
 * members at the top, then a paged list of all thread members. Both sections build
 * LiveMemberHolder rows the same way. Users filtered out by blocking are dropped, and users in a
 * block relation with the viewer are shown through copyForBlocked. Tapping any row goes back and
 * then opens that user's web profile. The paged section is refreshed whenever the chat view model
 * emits, and its header is rebuilt from the chat's member count on every page update.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.repository.listViewModel
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercury.ui.user.list.filterByBlockAtChat
import com.zenlevo.mercury.utils.createListAdapter
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.setupContentStates
import com.zenlevo.mercury.utils.viewmodel.SpaceHolder
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class LiveMembersFragment: NavFragment(R.layout.fragment_common_list) {
    /**
     * Arguments are read lazily, and an empty Bundle is used when the fragment has no arguments.
     */
    private val safeArgs: LiveMembersFragmentArgs by ThreadSafeArgsLazy(LiveMembersFragmentArgs::class) { arguments ?: Bundle() }

    private val binding by viewBinding(FragmentCommonListBinding::bind)

    private val senderId by lazy {
        requireLoggedInUserId()
    }

    /**
     * Keyed by the thread id; the paged mapper, loadContents and the header all read this same
     * chat instance.
     */
    private val chatViewModel by lazy {
        requireRtmVMStore().requireChatViewModel(safeArgs.threadId)
    }

    /**
     * Filled only by loadContents and rendered by bindRecentVisitors.
     */
    private val onlineList = MutableLiveData<List<LiveMemberHolder>>()
    /**
     * Holds the server's pagination total, so it can differ from the number of rows once blocked
     * users are filtered out.
     */
    private val onlineCount = MutableLiveData<Int>()

    /**
     * The first page is requested with a null token, and each later page uses the previous page's
     * nextPageToken, 30 users at a time.
     */
    private val usersViewModel: ListViewModel<LiveMemberHolder, User, ListPayload<User>> by listViewModel(
        pageSize = 30,
        { safeArgs },
        { chatViewModel },
        { senderId }
    ) { dep, args, chat, senderId ->
        ListRepository(
            { pagination, pageSize ->
                dep.client.threadMembers(args.threadId, pagination?.nextPageToken, pageSize, true)
            },
            { user ->
                // Disabled users and users hidden by blocking are left out of the list
                if (!user.isObjectOrContentDisabledOrDeleted && !dep.filterByBlockAtChat(user, chat.value)) {
                    // Blocked users stay in the list but are shown through their blocked copy.
                    val remappedUser =
                        if (dep.blocking.hasBlockedMeOrIsBlockedByMe(user.uid)) user.copyForBlocked() else user
                    // Both levels fall back to 1 while the chat value is still null.
                    LiveMemberHolder(
                        remappedUser,
                        chat.value?.getUserLevelCompatByRepoDep(user.uid, repoDep) ?: 1,
                        dep.loggedInUserId,
                        args.activityType != RtmActivityType.NORMAL,
                        chat.value?.getUserLevelCompatByRepoDep(senderId, repoDep) ?: 1
                    ).onClickDeprecated { holder, _ ->
                        showUserProfile(holder.user.uid)
                    }
                } else {
                    null
                }
            }
        )
    }

    /**
     * Runs in the view lifecycle scope, so the request is cancelled when the view is destroyed.
     */
    private fun loadContents() = viewLifecycleOwner.lifecycleScope.launch {
        try {
            val isSpecial = safeArgs.activityType != RtmActivityType.NORMAL
            val contents = requireClient().onlineMembers(safeArgs.threadId)
            // A null list from the server becomes an empty section.
            val participants = contents.list?.filter {
                !repoDep.filterByBlockAtChat(
                    it,
                    chatViewModel.value
                )
            } ?: emptyList()
            // If the chat is not loaded yet, neither LiveData is set and the online section stays
            // empty, because loadContents is only called from onViewCreated.
            val chat = chatViewModel.value ?: return@launch
            // A missing pagination gives a count of 0.
            onlineCount.value = contents.pagination?.total ?: 0
            this@LiveMembersFragment.onlineList.value = participants.map {
                val remappedUser =
                    if (repoDep.blocking.hasBlockedMeOrIsBlockedByMe(it.uid)) it.copyForBlocked() else it
                LiveMemberHolder(
                    remappedUser,
                    chat.getUserLevelCompatByRepoDep(it.uid, repoDep),
                    senderId,
                    isSpecial,
                    chat.getUserLevelCompatByRepoDep(senderId, repoDep)
                ).onClickDeprecated { holder, _ ->
                    showUserProfile(holder.user.uid)
                }
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Goes back first to leave this screen, then pushes the profile route, for example "user/42"
     * for uid 42.
     */
    private fun showUserProfile(targetId: Long) {
        performBack()
        openWebBridge("user/$targetId", WebBridgeMode.PUSH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actionBarContents.barVisibility.value = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the list background transparent so whatever sits behind the fragment shows
        // through.
        binding.root.setBackgroundColor(Color.TRANSPARENT)

        val recentVisitorsAdapter = ManualListAdapter(viewLifecycleOwner)

        val viewModel = usersViewModel
        val emptyHolders = emptyList<ListItemHolder>()
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val contentView = requireView().findViewById<RecyclerView>(R.id.list_view)
        // Content counts as present only when the paged list has at least one item.
        setupContentStates(
            refreshLayout,
            viewModel.pagedList.map { !it.isEmpty() },
            { viewModel.refresh() },
            { viewModel.retry() },
            viewModel.refreshState,
            MutableLiveData()
        )
        val mainAdapter = createListAdapter(contentView, viewModel)
        // Head and tail holders stay empty; the section header is inserted into the list itself by
        // insertHeaderItems.
        mainAdapter.headItemHolders = emptyHolders
        mainAdapter.tailItemHolders = emptyHolders
        contentView.adapter = mainAdapter
        setUpRefreshLayout(refreshLayout, listOf(viewModel))

        // Each chat update reloads the paged members, so levels and block filtering are recomputed
        // against the new chat value.
        chatViewModel.observe(viewLifecycleOwner) {
            refreshUsers()
        }
        // Every paged list emission inserts the header rows again at position 0.
        usersViewModel.pagedList.observe(viewLifecycleOwner) {
            insertHeaderItems(mainAdapter)
        }

        // Replaces the adapter set above, so the online section renders before the paged members.
        binding.listView.adapter = ConcatAdapter(
            recentVisitorsAdapter,
            mainAdapter
        )

        onlineList.observe(viewLifecycleOwner) {
            bindRecentVisitors(recentVisitorsAdapter, it)
        }
        loadContents()

        setUpRefreshLayout(binding.refreshLayout, listOf(viewModel))
        adjustNestedScrollingInBottomDialog(binding.listView)
    }

    private fun refreshUsers() {
        usersViewModel.refresh()
    }

    /**
     * Inserts an 18dp space, a title that includes the chat's membersCount, and a 10dp space, in
     * that order. Nothing is inserted while the chat is null.
     */
    private fun insertHeaderItems(adapter: ListAdapter<*>) {
        val chatValue = chatViewModel.value ?: return
        adapter.insertItems(
            0,
            listOf(
                SpaceHolder(0, dipToPx(18f)),
                TableSectionHeaderHolder(
                    getString(
                        chatValue.specialStringForParty(R.string.party_on_chat_members, R.string.party_on_party_members_with_count),
                        chatValue.membersCount
                    ),
                    background = R.color.transparent
                ),
                SpaceHolder(0, dipToPx(10f))
            )
        )
    }

    /**
     * A non-empty list is prefixed with a count header and a 10dp spacer. For example, three
     * online holders with a total of 5 give five rows: the "5" header, the spacer, then the three
     * members. An empty list clears the section.
     */
    private fun bindRecentVisitors(adapter: ManualListAdapter, list: List<LiveMemberHolder>) {
        val itemList = list.toMutableList<ListItemHolder>()
        if (itemList.isNotEmpty()) {
            val count = onlineCount.value ?: 0
            itemList.add(
                0,
                TableSectionHeaderHolder(
                    getString(R.string.party_on_recent_visitors_with_count, count),
                    background = R.color.transparent
                )
            )
            itemList.add(1, SpaceHolder(0, dipToPx(10f)))
        }
        adapter.updateItemHolders(itemList)
    }
}
