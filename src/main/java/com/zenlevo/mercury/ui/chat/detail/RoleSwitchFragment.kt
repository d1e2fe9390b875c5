/*
 * Shows the logged-in user's roles in one chat thread and lets them switch which role they act as,
 * quit a role, or open the role detail picker. The list has an audience row first, then the user's
 * roles with active ones first, then a take-role row last. It is rebuilt each time the thread
 * model's currentRoles emits. A Boolean editing flag in a view model drives both the action bar's
 * Manage/Done button and the editing state shared by the role rows. Quitting removes the role
 * locally before the server call and adds it back if that call throws.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarCustomViewItem
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.navitem.ActionBarTextButtonItem
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoleSwitchFragment : NavFragment(R.layout.fragment_common_list) {
    companion object {
        const val ROLE_DETAIL_PAGE_HEIGHT_WITH_BANNER = 1.0f

        /**
         * Passed as the height argument when shouldSelectRole opens the role detail list in a
         * bottom sheet.
         */
        const val ROLE_DETAIL_PAGE_HEIGHT = 0.8f
    }

    private val safeArgs: RoleSwitchFragmentArgs by threadSafeArgs()

    private val binding: FragmentCommonListBinding by viewBinding(
        FragmentCommonListBinding::bind)

    private val isEditingVM: SingleValueViewModel<Boolean> by viewModels()

    private val rtmVMStore: RtmViewModelStore
        get() = requireRtmVMStore()

    /**
     * Looked up again on every access, keyed by the thread id from the navigation arguments.
     */
    private val rtmThreadModel: RtmThreadModel
        get() = rtmVMStore.requireRtmThreadModel(safeArgs.threadId)

    private val senderId
        get() = requireLoggedInUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarContents.apply {
            // The default back button is hidden and replaced by a close icon at the start that
            // calls performBack.
            hidesBackButton.value = true
            startItems.value = listOf(
                ActionBarImageButtonItem(R.drawable.ic_middle_close).onClick(::closeOnClick)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.htabMaincontent.setBackgroundColor(Color.TRANSPARENT)

        isEditingVM.content.observe(viewLifecycleOwner, ::updateActionBar)
        isEditingVM.content.value = false // trigger callback on start

        loadContent()
    }

    /**
     * Asks for confirmation first and does nothing if it is declined. The role is removed from the
     * local model before the server call, so the list updates at once. If either step throws, the
     * role is added back and the error is handled.
     */
    private fun didClickQuitAsRolePlayer(view: View, role: Role): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            if (!alertAreYouSure(R.string.party_quit_role_tips, cancelTitle = R.string.stay)) return@launch

            // Only a ProgressImageButton sender gets a progress indicator; other views are left as
            // they are.
            val button = view as? ProgressImageButton
            button?.showProgress(true)
            try {
                rtmThreadModel.removeCurrentRole(role)

                requireClient().quiteAsRolePlayer(safeArgs.threadId, role.roleId)
                delay(200)
            } catch (err: Exception) {
                rtmThreadModel.addCurrentRole(role)

                handleError(err)
            }
        }

    fun shouldRemoveMember(sender: View, itemHolder: RoleMemberItemHolder) {
        // The audience row has no role, so a remove request on it is ignored.
        val role = itemHolder.role ?: return

        didClickQuitAsRolePlayer(sender, role)
    }

    @Suppress("UNUSED_PARAMETER")
    fun shouldSelectRole(view: View) {
        // walk up the parent chain to the enclosing chatroom
        var parent: Fragment? = parentFragment
        // Climbs the parent chain until it reaches a ChatroomFragment. If none is found, the
        // method returns without closing this screen.
        while (parent != null && parent !is ChatroomFragment) {
            parent = parent.parentFragment
        }
        val chatroomFragment = parent as? ChatroomFragment ?: return

        // This screen is closed first, and the sheet is then shown on the chatroom rather than on
        // this fragment.
        performBack()

        (NavBottomSheetDialogFragment.create(
                RoleDetailListFragment::class,
                RoleDetailListFragmentArgs(safeArgs.threadId, 0, false, true).toBundle(),
                ROLE_DETAIL_PAGE_HEIGHT
            )).show(chatroomFragment)
    }

    /**
     * The audience row has a null role, which maps to role id 0. For example, tapping audience
     * calls takeRole(threadId, 0) and then quitAsPresenter for the current user. A role row calls
     * takeRole with its own id only.
     */
    fun shouldTakeRole(view: View, itemHolder: RoleMemberItemHolder) {
        viewLifecycleOwner.lifecycleScope.launch {
            val action = showSpinner(timeoutMs = 0L)
            try {
                val roleId = itemHolder.role?.roleId ?: 0
                requireClient().takeRole(safeArgs.threadId, roleId)
                if (roleId == 0L) {
                    requireClient().quitAsPresenter(safeArgs.threadId, senderId)
                }

                delay(200)
                // The local in-use role is updated only after the server calls succeed, and then
                // the screen closes. The spinner is ended in finally on both success and failure.
                rtmThreadModel.setCurrentRoleInUse(roleId)
                performBack()
            } catch (err: Exception) {
                handleError(err)
            } finally {
                action.end()
            }
        }
    }

    private fun loadContent() {
        // A new adapter is made for each view, and the observer below refills it on every emission
        // for as long as the view lives.
        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter

        rtmThreadModel.currentRoles.observe(viewLifecycleOwner) {
            refreshRoleList(adapter)
        }
    }

    private fun refreshRoleList(adapter: ManualListAdapter) {
        // Requires the logged-in user's LiveData to hold a value; a null fails this cast.
        val senderProfile = requireLoggedInUser().value as User

        val rtmModel = rtmThreadModel
        // sortedBy puts false before true, so active roles come first. The sort is stable, so
        // roles keep their order within each group.
        val currentRoles = rtmModel.currentSenderRoles.sortedBy { !it.isActive }
        val currentRoleInUse = rtmModel.currentRoleInUse.value
        // The audience is highlighted only when the role in use is exactly 0. A null value
        // highlights no row at all.
        val shouldHighlightAudience = currentRoleInUse == 0L
        // The audience row gets its own false LiveData instead of the shared editing flag, so the
        // Manage toggle never changes it.
        val listItemHolders = mutableListOf<ListItemHolder>(
            RoleMemberItemHolder(
                null,
                senderProfile,
                shouldHighlightAudience,
                MutableLiveData(false)
            )
        )

        // With no roles, the end items are cleared, so the Manage button is hidden.
        if (currentRoles.isEmpty()) {
            actionBarContents.endItems.value = emptyList()
        } else {
            val memberList = currentRoles.map {
                val shouldHighlight = if (currentRoleInUse == null) {
                    false
                } else {
                    currentRoleInUse == it.roleId
                }
                // Every role row shares isEditingVM.content, so one toggle switches all of them
                // into or out of editing.
                RoleMemberItemHolder(it, senderProfile, shouldHighlight, isEditingVM.content)
            }
            listItemHolders.addAll(memberList)
        }

        // The take-role row is always last and is told whether the user holds any roles.
        listItemHolders.add(TakeRoleItemHolder(currentRoles.isNotEmpty()))
        adapter.updateItemHolders(listItemHolders.toList())
    }

    /**
     * Editing mode shows the manage title with a Done button. Otherwise it shows the switch title
     * with a Manage button, and each button flips the flag to the opposite mode.
     */
    private fun updateActionBar(isEditing: Boolean) {
        if (isEditing) {
            actionBarContents.title.value = getString(R.string.party_manage_roles_title)
            actionBarContents.endItems.value = listOf(
                ActionBarCustomViewItem(R.layout.done_button).onClick(::clearEditingOnClick)
            )
        } else {
            actionBarContents.title.value = getString(R.string.party_switch_roles_title)
            actionBarContents.endItems.value = listOf(
                ActionBarTextButtonItem.default(R.string.manage).onClick(::setEditingOnClick)
            )
        }
    }

    /**
     * These handlers only set the flag; the action bar and role rows update through their
     * observers.
     */
    private fun setEditingOnClick(view: View) {
        isEditingVM.content.value = true
    }

    private fun clearEditingOnClick(view: View) {
        isEditingVM.content.value = false
    }

    private fun closeOnClick(view: View) {
        performBack()
    }
}
