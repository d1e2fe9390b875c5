/*
 * Shows a chat's roles as a paged list that can be refreshed, with an add-role row at the top only
 * for users the pooled Chat reports as privileged. Roles load through a list view model whose
 * repository pages through the client and wraps each role with a live privilege flag taken from
 * the same pooled Chat. Adding (web bridge page), editing (customize screen or role-edited event)
 * and removing (confirmed delete) each patch the Chat in the object pool first and then refresh
 * the list, so pooled state and list stay in step. Roles carrying an unavailable reason get only a
 * removal alert naming that reason, or no response.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.ConcatAdapter
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.utils.TypeTag
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.hermes.action.Event
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.listViewModel
import com.zenlevo.mercury.ui.common.ON_ROLE_EDITED
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.jsbridge.useBridgeResultConsumer
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.createListAdapter
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.updateBackgroundColor
import com.zenlevo.mercury.utils.updateEditingBackground
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.launch

class AllRolesFragment : NavFragment(R.layout.fragment_common_list) {

    private val safeArgs: AllRolesFragmentArgs by threadSafeArgs()

    private val binding by viewBinding(FragmentCommonListBinding::bind)

    private val senderId by lazy { requireLoggedInUserId() }

    /**
     * The first lambda fetches up to 30 roles per page, passing the previous page's next token, or
     * null for the first page; the second wraps each role with a LiveData mapping the pooled Chat
     * to the logged-in user's privilege, so holders follow changes to the chat.
     */
    private val rolesViewModel: ListViewModel<RoleEditHolder, Role, ListPayload<Role>> by listViewModel(
        pageSize = 30,
        arg1 = { safeArgs }
    ) { dep, args ->
        ListRepository(
            { pagination, pageSize ->
                dep.client.threadAllRoles(args.threadId, pagination?.nextPageToken, pageSize)
            },
            { role ->
                RoleEditHolder(
                    role,
                    dep.objectPool.get<Chat>(args.threadId).map { it.isUserPrivilege(dep.loggedInUserId) }
                )
            }
        )
    }

    /**
     * The page that makes a new role of this chat from a character; it gives back the role it
     * made, which goes first in the pooled chat's roles before the list reloads.
     */
    private val addRolePage = useBridgeResultConsumer(
        TypeTag<Role>(),
        { id -> openWebBridge("chat/${safeArgs.threadId}/add-role", WebBridgeMode.LAYER, id) },
    ) { result ->
        result.onSuccess { role ->
            updateChatRoleList(role)
            // The pool is patched before the reload so observers of the Chat see the new role at
            // once.
            rolesViewModel.refresh()
        }.onFailure { handleError(it) }
    }

    private fun alertDeleteRole(alert: Int, itemHolder: RoleEditHolder) {
        // The state is below INITIALIZED only once the fragment is destroyed; if no view exists
        // the safe calls skip the launch and no alert is shown.
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                try {
                    if (alertAreYouSure(alert, R.string.action_remove)) {
                        deleteRole(itemHolder)
                    }
                } catch (e: Exception) {
                    // deleteRole handles its own failures, so this mainly catches errors raised
                    // while showing the dialog.
                    handleError(e)
                }
            }
        }
    }

    private suspend fun deleteRole(item: RoleEditHolder) {
        // The caller has already confirmed the removal before this runs.
        val spinner: DelayableAction = showSpinner()

        // If the server call throws, the pool and list are left as they were; the spinner ends in
        // every case through finally.
        try {
            requireClient().deleteRole(safeArgs.threadId, item.role.roleId)
            // Update the chat held by the object pool directly
            requireObjectPool().get<Chat>(safeArgs.threadId).value?.let { chat ->
                val updatedRoleList = chat.roleList.orEmpty().filter {
                    it.roleId != item.role.roleId
                }
                // The count is lowered by one on its own rather than recomputed from the filtered
                // list.
                requireObjectPool().update(
                    chat.copy(
                        roleList = updatedRoleList,
                        rolesCount = chat.rolesCount - 1
                    )
                )
            }
            // Refreshes after the pool update so the reloaded page and the pooled Chat agree.
            rolesViewModel.refresh()
        } catch (e: Exception) {
            handleError(e)
        } finally {
            spinner.end()
        }
    }

    private fun didClickEditRole(item: RoleEditHolder, sender: View) {
        val context = requireContext()
        val menu = MercuryMenu(context)
        // Customizing is offered only for roles that are not logically unavailable; removal is
        // always offered.
        if (!item.role.logicalUnavailable) {
            menu.addItem(R.string.ai_char_customize_role) {
                // When the customize screen returns a result, the list reloads to show the edited
                // role.
                navPushFragment(
                    sender,
                    R.id.navigation_customize_role,
                    CustomizeRoleFragmentArgs(item.role).toBundle(),
                    CustomizeRoleFragment.RESULT_TYPE
                ) { _, _ ->
                    rolesViewModel.refresh()
                }
            }
        }
        menu.addDestructiveAction(R.string.aug23_impr_remove_role) {
            // Runs in the view's scope, so the dialog coroutine is cancelled with the view; this
            // confirmation uses a fixed message with a cancel label instead of an unavailable
            // reason.
            viewLifecycleOwner.lifecycleScope.launch {
                if (alertAreYouSure(R.string.role_delete_confirmation, R.string.action_remove, R.string.cancel)) {
                    deleteRole(item)
                }
            }
        }
        menu.show(sender)
    }

    /**
     * Maps the role's unavailable-reason code to a message: codes 1 to 4 each have one, while any
     * other code or missing extensions give null, which the click handlers treat as an available
     * role.
     */
    private fun unavailableReason(itemHolder: RoleEditHolder): Int? {
        return when (itemHolder.role.extensions?.unavailableReason) {
            1 -> {
                R.string.aug23_impr_role_unavailable_no_ownership_message
            }

            2 -> {
                R.string.aug23_impr_role_unavailable_permission_private_message
            }

            3 -> {
                R.string.aug23_impr_role_unavailable_nft_deleted_disabled_message
            }

            4 -> {
                R.string.aug23_impr_role_unavailable_role_disabled_message
            }
            else -> null
        }
    }

    /**
     * Inserts the role into the chat held by the object pool, replacing a role with the same id.
     */
    private fun updateChatRoleList(role: Role) {
        // Without a pooled Chat there is nothing to patch, so the method returns.
        val chat = requireObjectPool().get<Chat>(safeArgs.threadId).value ?: return
        val oldRoleList = (chat.roleList ?: emptyList()).toMutableList()
        val exist = oldRoleList.firstOrNull {
            it.roleId == role.roleId
        }
        // replace the existing role in place, otherwise insert the role first
        if (exist != null) {
            // Inserting at the old index shifts the old entry one place right before it is
            // removed; for [A, B, C] with a new B2 this gives [A, B2, B, C] and then [A, B2, C].
            oldRoleList.add(oldRoleList.indexOf(exist), role)
            oldRoleList.remove(exist)
        } else {
            // A role not yet in the list becomes its first entry.
            oldRoleList.add(0, role)
        }
        // Only the list changes here; rolesCount keeps its value, unlike in deleteRole.
        requireObjectPool().update(
            chat.copy(
                roleList = oldRoleList
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun addRole(sender: View) {
        // Opens the add-role page; its result arrives in the addRolePage callback.
        addRolePage(this)
    }

    /**
     * An unavailable role gets the removal alert with its reason; an available one gets the edit
     * menu.
     */
    fun onRoleEditClick(view: View, item: RoleEditHolder) {
        unavailableReason(item)?.let { reason ->
            alertDeleteRole(reason, item)
            return
        }
        didClickEditRole(item, view)
    }

    fun onRoleClick(view: View, item: RoleEditHolder) {
        // Unavailable roles ignore this click entirely.
        unavailableReason(item)?.let { return }
        didClickEditRole(item, view)
    }

    /**
     * Only unavailable roles react; for an available role this click does nothing.
     */
    fun onRoleSingleClick(view: View, itemHolder: RoleEditHolder) {
        unavailableReason(itemHolder)?.let { reason ->
            alertDeleteRole(reason, itemHolder)
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.title.value = getString(R.string.party_manage_roles_title)

        // The editing background and color are applied only when the arguments request it.
        if (safeArgs.shouldShowBackground) {
            binding.updateEditingBackground(safeArgs.backgroundInfo?.background)
            binding.updateBackgroundColor(getIntColor(safeArgs.backgroundInfo?.backgroundColor))
        }

        val listAdapter = ManualListAdapter(viewLifecycleOwner)
        val allRoleAdapter = createListAdapter(
            binding.listView,
            rolesViewModel
        )
        // ConcatAdapter puts the manual adapter's add-role row above the paged roles.
        binding.listView.adapter = ConcatAdapter(listAdapter, allRoleAdapter)
        setUpRefreshLayout(binding.refreshLayout, listOf(rolesViewModel))

        // Rebuilds the header whenever the pooled Chat changes, so the add row appears or
        // disappears as privilege changes.
        requireObjectPool().get<Chat>(safeArgs.threadId).safeObserver(viewLifecycleOwner) { chat ->
            val userPrivilege = chat.isUserPrivilege(senderId)
            val dataList: List<ListItemHolder> = if (userPrivilege) {
                listOf(AddRoleHolder().onClickDeprecated { _, sender -> addRole(sender) })
            } else emptyList()
            listAdapter.updateItemHolders(dataList)
        }

        // Role edits made elsewhere arrive as events; the handler waits until the fragment is
        // started, then patches the pooled Chat and reloads the list.
        broadcaster.addEventListener(ON_ROLE_EDITED, this) {
            lifecycleScope.launchWhenStarted {
                updateChatRoleList((it as Event<Role>).peekContent())
                rolesViewModel.refresh()
            }
        }
    }
}
