/*
 * Shows a paged list of mention candidates inside a parent fragment, sharing that parent's
 * search-term and mention view models. On view creation it wires the paging adapter to its paging
 * view model, load-state and pull-to-refresh UI, adds inset dividers and starts a first refresh.
 * After that, a combined trigger built from panel visibility, the settled search text and the
 * chat's member count refreshes the list and scrolls it back to the top.
 */
package com.zenlevo.mercury.ui.chat.view

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.BottomDividerDecoration
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.filter
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentAtMentionBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.MentionCandidate
import com.zenlevo.mercury.model.MentionListPayload
import com.zenlevo.mercury.paging.PagingViewModel
import com.zenlevo.mercury.paging.bindLoadStateUI
import com.zenlevo.mercury.paging.bindRefreshUI
import com.zenlevo.mercury.paging.bindViewModel
import com.zenlevo.mercury.paging.pagingAdapter
import com.zenlevo.mercury.paging.withLoadMoreFooter
import com.zenlevo.mercury.ui.chat.AtMentionViewModel
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.viewmodel.list.PagedListCacheViewModel
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class AtMentionFragment :
    NavFragment(R.layout.fragment_at_mention) {

    override fun hasCustomizedBackground() = true

    internal val binding by viewBinding(FragmentAtMentionBinding::bind)

    internal val safeArgs: AtMentionFragmentArgs by threadSafeArgs()

    /**
     * Both view models are scoped to the parent fragment, so this fragment reads the same
     * instances the parent holds.
     */
    internal val searchTermViewModel: SearchTermViewModel by viewModels({ requireParentFragment() })
    internal val atMentionVM: AtMentionViewModel by viewModels({ requireParentFragment() })

    internal val cacheVM: PagedListCacheViewModel<String, MentionCandidate, MentionListPayload<MentionCandidate>> by viewModels()

    private val usersViewModel: PagingViewModel<MentionCandidateInfo, MentionListPayload<MentionCandidateInfo>> by viewModels(factoryProducer = AtMentionFragmentPagingFactoryProvider(this, this, this, this, this))
    internal val adapter by pagingAdapter()

    /**
     * Reloads the adapter's paged data; the combined trigger below calls it too.
     */
    fun refresh() {
        adapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The divider is inset 44 dp from the left edge only; the other three insets are zero.
        val verticalDivider = InsetDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.list_divider),
            dipToPx(44f), 0, 0, 0
        )

        // Only a CHAT scope gives a thread id. Other scopes get a LiveData that never receives a
        // value, so their member-count source never emits.
        val chatId = (safeArgs.scope as? AtMentionScope.CHAT)?.threadId
        val membersCountLive = if (chatId != null) {
            val chatObjLive = requireObjectPool().get(Chat::class, chatId, null)
            chatObjLive.map { it.membersCount }
        } else {
            MutableLiveData<Int?>()
        }

        binding.listView.addItemDecoration(
            BottomDividerDecoration(verticalDivider)
        )

        bindViewModel(adapter, usersViewModel)
        bindLoadStateUI(adapter, binding.listView, binding.stateView)
        bindRefreshUI(adapter, binding.refreshLayout)
        // The list shows the footer-wrapped adapter, while the paging bindings above use the bare
        // adapter.
        binding.listView.adapter = adapter.withLoadMoreFooter()

        // INITIALIZED is below every live state, so this passes unless the fragment is destroyed.
        // The coroutine runs in the view lifecycle scope and is cancelled with the view.
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            viewLifecycleOwnerLiveData.value?.let {
                it.lifecycleScope.launch {
                    refresh()
                }
            }
        }

        val vis = atMentionVM.visibility.toDiff()
        // Only react when the mention panel switches from hidden to shown.
        val filteredVisibility = vis.filter { it.first == false && it.second == true }

        // Delays stack: once typing stops, the text waits 500 ms and the combined result another
        // 200 ms, so a refresh comes about 700 ms after the last keystroke.
        val topLevelTrigger = combineLatest(
            filteredVisibility,
            searchTermViewModel.text.debounce(500).distinctUntilChanged(),
            membersCountLive.distinctUntilChanged()
        ).debounce(200)

        // The emitted values are ignored. Each emission reloads the list and returns it to the
        // first item so new results are seen from the top.
        topLevelTrigger.safeObserver(viewLifecycleOwner) { (_, _, _) ->
            refresh()
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                viewLifecycleOwnerLiveData.value?.let {
                    it.lifecycleScope.launch {
                        binding.listView.scrollToPosition(0)
                    }
                }
            }
        }
    }

}
