/*
 * Shows a name card for one target user inside a chat thread, with follow, unfollow, direct chat
 * and a moderation menu. The user and the chat are live values from a shared object pool, keyed by
 * the nav args. The view observes the user, and a server fetch on view creation writes a fresh
 * copy back into the pool, which then reaches that observer. Menu actions consult the real-time
 * thread model and call the client, keep a spinner or button progress up while each request runs,
 * and send failures to handleError. Controls aimed at another user appear only when targetId
 * differs from the logged-in id.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentChatNamecardBinding
import com.zenlevo.mercury.model.ActivityType
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.rtc.LiveStreamRole
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.revealUserProfile
import com.zenlevo.mercury.ui.common.setVerifyPrime
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.ui.user.detail.followAndSubscribeAndToast
import com.zenlevo.mercury.ui.user.detail.unFollowAndUpdateObjectPool
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatNameCardFragment : NavFragment(R.layout.fragment_chat_namecard), SubscribeAble {

    /**
     * Supplies targetId, threadId and the optional title that every action below reads.
     */
    internal val safeArgs by threadSafeArgs<ChatNameCardFragmentArgs>()
    private val binding by viewBinding(FragmentChatNamecardBinding::bind)
    private val senderId by lazy { requireLoggedInUserId() }
    /**
     * Resolved once per fragment instance as live values from the pool; their current value can be
     * null, which is why each click handler returns early when nothing has loaded yet.
     */
    private val user by lazy { requireObjectPool().get(User::class, safeArgs.targetId, null) }
    private val chat by lazy { requireObjectPool().get(Chat::class, safeArgs.threadId, null) }

    /**
     * A getter rather than a stored field, so each read looks the thread model up in the store
     * again; callers copy it into a local to reuse one lookup.
     */
    private val rtmThreadModel: RtmThreadModel
        get() = requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)

    /**
     * Fixed values handed to SubscribeAble: object id 0 and type 4, with this fragment as parent.
     */
    override val subscribeObjectId: Long
        get() = 0L
    override val subscribeType: Int
        get() = 4
    override val subscribeParentFragment: NavFragment
        get() = this
    /**
     * A fresh MutableLiveData that nothing in this class ever sets.
     */
    override var bellView: LiveData<*> = MutableLiveData<Int>()

    override val rootView: ViewGroup
        get() = binding.rootContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the generic user-info title when no title came in the args.
        if (safeArgs.title == null) {
            setActionBarTitle(R.string.arthur_user_info)
        } else {
            actionBarContents.title.setValue(safeArgs.title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val targetId = safeArgs.targetId
        // When the card shows the logged-in user, there is no ellipsis menu and the follow
        // controls are hidden.
        val isChatWithOtherUser = targetId != senderId

        if (isChatWithOtherUser) {
            actionBarContents.endItems.setValue(listOf(ActionBarImageButtonItem(R.drawable.ic_menu_ellipsis).onClick { showActionMenu(this) }))
        }

        binding.followContainer.visibility = if (isChatWithOtherUser) View.VISIBLE else View.GONE
        binding.user = user
        // distinctUntilChanged reruns the block only when the emitted user differs from the
        // previous one, so the pool update after the fetch redraws only if data changed.
        user.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            binding.userIcon.setUser(it)
            binding.userName.text = it.nickname.orEmpty()
            // A socialId of "abc" shows as "@abc"; a null socialId sets the text to null.
            binding.sid.text = it.socialId?.let { sid -> "@$sid" }
            binding.verifiedMark.setVerifyPrime(it)
        }
        // Each handler casts the clicked view to the button class it expects, so a different
        // widget type in the layout would throw a ClassCastException on click.
        binding.followButton.setOnClick { follow(it as ProgressTextButton) }
        binding.unfollowButton.setOnClick { unfollow(it as ProgressImageButton) }
        binding.chatButton.setOnClick { startChat(it as ProgressTextButton) }

        // Refresh the user from the server
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val user = requireClient().getUser(safeArgs.targetId)
                requireObjectPool().update(User::class, user, true)
            } catch (e: Exception) {
                handleError(e)
            }
        }

        // All of these views open the profile, using the user value read at click time.
        listOf<View>(
            binding.userIcon,
            binding.userName,
            binding.sid,
            binding.teamCloverIcon,
            binding.verifiedMark
        ).forEach {
            it.setOnClick { clickedView ->
                val user = this.user.value ?: return@setOnClick
                clickedView.revealUserProfile(user)
            }
        }
    }

    /**
     * The user is read inside the coroutine; finally hides progress on both success and failure.
     */
    fun follow(view: ProgressTextButton) {
        viewLifecycleOwner.lifecycleScope.launch {
            val user = this@ChatNameCardFragment.user.value ?: return@launch
            view.showProgress()
            try {
                followAndSubscribeAndToast(user.uid, view)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                view.hideProgress()
            }
        }
    }

    /**
     * Captures the current user before launching; with no user loaded, the click does nothing.
     */
    fun unfollow(view: ProgressImageButton) {
        val user = this.user.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            unfollow(view, user)
        }
    }

    /**
     * Launches on the view lifecycle owner's scope read from its LiveData, so nothing starts once
     * the view is gone; the state check rules out only DESTROYED.
     */
    fun unfollow(view: ProgressImageButton, user: User) {
        // Launch only once the fragment is initialized and its view exists
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                view.showProgress(true)
                try {
                    unFollowAndUpdateObjectPool(user.uid, user)
                } catch (e: Exception) {
                    handleError(e)
                } finally {
                    view.showProgress(false)
                }
            }
        }
    }

    fun startChat(view: ProgressTextButton) {
        val user = this.user.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            directChat(view, user)
        }
    }

    /**
     * The local blocked list changes only after the server call returns, because an exception
     * skips the second call.
     */
    private fun blockUser() {
        viewLifecycleOwner.lifecycleScope.launch {
            val confirmed = alertAreYouSure(R.string.block_user_confirm, R.string.action_block)
            if (!confirmed) return@launch

            val action = showSpinner()
            try {
                requireClient().blockUser(safeArgs.targetId)
                requireBlockingManager().addToBlockedByMe(safeArgs.targetId)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    /**
     * Items are added in a fixed order: presenter controls, flag, kick out, then the block or
     * unblock action last.
     */
    private fun showActionMenu(view: View) {
        val rtmThreadModel = rtmThreadModel
        val menu = MercuryMenu(requireContext())

        // Presenter controls are only offered for activity types 1 and 5
        val activityType = rtmThreadModel.activityType.value
        if ((activityType == RtmActivityType.FREE_TALK || activityType == RtmActivityType.SCREENING_ROOM) &&
            rtmThreadModel.currentLiveStreamRole(safeArgs.targetId) == LiveStreamRole.Presenter
        ) {
            // Presenter controls also need a non-direct chat in which the logged-in user has
            // privilege; a chat that has not loaded fails this check.
            if (chat.value?.type != ChatType.DIRECT && chat.value?.isUserPrivilege(senderId) == true) {
                val isPlayerMuted = rtmThreadModel.isTalkingMemberMuted(safeArgs.targetId)
                // Only the toggle matching the current mute state is offered.
                if (isPlayerMuted) {
                    menu.addItem(R.string.unmute) { didClickUnmuteButton() }
                } else {
                    menu.addItem(R.string.mute) { didClickMuteButton() }
                }
                menu.addItem(R.string.party_remove_player) { didClickRemoveAsPresenter() }
            }
        }

        menu.addItem(R.string.flag) {
            val simpleQuery = makeFlagQuery(safeArgs.targetId, 4, false)
            openWebBridge("flag", WebBridgeMode.LAYER, queryParameters = simpleQuery)
        }
        val chat = chat.value
        if (chat != null) {
            // Kick out shows only when the sender's level is strictly higher: target 1 and sender
            // 2 shows it, equal levels hide it.
            val level1 = chat.getUserLevel(safeArgs.targetId)
            val level2 = chat.getUserLevel(senderId)
            if (chat.type != ChatType.DIRECT && level2 > level1) {
                menu.addItem(R.string.kick_out) { kickOut(chat) }
            }
        }
        // The unblock request and the local list update run in the same order as in blockUser, so
        // the list changes only on success.
        if (requireBlockingManager().isBlockedByMe(safeArgs.targetId)) {
            menu.addPreferredAction(R.string.may23_impr_remove_from_my_blocked_list) {
                val targetId = safeArgs.targetId
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        requireClient().unblockUser(targetId)
                        requireBlockingManager().removeFromBlockedByMe(targetId)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }
        } else {
            menu.addDestructiveAction(R.string.may23_impr_add_to_my_blocked_list) {
                blockUser()
            }
        }
        menu.show(view)
    }

    /**
     * Asks for confirmation with two checkboxes before removing the target from the thread.
     */
    private fun kickOut(chat: Chat) {
        val alert = MercuryAlert(requireContext())
        alert.message = (getString(chat.specialStringForParty(
            R.string.chat_kick_out_member,
            R.string.party_on_party_kick_out_member)
        ))
        // The order matters: index 0 is read as the rejoin flag and index 1 as the content-removal
        // flag when the remove action fires.
        alert.checkBoxTitleList = (listOf(
            getString(R.string.chat_prevent_member_rejoining),
            getString(R.string.content_remove_delete_user_content_hint))
        )
        alert.addDestructiveAction(R.string.action_remove) {
            // Launch only once the fragment is initialized and its view exists
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    try {
                        requireClient().kickOutMember(safeArgs.threadId, safeArgs.targetId, alert.isChecked(0), alert.isChecked(1))
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }
        }
        alert.addCancelAction { }
        alert.show()
    }

    /**
     * Rechecks the mute state inside the coroutine, so a target already muted by then gets no
     * request. The early returns still end the spinner because they pass through finally.
     */
    private fun didClickMuteButton() {
        val rtmThreadModel = rtmThreadModel
        viewLifecycleOwner.lifecycleScope.launch {
            val action = showSpinner()
            try {
                val type = rtmThreadModel.activityType.value ?: return@launch
                val activityType = ActivityType(type)
                if (rtmThreadModel.isTalkingMemberMuted(safeArgs.targetId)) {
                    return@launch
                }
                requireClient().muteUser(safeArgs.threadId, safeArgs.targetId, activityType)
                // Keeps the spinner up 200 ms after the request returns, before finally ends it.
                delay(200)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    /**
     * Mirrors didClickMuteButton: nothing is sent unless the target is currently muted.
     */
    private fun didClickUnmuteButton() {
        val rtmThreadModel = rtmThreadModel
        viewLifecycleOwner.lifecycleScope.launch {
            val action = showSpinner()
            try {
                val type = rtmThreadModel.activityType.value ?: return@launch
                val activityType = ActivityType(type)
                if (!rtmThreadModel.isTalkingMemberMuted(safeArgs.targetId)) {
                    return@launch
                }
                requireClient().unmuteUser(safeArgs.threadId, safeArgs.targetId, activityType)
                delay(200)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    /**
     * On success it waits 500 ms and then navigates back from the card; on failure the card stays
     * open.
     */
    private fun didClickRemoveAsPresenter() {
        viewLifecycleOwner.lifecycleScope.launch {
            val confirmed = alertAreYouSure(R.string.party_remove_player_tips, R.string.action_remove)
            if (!confirmed) {
                return@launch
            }
            val action = showSpinner()
            try {
                requireClient().quitAsPresenter(safeArgs.threadId, safeArgs.targetId)
                delay(500)
                performBack()
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }
}
