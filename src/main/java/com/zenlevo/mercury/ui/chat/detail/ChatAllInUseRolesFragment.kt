/*
 * Lists the roles in use in one chat thread and opens a bottom sheet with a role's details when
 * one is clicked. A value view model loads the roles for the thread id from the navigation
 * arguments. Its result feeds a list adapter after unavailable roles are filtered out. The same
 * view model drives pull-to-refresh and the content states.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.setupContentStates
import com.zenlevo.mercury.utils.updateBackgroundColor
import com.zenlevo.mercury.utils.updateEditingBackground

class ChatAllInUseRolesFragment : NavFragment(R.layout.fragment_common_list), ThreadWrapper {
    override val threadId: Long
        get() = safeArgs.threadId

    private val safeArgs by threadSafeArgs<ChatAllInUseRolesFragmentArgs>()
    private val binding by viewBinding(FragmentCommonListBinding::bind)

    /**
     * The arguments are passed as a lambda, so they are read only when the view model is created.
     * The loader asks the client for the roles in use in that thread.
     */
    private val viewModel: ValueViewModel<List<Role>> by valueViewModel({ safeArgs }) { dep: RepoDep, args: ChatAllInUseRolesFragmentArgs ->
        dep.client.getInUseRoles(args.threadId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarContents.title.value = getString(R.string.roles)
    }

    /**
     * The bottom sheet gets the current thread id and the clicked holder's role id.
     */
    fun onRoleClick(sender: View, itemHolder: RoleEditHolder) {
        val arguments = RoleDetailListFragmentArgs(
            safeArgs.threadId, itemHolder.role.roleId, false
        ).toBundle()
        NavBottomSheetDialogFragment.create(
            RoleDetailListFragment::class, arguments, 0.8f
        ).show(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ManualListAdapter(viewLifecycleOwner)


        // The background is applied only when the flag is set. A missing backgroundInfo passes
        // null to both helpers.
        if (safeArgs.shouldShowBackground) {
            binding.updateEditingBackground(safeArgs.backgroundInfo?.background)
            binding.updateBackgroundColor(getIntColor(safeArgs.backgroundInfo?.backgroundColor))
        }

        // A null result counts as an empty list, and roles marked logicalUnavailable are dropped.
        // Each remaining role gets a holder whose LiveData starts at false.
        viewModel.result.observe(viewLifecycleOwner) { list ->
            val holderList = list.orEmpty().filter { !it.logicalUnavailable }.map {
                RoleEditHolder(it, MutableLiveData(false))
            }
            adapter.updateItemHolders(holderList)
        }

        binding.listView.adapter = adapter
        setUpRefreshLayout(binding.refreshLayout, listOf(viewModel))
        // Content counts as present only when the result is non-null and non-empty. Both callbacks
        // simply call refresh again.
        setupContentStates(
            binding.listView,
            viewModel.result.map { it?.isNotEmpty() == true },
            { viewModel.refresh() },
            { viewModel.refresh() },
            viewModel.refreshState
        )
    }
}
