/*
 * Shows the roles of one chat thread as a horizontal pager of role cards and handles the actions
 * on them: taking or applying for a role, muting, removing a player, quitting a role, opening a
 * player's card or avatar, editing and flagging. The thread's `currentRoles` LiveData is filtered
 * by `filterRoles`, narrowed in `onRolesChanged` and turned into one `RoleDetailHolder` per role
 * by `setRoles`, which sets the adapter's holders and jumps to the requested role. The public
 * `didClick…` methods take those holders back as input and read the same shared state: the
 * logged-in `senderId`, the pooled `chat`, the arguments in `safeArgs` and the thread's
 * `rtmThreadModel`. Most actions run in coroutines tied to the view's lifecycle, report failures
 * through `handleError` and close this screen with `performBack` once they succeed.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutRolesListBinding
import com.zenlevo.mercury.model.ActivityType
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.presentFlagFragment
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.suspendApi
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.post.ImageClickReceiver
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.launch

/**
 * Screen for one thread's roles: the arguments decide the title, which roles are listed, which
 * page is shown first and whether the take button takes the role directly or applies for it.
 */
class RoleDetailListFragment: NavFragment(R.layout.layout_roles_list) {

    internal val safeArgs by threadSafeArgs<RoleDetailListFragmentArgs>()

    private val binding by viewBinding(LayoutRolesListBinding::bind)

    private val senderId by lazy { requireLoggedInUserId() }

    /**
     * The pooled chat for `threadId` is read through `.value` on every use, so it can still be
     * null; every privilege check below treats a null chat as "not owner or admin".
     */
    private val chat by lazy { requireObjectPool().get(Chat::class, safeArgs.threadId, null) }

    val viewModel: RoleDetailViewModel by viewModels()

    private val audioPlayer: AudioPlayer by lazy { requireAudioPlayer() }

    /**
     * Has no backing field, so every access asks the store again for the thread's model.
     */
    private val rtmThreadModel: RtmThreadModel
        get() = requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty `titleString` both fall back to the default title.
        if (safeArgs.titleString?.isNotEmpty() == true) {
            actionBarContents.title.value = safeArgs.titleString
        } else {
            actionBarContents.title.value = getString(R.string.party_role_into_title)
        }
        val adapter = ManualListAdapter(viewLifecycleOwner)

        binding.viewPager.let {
            // Keeps up to three pages on each side of the current one alive while swiping.
            it.offscreenPageLimit = 3
            it.adapter = adapter
        }

        // Each emission of the thread's roles is filtered before it reaches `onRolesChanged`, and
        // the observer stops with the view's lifecycle.
        rtmThreadModel.currentRoles.map {
            filterRoles(it)
        }.safeObserver(viewLifecycleOwner) {
            onRolesChanged(adapter, it)
        }

    }


    private fun onRolesChanged(adapter: ManualListAdapter, roleList: List<Role>?) {
        // On a null or empty list only the placeholder is shown; the adapter is not updated, so it
        // keeps whatever holders it had before.
        if (roleList.isNullOrEmpty()) {
            binding.emptyPlaceholder.setVisibleOrGone(true)
            return
        }
        binding.emptyPlaceholder.setVisibleOrGone(false)

        // A scrollable screen lists every role that is not `logicalUnavailable`; otherwise only
        // the role matching `safeArgs.roleId` is listed.
        val roles_S = if (safeArgs.scrollable) {
            roleList.filter { !it.logicalUnavailable }
        } else {
            roleList.filter { it.roleId == safeArgs.roleId }
        }

        // When that narrowing leaves nothing, the raw `currentRoles` value is shown instead, which
        // skips both the narrowing and the filtering or sorting done by `filterRoles`.
        if (roles_S.isEmpty()) {
            suspendApi {
                setRoles(adapter, rtmThreadModel.currentRoles.value.orEmpty())
            }
        } else {
            setRoles(adapter, roles_S)
        }
    }

    internal fun setRoles(adapter: ManualListAdapter, roleList: List<Role>) {

        // Builds one holder per role in list order, so a position in `roleList` is also that
        // role's page index.
        val holders = roleList.map { role ->

            val isSelf = role.playerUid == senderId
            // A chat of type 1 counts as owner or admin for everyone; otherwise the sender's
            // privilege in the chat decides.
            val isChatOwnerOrAdmin = chat.value?.let {
                if (it.type == 1) return@let true
                it.isUserPrivilege(senderId)
            } == true

            // `showMore` needs all three conditions: for example an admin looking at another
            // player's role sees it when `rolePlayMode` is 2, but not in any other mode or on
            // their own role.
            RoleDetailHolder(
                role = role,
                user = role.player,
                audioPlayer = audioPlayer,
                showMore = rtmThreadModel.rolePlayMode.value == 2
                        && isChatOwnerOrAdmin
                        && !isSelf,
                showMute = isChatOwnerOrAdmin || isSelf,
                showEdit = isChatOwnerOrAdmin,
                isSelf = isSelf,
                isMuted = MutableLiveData(role.isMute),
                userLevel = chat.value?.let {
                    // Type 1 chats get no level label; otherwise a level of 20 shows the admin
                    // label, 10 shows the co-admin label and any other level, or none, shows
                    // nothing.
                    if (it.type == 1) return@let null
                    it.getUserLevelCompatByRepoDep(role.playerUid, getRepoDep())
                }?.let {
                    when (it) {
                        20 -> binding.root.context.getString(R.string.admin)
                        10 -> binding.root.context.getString(R.string.co_admin)
                        else -> null
                    }
                }
            )
        }

        adapter.updateItemHolders(holders)

        // Opens the requested role without animation; if that role is not in the list,
        // `indexOfFirst` gives -1 and that value is passed on to the pager.
        roleList.indexOfFirst { it.roleId == safeArgs.roleId }.let {
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    /**
     * Null stays null in every branch.
     */
    private fun filterRoles(roles: List<Role>?): List<Role>? {
        return if (safeArgs.isJustShowNoPlayerRoles) {
            // Keeps only roles with no player (`playerUid` 0).
            roles?.filter { n -> n.playerUid == 0L }
        } else {
            if (safeArgs.isPriorityShowNoPlayerRoles) {
                // Sorting on a Boolean puts `false` first, so roles without a player come before
                // played ones; `sortedBy` is stable, so each group keeps its incoming order.
                roles?.sortedBy { n -> n.playerUid > 0L }
            } else {
                // Otherwise roles are ordered by ascending `roleId`.
                roles?.sortedBy { n -> n.roleId }
            }
        }
    }

    fun didClickRolePlayer(sender: View, itemHolder: RoleDetailHolder) {
        // Roles without a player ignore the click.
        val player = itemHolder.role.player ?: return

        // Look for the hosting chat room first, then for the in-use roles screen
        val self: Fragment = this
        // The nearest `ChatroomFragment`, this fragment included, wins; only when there is none is
        // the nearest `ChatAllInUseRolesFragment` used.
        var parentFragment: Fragment? = self.takeIf { it is ChatroomFragment }
            ?: generateSequence(self.parentFragment) { it.parentFragment }
                .firstOrNull { it is ChatroomFragment }
        if (parentFragment == null) {
            parentFragment = self.takeIf { it is ChatAllInUseRolesFragment }
                ?: generateSequence(self.parentFragment) { it.parentFragment }
                    .firstOrNull { it is ChatAllInUseRolesFragment }
        }
        if (parentFragment != null) {
            val chatObjectPool = parentFragment.requireObjectPool()
            // Stores the player in the pool of the host fragment, which is also the fragment that
            // shows the name card sheet below.
            chatObjectPool.update(User::class, player, false)

            NavBottomSheetDialogFragment.create(
                ChatNameCardFragment::class,
                ChatNameCardFragmentArgs(safeArgs.threadId, player.uid).toBundle(),
                0.0f,
                false
            ).show(parentFragment)
        }

        // Runs even when no host was found, so the screen closes without showing a card in that
        // case.
        performBack()

    }

    fun didClickTakeButton(sender: View, itemHolder: RoleDetailHolder) {

        // Roles that are `combineUnavailable` only get a notice.
        if (itemHolder.role.combineUnavailable) {
            infoHud(R.string.role_no_longer_available)
            return
        }

        // Unlike `setRoles`, this check has no exception for type 1 chats: only real privilege in
        // the chat counts here.
        val isChatOwnerOrAdmin = chat.value?.isUserPrivilege(senderId) == true

        // Owners and admins, or screens opened with `canTake`, take the role at once; everyone
        // else sends an application.
        if (safeArgs.canTake || isChatOwnerOrAdmin) {
            shouldTakeRole(sender, itemHolder.role)
        } else {
            shouldApplyRole(sender, itemHolder.role)
        }
    }

    /**
     * Returns the launched Job; nothing is sent when the chat is not loaded yet.
     */
    private fun shouldApplyRole(sender: View, role: Role) = viewLifecycleOwner.lifecycleScope.launch {
        val currentChat = chat.value ?: return@launch

        // Joining the chat and applying only happen once the permission check for `ApplyRole` lets
        // them through.
        checkActionInputPermission(sender, senderId, currentChat, rtmThreadModel, ChatAction.ApplyRole) {
            autoJoinChatIfNeeded(sender, currentChat)
            applyRole(sender, this@RoleDetailListFragment, role, currentChat)
        }
    }

    private fun shouldTakeRole(sender: View, role: Role) {
        val currentChat = chat.value ?: return

        // Joins the chat if needed and updates the heads-up confirmation before the server call;
        // the local role in use changes and the screen closes only after `takeRole` succeeds.
        viewLifecycleOwner.lifecycleScope.launch {
            autoJoinChatIfNeeded(sender, currentChat)

            rtmThreadModel.updateConfirmHeadsUp()

            try {
                (sender as? ProgressTextButton)?.showProgress()

                requireClient().takeRole(role.threadId, role.roleId)

                rtmThreadModel.setCurrentRoleInUse(role.roleId)
                // On failure the error is shown and the screen stays open; the progress indicator
                // is hidden in both cases.
                performBack()
            } catch (oops: Exception) {
                handleError(oops)
            } finally {
                (sender as? ProgressTextButton)?.hideProgress()
            }
        }
    }

    fun didClickMoreButton(sender: View, itemHolder: RoleDetailHolder) {
        val menu = MercuryMenu(requireContext())
        val player = itemHolder.role.player
        // A character player gets one item only: deactivating the AI, which removes the player
        // without asking for confirmation.
        if (player != null && player.isCharacter == true) {
            menu.addItem(R.string.ai_auto_rp_deactivate_ai) {
                didClickRemoveRolePlayer(sender, itemHolder.role, false)
            }
        } else {
            // Mute or unmute follows the current flag of the role, and only for holders allowed to
            // mute.
            if (itemHolder.showMute) {
                if (itemHolder.role.isMute) {
                    menu.addItem(R.string.unmute) {
                        didClickUnMuteButton(sender, itemHolder)
                    }
                } else {
                    menu.addItem(R.string.mute) {
                        didClickMuteButton(sender, itemHolder)
                    }
                }
            }

            // Removing is offered only for another user's role, and quitting only for the sender's
            // own role, each only when the role has a user.
            if(!itemHolder.isSelf) {
                if(itemHolder.user != null) {
                    menu.addItem(R.string.party_remove_player) {
                        didClickRemoveRolePlayer(sender, itemHolder.role)
                    }
                }
            }

            if (itemHolder.isSelf && itemHolder.user != null) {
                menu.addItem(R.string.quit_this_role) {
                    didClickQuitAsRolePlayer(sender, itemHolder)
                }
            }
        }
        menu.show(sender)
    }

    private fun didClickMuteButton(sender: View, itemHolder: RoleDetailHolder) {
        viewLifecycleOwner.lifecycleScope.launch {
            val spinner = showSpinner()

            try {
                // The early returns still pass through `finally`, so the spinner always ends.
                if (!itemHolder.showMute) return@launch

                val muteState = itemHolder.role.isMute
                val activityType = rtmThreadModel.activityType.value

                // The server is called and both the view's LiveData and the role flag flip only
                // when the activity type is known and the role is not muted yet.
                if (activityType == null || muteState) return@launch
                // The server is called first; the view's `isMuted` and the role's `isMute` both
                // change only after it succeeds, so a failure leaves both as they were.
                requireClient().muteUser(safeArgs.threadId, itemHolder.role.playerUid, ActivityType(activityType))

                // Here `muteState` is known to be false, so both become true.
                itemHolder.isMuted.value = !muteState
                itemHolder.role.isMute = !muteState

            } catch (oops: Exception) {
                handleError(oops)
            } finally {
                spinner.end()
            }
        }
    }

    private fun didClickUnMuteButton(sender: View, itemHolder: RoleDetailHolder) {
        viewLifecycleOwner.lifecycleScope.launch {
            val spinner = showSpinner()

            try {
                // Same guards and order as muting, with the opposite check on the current flag.
                if (!itemHolder.showMute) return@launch

                val muteState = itemHolder.role.isMute
                val activityType = rtmThreadModel.activityType.value

                // The server is called and both flags flip only when the activity type is known
                // and the role is currently muted.
                if (activityType == null || !muteState) return@launch
                requireClient().unmuteUser(safeArgs.threadId, itemHolder.role.playerUid, ActivityType(activityType))

                // Here `muteState` is known to be true, so both become false.
                itemHolder.isMuted.value = !muteState
                itemHolder.role.isMute = !muteState

            } catch (oops: Exception) {
                handleError(oops)
            } finally {
                spinner.end()
            }
        }
    }

    /**
     * Asks for confirmation only when `isShow` is true; the AI deactivation path passes false and
     * removes at once.
     */
    private fun didClickRemoveRolePlayer(sender: View, role: Role, isShow: Boolean = true) =
        viewLifecycleOwner.lifecycleScope.launch {
            if (isShow) {
                if (!alertAreYouSure(
                        R.string.remove_player_form_role_sure,
                        R.string.ok
                    )
                ) {
                    return@launch
                }
            }

            try {
                // Failures of the removal are shown through `handleError`.
                rtmThreadModel.removeCurrentRole(role)
            } catch (oops: Exception) {
                handleError(oops)
            }
        }


    private fun didClickQuitAsRolePlayer(view: View, itemHolder: RoleDetailHolder) =
        viewLifecycleOwner.lifecycleScope.launch {
            // A fragment with no context is no longer attached, so nothing is done.
            if (context == null) return@launch

            val role = itemHolder.role

            val yes = alertAreYouSure(R.string.quit_this_role_title, R.string.quit)

            if (!yes) {
                return@launch
            }
            (view as? ProgressImageButton)?.showProgress(true)

            // Each step that fails puts the role back into the thread's current roles, shows the
            // error and stops before the later steps.
            try {
                // 1.退出角色扮演
                rtmThreadModel.removeCurrentRole(role)

                // The role is removed locally before the server is told.
                requireClient().quiteAsRolePlayer(safeArgs.threadId, role.roleId)
            } catch (oops: Exception) {
                rtmThreadModel.addCurrentRole(role)
                handleError(oops)
                return@launch
            }

            try {
                // 2.退出场上
                requireClient().quitAsPresenter(safeArgs.threadId, senderId)
            } catch (oops: Exception) {
                rtmThreadModel.addCurrentRole(role)
                handleError(oops)
                return@launch
            }

            try {
                // Clears the role in use (0) and closes the screen only after both server calls
                // succeeded.
                rtmThreadModel.setCurrentRoleInUse(0L)
                performBack()
            } catch (oops: Exception) {
                rtmThreadModel.addCurrentRole(role)
                handleError(oops)
            }
        }

    fun didClickRoleAvatar(sender: View, itemHolder: RoleDetailHolder) {
        // Roles whose object or content is disabled ignore the tap.
        if (itemHolder.role.combineObjectOrContentDisable) return

        val character = itemHolder.role.character
        if (character == null) {
            alertNotice(R.string.ai_voice_failed_to_open_character_detail)
            return
        }

        // The character's own `nftId` wins; otherwise the role's first `nftIds` entry is used.
        var nftId = character.nftId
        if (nftId == null) {
            nftId = itemHolder.role.nftIds?.firstOrNull()
        }

        // A role with an NFT id only closes this screen.
        if (nftId != null) {
            performBack()
            return
        }

        // Only taps on an `ImageView` go further.
        val imageView = sender as? ImageView ?: return
        val startFragment: Fragment = imageView.findFragment()
        var fragmentParent: Fragment? = startFragment

        // Walks up from the fragment that owns the image; the first `ImageClickReceiver` found
        // handles the tap and ends the search, even when the role has no icon to show.
        while (fragmentParent != null) {
            if (fragmentParent is ImageClickReceiver) {
                val icon = itemHolder.role.displayIcon
                if (icon != null) {
                    fragmentParent
                        .onClickImage(imageView, 0, listOf(icon), objectId = itemHolder.role.uid)
                }
                return
            }
            fragmentParent = fragmentParent.parentFragment
        }

        // Only when no fragment on the way is a receiver does the activity get a chance.
        val activity = startFragment.activity
        if (activity is ImageClickReceiver) {
            val icon = itemHolder.role.displayIcon
            if (icon != null) {
                activity.onClickImage(imageView, 0, listOf(icon), objectId = itemHolder.role.uid)
            }
        }
    }

    fun didClickBigMoreButton(sender: View, role: Role) {
        // Here a chat of type `ChatType.DIRECT` counts as owner or admin, besides real privilege.
        val isChatOwnerOrAdmin = chat.value?.type == ChatType.DIRECT || chat.value?.isUserPrivilege(senderId) == true

        val menu = MercuryMenu(requireContext())

        // Owners and admins get "edit" for usable, not deleted roles; others get "flag" for usable
        // roles, so the two items never appear together and the menu can be empty.
        if (isChatOwnerOrAdmin
            && !role.combineUnavailable
            && !role.combineObjectOrContentDisable
            && !role.isObjectDeleted
        ) {
            menu.addItem(R.string.edit) {
                didClickEditRole(sender, role)
            }
        }
        if (!isChatOwnerOrAdmin
            && !role.combineUnavailable
            && !role.combineObjectOrContentDisable
        ) {
            menu.addItem(R.string.flag) {
                // The flag targets the role by `roleId` under object type 10, with the thread as
                // extension.
                val spec = ObjectSpec(role.roleId, 10)
                val extensions = Flag.Extensions(safeArgs.threadId)
                presentFlagFragment(
                    spec,
                    role.uid,
                    extensions,
                    )
            }
        }
        menu.show(sender)
    }

    private fun didClickEditRole(sender: View, role: Role) {

        // Passes the whole role to the edit screen; the result callback ignores what it gets back.
        val argument = CustomizeRoleFragmentArgs(role).toBundle()

        navPushFragment(
            sender,
            R.id.navigation_customize_role,
            argument,
            CustomizeRoleFragment.RESULT_TYPE
        ) { _, _ ->
        }

        // This list closes right after the edit screen is pushed.
        performBack()
    }

    fun didClickActivateAi(sender: ProgressTextButton, itemHolder: RoleDetailHolder) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Progress is shown before the confirmation dialog, and `finally` hides it whether the
            // user cancels, the call fails or it succeeds.
            sender.showProgress()

            try {
                if (!alertAreYouSure(R.string.ai_auto_rp_activate_confirm, R.string.ok)) {
                    return@launch
                }

                // Confirming makes this role the thread's current role in use; the screen closes
                // only when that did not throw.
                rtmThreadModel.setCurrentRoleInUse(itemHolder.role.roleId)
            } catch (e: Exception) {
                handleError(e)
                return@launch
            } finally {
                sender.hideProgress()
            }

            performBack()
        }
    }
}
