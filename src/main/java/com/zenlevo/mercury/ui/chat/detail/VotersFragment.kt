/*
 * Shows a paged list of the voters for one poll item and hands the tapped voter back to the
 * previous screen. The poll item id comes from VotersFragmentArgs. The lazily built ListViewModel
 * wraps a ListRepository that fetches pages through the repository client, and setupList binds
 * that view model to the list adapter and the refresh layout. A row click posts the voter as a
 * fragment result under RESULT_TYPE and then navigates back. The close button in the action bar
 * also navigates back.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.utils.createListAdapter
import com.zenlevo.mercury.utils.setupContentStates
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.User
import kotlin.reflect.KClass

class VotersFragment : NavFragment(R.layout.fragment_common_list) {
    private val binding: FragmentCommonListBinding by viewBinding(FragmentCommonListBinding::bind)
    /**
     * Falls back to an empty Bundle when the fragment has no arguments, so the args lazy always
     * has a bundle to read from.
     */
    private val safeArgs: VotersFragmentArgs by ThreadSafeArgsLazy(VotersFragmentArgs::class) {
        arguments ?: Bundle()
    }

    // Keyed by the item class name; the factory builds a paged list of the poll item's voters.
    private val voteViewModel: ListViewModel<VoterHolder, Voter, ListPayload<Voter>> by run {
        val viewModelKey = checkNotNull(Voter::class.java.canonicalName)
        @Suppress("UNCHECKED_CAST")
        createKeyedViewModelLazy(
                { viewModelKey },
                ListViewModel::class as KClass<ListViewModel<VoterHolder, Voter, ListPayload<Voter>>>,
                { viewModelStore }) {
            // The repository dependency and the args are read once here, outside the factory
            // object, so create uses these locals rather than the fragment's properties.
            val dep = getRepoDep()
            val args = safeArgs
            object : AbstractSavedStateViewModelFactory(this@VotersFragment, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>,
                        handle: SavedStateHandle): T {
                    // Each page request sends the poll item id, the next-page token from the
                    // current pagination (null while pagination is null) and the index.
                    // buildHolder wraps each voter's author in a VoterHolder, and a voter with no
                    // author yields null.
                    val repository = ListRepository({ pagination, index ->
                        dep.client.getVote(args.pollItemId, pagination?.nextPageToken,
                                index)
                    }, buildHolder = { voter -> voter.author?.let(::VoterHolder) })
                    // The factory ignores key, modelClass and handle and returns this list view
                    // model, so the unchecked cast holds only while it is requested as
                    // ListViewModel.
                    return ListViewModel(repository, 30) as T
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onVoterClick(view: View, itemHolder: VoterHolder) {
        // The result is set before performBack, so the voter is already posted when this fragment
        // leaves.
        setFragmentResult(RESULT_TYPE, itemHolder.voter)
        performBack()
    }

    private fun setupList(@Suppress("UNUSED_PARAMETER") pollItemId: Long) {
        val adapter = createListAdapter(binding.listView,
                voteViewModel)
        binding.listView.adapter = adapter
        with(binding.refreshLayout) {
            // Pull-to-refresh and retry both call voteViewModel.refresh; the shown flag and
            // liveMantle are fixed new live data that nothing here updates.
            setupContentStates(this, MutableLiveData(true),
                    refresh = { voteViewModel.refresh() },
                    retry = { voteViewModel.refresh() },
                    refreshState = voteViewModel.refreshState,
                    liveMantle = MutableLiveData())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.apply {
            barVisibility.value = View.VISIBLE
            title.value = getString(R.string.poll_all_votes)
        }

        binding.root.setBackgroundColor(Color.TRANSPARENT)
        // No leading buttons are shown; the only trailing item is a close button that navigates
        // back without setting a result.
        actionBarContents.startItems.value = null
        actionBarContents.endItems.value = listOf(ActionBarImageButtonItem(R.drawable.ic_middle_close).onClick {
            performBack()
        })
        // Runs after the action bar setup; the adapter's first read of voteViewModel creates it
        // through the factory above.
        setupList(safeArgs.pollItemId)
    }

    companion object {
        /**
         * Token under which the chosen voter is published as a User result.
         */
        val RESULT_TYPE: TypeToken<User> = object : TypeToken<User>() {}
    }
}
