/*
 * Lets the user pick followers to invite into a chat or a circle, whose id and kind come from the
 * navigation args objectId and objectType. A keyed ListViewModel pages follower users from the
 * client, using the circle endpoint when objectType is 5. Each shown user is wrapped in an
 * InviteMemberHolder whose selected flag mirrors the shared selectedUserIdList, and row clicks are
 * routed to onSelect. onSelect checks the invited, joined, blocked and permission states, then
 * toggles the uid through addToSelected or removeSelected. send runs confirmInvitation, which
 * posts the uids, broadcasts a member-list change, sets a UnitResult and navigates back.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.UnitResult
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.hermes.viewmodel.onClickImpl
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.successHud
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.ui.user.list.UsersPickerFragment
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.CircleInvitedUids
import com.zenlevo.mercurymodel.InvitedUids
import com.zenlevo.mercurymodel.User
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.checkForAddNewContent

class InviteMembersFragment : UsersPickerFragment() {

    /**
     * Parsed lazily from the fragment arguments, falling back to an empty Bundle when none were
     * set.
     */
    internal val safeArgs by ThreadSafeArgsLazy(InviteMembersFragmentArgs::class) { arguments ?: Bundle() }

    /**
     * Keyed by User's canonical name and stored in this fragment's own viewModelStore; the factory
     * lambda runs only on first access.
     */
    @Suppress("UNCHECKED_CAST")
    override val usersViewModel: ListViewModel<ListItemHolder, User, ListPayload<User>> by (createKeyedViewModelLazy(
        { User::class.java.canonicalName!! },
        ListViewModel::class,
        { viewModelStore },
        {
            // These are captured once when the factory is built. The paging lambda reads
            // searchTermVM.text.value on every page request, so each load uses whatever search
            // term is current at that moment.
            val repositoryDependency = getRepoDep()
            val args = safeArgs
            val searchTermVM = searchTermViewModel
            val model = selectedUserViewModel

            // The SavedStateHandle is not used; the view model pages with a page size of 30.
            object : AbstractSavedStateViewModelFactory(this@InviteMembersFragment, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = ListViewModel<ListItemHolder, User, ListPayload<User>>(
                    ListRepository(
                        { dataToken, pageSize ->
                            if (args.objectType == 5) {
                                // Both calls ask for the logged-in user's followers, scoped by
                                // args.objectId. The first page passes a null token because
                                // dataToken is null; later pages pass its nextPageToken.
                                repositoryDependency.client.getSocialUsersInCircle(
                                    repositoryDependency.loggedInUserId,
                                    "follower",
                                    dataToken?.nextPageToken,
                                    pageSize,
                                    args.objectId,
                                    searchTermVM.text.value
                                )
                            } else {
                                repositoryDependency.client.getSocialUsers(
                                    repositoryDependency.loggedInUserId,
                                    "follower",
                                    dataToken?.nextPageToken,
                                    pageSize,
                                    args.objectId,
                                    searchTermVM.text.value
                                )
                            }
                        },
                        {
                            // Users the blocking rules hide in public lists get null from this
                            // mapper instead of a holder.
                            if (repositoryDependency.blocking.shouldHideInPublicList(it)) null
                            else
                                    InviteMemberHolder(
                                        repositoryDependency.objectPool.get(
                                            User::class,
                                            it
                                        ),
                                        model.selectedUserIdList.map { list ->
                                            list?.contains(it.uid) == true
                                        },
                                        it
                                    ).onClickImpl { itemHolder, view ->
                                        // Walk up from the view's fragment to the hosting InviteMembersFragment
                                        val start = view.findFragment<Fragment>()
                                        // The loop starts at the row view's fragment and climbs
                                        // parentFragment links until it finds an
                                        // InviteMembersFragment. For example, a row hosted in a
                                        // child fragment of this screen fails the cast once and
                                        // then matches on its parent.
                                        var current: Fragment? = start
                                        var fragment: InviteMembersFragment?
                                        while (true) {
                                            if (current == null) {
                                                // When the parent chain runs out, the loop falls
                                                // back to casting the activity and stops.
                                                fragment = start.activity as? InviteMembersFragment
                                                break
                                            }
                                            fragment = current as? InviteMembersFragment
                                            if (fragment != null) break
                                            current = current.parentFragment
                                        }
                                        fragment!!.onSelect(view, itemHolder as InviteMemberHolder)
                                    } as ListItemHolder
                        },
                        false
                    ), 30
                ) as T
            }
        }
    ) as Lazy<ListViewModel<ListItemHolder, User, ListPayload<User>>>)

    /**
     * A single-flight gate for confirmInvitation. It is reopened after an empty selection or a
     * failed request, but not after success, because success navigates back.
     */
    private val allowRequest = AtomicBoolean(true)

    override val searchTermViewModel: SearchTermViewModel
        get() = super.searchTermViewModel

    /**
     * Prepends the uid to the list; a null uid yields an empty list, so the list is unchanged.
     * onSelect calls this only for items that are not currently selected.
     */
    internal fun addToSelected(item: InviteMemberHolder) {
        val selectedUserID = listOf(item.user.value?.uid).filterNotNull()
        selectedUserViewModel.selectedUserIdList.value =
            selectedUserID + (selectedUserViewModel.selectedUserIdList.value ?: emptyList())
    }

    /**
     * Runs in the view lifecycle scope, so the request is cancelled if the view is destroyed.
     */
    private fun confirmInvitation() = viewLifecycleOwner.lifecycleScope.launch {
        // compareAndSet lets only the first of several quick taps through; the others return at
        // once.
        if (!allowRequest.compareAndSet(true, false)) return@launch

            val selectedUidList = selectedUserViewModel.selectedUserIdList.value ?: emptyList()
            // With nothing selected, no request is made and the gate is reopened.
            if (selectedUidList.isEmpty()) return@launch allowRequest.set(true)

            // The spinner is ended in finally, whether the call succeeds or throws.
            val action = showSpinner()
            try {
                // objectType 1 sends a chat invite; every other value, 5 included, sends a circle
                // invite.
                if (safeArgs.objectType == 1) {
                    requireClient().inviteChatMembers(
                        safeArgs.objectId,
                        InvitedUids(
                            selectedUidList
                        )
                    )
                } else {
                    requireClient().inviteCircleMembers(
                        safeArgs.objectId,
                        CircleInvitedUids(
                            selectedUidList
                        )
                    )
                }
                // Only types 1 and 5 broadcast a change, so another type would send a circle
                // invite with no broadcast.
                if (safeArgs.objectType == 1)
                    broadcaster.broadcast(ON_CHAT_MEMBER_LIST_CHANGE, Unit)
                else if (safeArgs.objectType == 5)
                    broadcaster.broadcast(ON_CIRCLE_MEMBER_LIST_CHANGE, Unit)

                // The result is set before performBack, so the caller's result callback receives
                // the UnitResult as the screen closes.
                setFragmentResult(RESULT_TYPE, UnitResult)
                successHud(R.string.succeed)
                performBack()
            } catch (e: Exception) {
                handleError(e)
                allowRequest.set(true) // allow another attempt after a failed request
            }finally {
                action.end()
            }

    }

    /**
     * Drops every entry equal to the item's uid, leaving other selections in the same order.
     */
    internal fun removeSelected(item: InviteMemberHolder) {
        selectedUserViewModel.selectedUserIdList.value =
            (selectedUserViewModel.selectedUserIdList.value
                ?: emptyList()).filterNot { it == item.user.value?.uid }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default back button is hidden and the title is set before the view is created.
        actionBarContents.hidesBackButton.value = true
        actionBarContents.title.value = getString(R.string.my_follower_list_title)
    }

    /**
     * The send action from the base picker is repurposed to submit the invitation.
     */
    override fun send(sender: View) {
        confirmInvitation()
    }

    /**
     * Checks run in a fixed order: already invited, then already joined, then the chat or circle
     * selection flow. The first two only show a notice and never change the selection.
     */
    fun onSelect(view: View, item: InviteMemberHolder) {
        val user = item.realUser
        if (user.hasInvited) {
            if (safeArgs.objectType == 5) alertNotice(R.string.circle_perm_user_has_invited, R.string.got)
            else {
                // The notice depends on the pooled Chat: a chat whose type is 3 gets the party_on
                // text. A chat missing from the pool falls back to the chat text.
                requireObjectPool().get(
                    Chat::class,
                    safeArgs.objectId,
                    null
                ).value?.let {
                    if (it.type == 3) alertNotice(
                        R.string.party_on_user_has_been_invited,
                        R.string.got
                    )
                    else {
                        alertNotice(R.string.circle_perm_has_invited_chat, R.string.got)
                    }
                } ?: alertNotice(R.string.circle_perm_has_invited_chat, R.string.got)
            }
        } else if (user.hasJoined) {
            if (safeArgs.objectType == 5) alertNotice(R.string.circle_perm_user_has_joined_circle, R.string.got)
            else {
                requireObjectPool().get(
                    Chat::class,
                    safeArgs.objectId,
                    null
                ).value?.let {
                    if (it.type == 3) alertNotice(
                        R.string.party_on_user_has_joined,
                        R.string.got
                    )
                    else {
                        alertNotice(R.string.circle_perm_has_joined_chat, R.string.got)
                    }
                } ?: alertNotice(R.string.circle_perm_has_joined_chat, R.string.got)
            }
        } else if (safeArgs.objectType == 1) {
            // The confirmation title follows internalType from the args, and 3 selects the party
            // wording.
            val title = if (safeArgs.internalType == 3) {
                R.string.kick_block_party_unblock_and_send_invitation
            } else {
                R.string.kick_block_chat_unblock_and_send_invitation

            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Deselecting is always allowed, with no block or permission checks.
                if (item.selected.value == true) {
                    removeSelected(item)
                    return@launch
                } else {
                    if (user.hasBlockedForChat) {
                        val chat =
                            requireObjectPool().get(
                                Chat::class,
                                safeArgs.objectId,
                                null
                            ).value
                        // Only an admin or co-admin of the pooled chat is asked to confirm an
                        // unblock-and-invite. Cancel stops here, while Yes carries on to the
                        // permission check below.
                        if (chat?.isAdminOrCoAdmin(requireLoggedInUserId()) == true) {
                            if (!alertYesOrCancel(
                                    title,
                                    R.string.confirm
                                )
                            ) return@launch
                        } else {
                            // Anyone else sees a notice, and the coroutine waits for it to close
                            // before returning without selecting.
                            alertNotice(
                                getString(
                                    if (safeArgs.internalType == 3) {
                                        R.string.kick_block_user_block_can_not_invite_in_party
                                    } else {
                                        R.string.kick_block_user_block_can_not_invite_in_chat
                                    }
                                ), getString(R.string.got)
                            ).await()
                            return@launch
                        }
                    }
                }
                // This runs after the block handling, so a user who was confirmed for unblocking
                // can still be refused here.
                if (!user.canInviteInPublicChat) {
                    alertNotice(R.string.jun1_text_not_allow_chat_invite).await()
                    return@launch
                }
                addToSelected(item)
            }
        } else if (safeArgs.objectType == 5) {
            // Mirrors the chat flow, but uses the Circle from the object pool and the circle block
            // and permission flags.
            viewLifecycleOwner.lifecycleScope.launch {
                if (item.selected.value == true) {
                    removeSelected(item)
                    return@launch
                } else {
                    if (user.hasBlockedForCircle) {
                        val circle =
                            requireObjectPool().get(
                                Circle::class,
                                safeArgs.objectId,
                                null
                            ).value
                        // As in the chat flow, only a circle admin or co-admin may confirm
                        // inviting a blocked user.
                        if (circle?.isAdminOrCoAdmin(requireLoggedInUserId()) == true) {
                            if (!alertYesOrCancel(
                                    R.string.kick_block_circle_unblock_and_send_invitation,
                                    R.string.confirm
                                )
                            ) return@launch
                        } else {
                            alertNotice(
                                R.string.kick_block_user_block_can_not_invite_in_circle,
                                R.string.got
                            ).await()
                            return@launch
                        }
                    }
                }
                // canInviteInCircle is checked last, after any unblock confirmation.
                if (!user.canInviteInCircle) {
                    alertNotice(
                        R.string.circle_perm_user_reject_circle_request,
                        R.string.got
                    ).await()
                    return@launch
                }
                // Reached only when the user is not selected, passed the block checks and accepts
                // circle invites.
                addToSelected(item)
            }
        }

    }

    companion object {
        /**
         * Shared token that ties setFragmentResult here to the result callback registered by
         * navPushFragment in pushToInviteMemberFromCircle.
         */
        val RESULT_TYPE = object : TypeToken<UnitResult>() {}

        /**
         * Opens the screen with no result callback, so the UnitResult set on success goes
         * unobserved from this path.
         */
        fun push(sender: View, objectId: Long, objectType: Int) {
            sender.navPushFragment(
                R.id.navigation_invite_member,
                InviteMembersFragmentArgs(objectId, objectType).toBundle()
            )
        }
    }
}

/**
 * Opens the invite screen for a circle with objectType 5 and runs onSuccess when the UnitResult
 * comes back. It first requires checkForAddNewContent to pass, then a joinedStatus of 1. It also
 * requires member invites to be allowed, the caller to be admin or co-admin, or the circle to be
 * open-join.
 */
fun <FragmentT : NavFragment> FragmentT.pushToInviteMemberFromCircle(
    sender: View,
    circle: Circle,
    onSuccess: FragmentT.(UnitResult) -> Unit = { _ -> }
) {
    // When this check fails the function returns quietly; any feedback to the user comes from
    // checkForAddNewContent itself.
    if (!checkForAddNewContent(circle)) {
        return
    }
    if (circle.joinedStatus != 1) {
        alertNotice(R.string.circle_perm_forbid_invite_member_alert)
    } else if (circle.allowAllowMemberInvite || circle.isAdminOrCoAdmin(requireLoggedInUserId()) || circle.isOpenJoin()) {
        // only members can generate group invite
        this.navPushFragment(
            sender,
            R.id.navigation_invite_member,
            InviteMembersFragmentArgs(circle.circleId, 5).toBundle(),
            InviteMembersFragment.RESULT_TYPE,
            onSuccess
        )
    } else {
        // Reached when the caller has joined, but member invites are off, the caller is not an
        // admin and the circle is not open-join.
        alertNotice(R.string.circle_perm_admin_turn_off_member_invite)
    }
}
