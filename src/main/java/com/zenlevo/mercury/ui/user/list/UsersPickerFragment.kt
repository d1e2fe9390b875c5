/*
 * Shows social users of the type given in the navigation arguments as a paged, selectable list,
 * narrowed by a search word, and keeps the chosen user ids in a saved-state view model. Tapping a
 * row adds or removes its id, and tapping a header icon removes that id. Each change to the
 * selection redraws the header icons, updates the count and re-checks whether done is enabled. The
 * list loader reads the search term view model, and the typing observer writes to it before
 * refreshing. Subclasses decide what done does through send, while close sets a cancelled result
 * and goes back.
 */
package com.zenlevo.mercury.ui.user.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypingTextViewModel
import com.zenlevo.hermes.utils.childViewBinding
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickImpl
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.databinding.MemberPickerHeaderBinding
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.repository.listViewModel
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.createListAdapter
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.setupContentStates
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.User
import timber.log.Timber

abstract class UsersPickerFragment : NavFragment(R.layout.fragment_common_list) {

    val binding by viewBinding(FragmentCommonListBinding::bind)

    /**
     * With no fragment arguments, an empty Bundle is parsed instead, so reading safeArgs does not
     * depend on arguments being set.
     */
    private val safeArgs: UsersPickerFragmentArgs by ThreadSafeArgsLazy(UsersPickerFragmentArgs::class) {
        arguments ?: Bundle()
    }

    private val typingTextViewModel: TypingTextViewModel by viewModels()

    open val searchTermViewModel: SearchTermViewModel by viewModels()

    private val headerBinding by childViewBinding(MemberPickerHeaderBinding::inflate)

    /**
     * The factory passes the fragment arguments as defaults for the SavedStateHandle, so the
     * selection view model's state comes from that handle rather than from a plain constructor.
     */
    val selectedUserViewModel: SelectedUserViewModel by viewModels(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@UsersPickerFragment, arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = SelectedUserViewModel(handle) as T
            }
        }
    )

    /**
     * One instance serves as the only end item of the action bar, and the selection observer in
     * onViewCreated sets its enabled flag.
     */
    private val doneButton: ActionBarItem =
        ActionBarImageButtonItem(R.drawable.ic_done).onClick {
            send(this)
        }

    abstract fun send(sender: View)

    open val usersViewModel: ListViewModel<ListItemHolder, User, ListPayload<User>> by listViewModel(
        30,
        { safeArgs },
        { searchTermViewModel },
        { selectedUserViewModel }
    ) { dep, args, searchTermVM, selectedUserVM ->
        ListRepository(
            { pagination: Pagination?, pageSize: Int ->
                dep.client.getSocialUsers(
                    dep.loggedInUserId,
                    args.type,
                    pagination?.nextPageToken,
                    pageSize,
                    keyword = searchTermVM.text.value
                )
            },
            {
                // Users the blocking rules hide become null instead of a row, so a page can
                // produce fewer rows than users.
                if (!dep.blocking.shouldHideInPublicList(it)) {
                    SelectableUserHolder(
                        dep.objectPool.get(User::class, it),
                        selectedUserVM.selectedUserIdList
                    ).onClickImpl { itemHolder: ListItemHolder, view: View ->
                        // Walk up from the clicked view to the hosting picker fragment
                        val viewFragment = view.findFragment<Fragment>()
                        var current: Fragment? = viewFragment
                        var fragment: UsersPickerFragment?
                        while (true) {
                            if (current == null) {
                                fragment = (viewFragment.activity as Any?) as? UsersPickerFragment
                                break
                            }
                            fragment = current as? UsersPickerFragment
                            if (fragment != null) {
                                break
                            }
                            current = current.parentFragment
                        }
                        fragment!!.onSelect(view, itemHolder as SelectableUserHolder)
                    } as ListItemHolder
                } else {
                    null
                }
            },
            false
        )
    }

    /**
     * Only a loaded user with canInviteInPrivateChat can be toggled. A null snippet or a user
     * without that flag shows the notice instead. For example, with [a, b] selected, tapping b
     * gives [a] and tapping c gives [a, b, c].
     */
    private fun onSelect(sender: View, itemHolder: SelectableUserHolder) {
        val user = itemHolder.userSnippet.value
        if (user != null && user.canInviteInPrivateChat) {
            val selected = selectedUserViewModel.selectedUserIdList.value.orEmpty()
                .contains(itemHolder.userSnippet.value!!.uid)
            if (selected) {
                // Each branch assigns a new list instead of changing the old one, so the selection
                // observer fires and the header and done button follow.
                selectedUserViewModel.selectedUserIdList.value =
                    selectedUserViewModel.selectedUserIdList.value?.filter { id ->
                        id != itemHolder.userSnippet.value!!.uid
                    }
            } else {
                selectedUserViewModel.selectedUserIdList.value =
                    selectedUserViewModel.selectedUserIdList.value.orEmpty()
                        .plus(listOf(itemHolder.userSnippet.value!!.uid))
            }
        } else {
            alertNotice(R.string.jun1_text_not_allow_chat_invite)
        }
    }

    /**
     * Drops the icon's user id from the selection. A null selection stays null, and
     * checkDoneButton treats null as empty.
     */
    open fun onClickSelectedIcon(sender: View, holder: SelectedUserIconHolder) {
        val selectedId = selectedUserViewModel.selectedUserIdList.value?.filter {
            it != holder.user.uid
        }
        selectedUserViewModel.selectedUserIdList.value = selectedId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close item sets RESULT_CANCELED before going back, so the caller receives a
        // cancelled result.
        actionBarContents.run {
            startItems.value = listOf(
                ActionBarImageButtonItem(R.drawable.ic_close).onClick {
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    performBack()
                })
            endItems.value = listOf(doneButton)
        }
    }

    /**
     * By default done is enabled once at least one id is selected. Subclasses may override this
     * with their own rule, and the selection observer calls it on every change.
     */
    open fun checkDoneButton(): Boolean = !selectedUserViewModel.selectedUserIdList.value.isNullOrEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = usersViewModel
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val listView = requireView().findViewById<RecyclerView>(R.id.list_view)
        // The list counts as having content exactly when the current paged list is not empty.
        // Pull-to-refresh and retry are routed to the list view model.
        setupContentStates(
            refreshLayout!!,
            viewModel.pagedList.map { !it.isEmpty() },
            { viewModel.refresh() },
            { viewModel.retry() },
            viewModel.refreshState,
            MutableLiveData()
        )

        // Head and tail holders are cleared so that the adapter shows only user rows.
        val adapter: ListAdapter<*> = createListAdapter(listView, viewModel).also {
            it.headItemHolders = emptyList()
            it.tailItemHolders = emptyList()
        }
        listView.adapter = adapter

        setUpRefreshLayout(refreshLayout, listOf(viewModel))
        binding.root.setBackgroundResource(R.color.colorPurple)
        binding.headerContainer.run {
            addView(headerBinding.root)
        }
        headerBinding.selectedViewModel = selectedUserViewModel
        // The search box's word narrows the list (the loader reads the search term): each new word
        // reloads it; the clear button empties the box.
        headerBinding.setTypingViewModel(typingTextViewModel)
        typingTextViewModel.text.observe(viewLifecycleOwner) { word ->
            if (word.orEmpty() != searchTermViewModel.text.value.orEmpty()) {
                searchTermViewModel.text.value = word
                viewModel.refresh()
            }
        }
        headerBinding.clearButton.setOnClickListener { typingTextViewModel.text.value = "" }

        val headerAdapter = ManualListAdapter(viewLifecycleOwner)
        headerBinding.selectedList.adapter = headerAdapter
        // Done starts disabled, and the selection observer below sets its state on each change.
        doneButton.enabled = false

        val objectPool = requireObjectPool()
        // The count is the number of selected ids, or 0 when the list is null. Icons are built
        // only for ids whose user is already in the object pool, because mapNotNull drops the
        // others. For example, ids [a, b] with only a cached give a count of 2 but one icon.
        selectedUserViewModel.selectedUserIdList.observe(viewLifecycleOwner) { selectedIdList ->
            doneButton.enabled = checkDoneButton()
            selectedUserViewModel.count.value = selectedIdList?.size ?: 0
            headerAdapter.updateItemHolders(selectedIdList?.mapNotNull {
                objectPool.get(User::class, it, null).value?.apply {
                    Timber.d("@_@ user: $this")
                }
            }?.map {
                SelectedUserIconHolder(it)
            }.orEmpty())
        }
    }

    companion object {
        /*
         * The action bar items' handlers, in the form the lambda stand-in UsersPickerCallback
         * calls them.
         */
        @JvmStatic
        fun onBackClick(fragment: UsersPickerFragment, sender: View): Any {
            // Same steps as the close item in onCreate: the result is set to cancelled before
            // going back.
            fragment.requireActivity().setResult(Activity.RESULT_CANCELED)
            fragment.performBack()
            return Unit
        }

        @JvmStatic
        fun onDoneClick(fragment: UsersPickerFragment, sender: View): Any {
            // Forwards to the subclass's send, as the done item does, and returns Unit as Any.
            fragment.send(sender)
            return Unit
        }
    }
}
