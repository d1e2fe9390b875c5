/*
 * Shows the players of one chat thread as a list and lets the user mute, unmute, remove or quit
 * them. onViewCreated combines three streams from the thread's RTM model (activity type, talking
 * members and current roles) into one triple, and refreshPlayerList rebuilds every row from each
 * emission. Activity types 1 and 5 get one row per talking member, and role-play types get one row
 * per distinct player found in the roles. Menu and delete actions run in the view lifecycle scope,
 * ask for confirmation where needed, call the client and pass failures to handleError.
 */
package com.zenlevo.mercury.ui.chat.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.model.ActivityType
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.launch

/**
 * Every derived property reads threadId from the navigation arguments, so the arguments must be
 * set, as create does, before any of these properties is first used.
 */
class ChatroomAllPlayersFragment : NavFragment(R.layout.fragment_common_list) {

    private val binding by viewBinding(FragmentCommonListBinding::bind)

    private val safeArgs by threadSafeArgs<ChatroomAllPlayersFragmentArgs>()

    /**
     * Resolved once and then compared with each holder's uid to pick between the quit wording and
     * the remove wording.
     */
    private val senderId: Long by lazy { requireLoggedInUserId() }

    /**
     * Looked up once per fragment instance and cached; it supplies the three observed streams and
     * the role-play mode.
     */
    private val rtmThreadModel by lazy { requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId) }

    /**
     * A getter rather than lazy, so each access asks the object pool again and refreshPlayerList
     * sees the current Chat.
     */
    private val chat: LiveData<Chat> get() = requireObjectPool().get(Chat::class, safeArgs.threadId, null)

    /**
     * Replaces the adapter's items with a freshly built list on every emission; any part of the
     * triple may be null until its source has emitted.
     */
    private fun refreshPlayerList(
        adapter: ManualListAdapter,
        triple: Triple<Int?, List<TalkingMember>?, List<Role>?>
    ) {
        val holders = mutableListOf<PlayerHolder>()
        // Falls back to level 1 while the Chat has no value yet.
        val userLevel =
            chat.value?.getUserLevelCompatByRepoDep(senderId, repoDep) ?: 1
        val (activityType, talkingMembers, roles) = triple

        // A null activity type, or one that is neither 1, 5 nor role-play, builds no rows and so
        // shows the empty view.
        when (activityType) {
            1 -> {
                holders.addAll((talkingMembers ?: emptyList()).map { member ->
                    PlayerHolder(
                        member.user,
                        userLevel,
                        senderId,
                        MutableLiveData(member.isMute),
                        1,
                    ).apply {
                        // The holder hands back its own id and type, so clickDel knows which
                        // client call to make.
                        onDelClickListener = { id, type, view, isSelf -> clickDel(id, type, view, isSelf) }
                    }
                }.sortedBy { it.user.nickname })
            }
            // Same as the branch above except that the holder type is 5.
            5 -> {
                holders.addAll((talkingMembers ?: emptyList()).map { member ->
                    PlayerHolder(
                        member.user,
                        userLevel,
                        senderId,
                        MutableLiveData(member.isMute),
                        5,
                    ).apply {
                        onDelClickListener = { id, type, view, isSelf -> clickDel(id, type, view, isSelf) }
                    }
                }.sortedBy { it.user.nickname })
            }
            else -> if (activityType != null && activityType.isRolePlay()) {
                val roleList = roles ?: emptyList()
                val players = mutableListOf<PlayerHolder>()
                // Read once per refresh; a change to rolePlayMode alone does not rebuild the list,
                // because it is not one of the combined streams.
                val mode = rtmThreadModel.rolePlayMode.value
                // Example: roles owned by uids 7, 7 and 9 yield the uids 7 and 9, so each player
                // gets at most one row however many roles they hold.
                roleList.mapNotNull { it.player?.uid }
                    .distinct()
                    .forEach { uid ->
                        // Non-character roles of this player, oldest first
                        val userRoles = roleList.filter { role -> role.player?.let { it.uid == uid && it.isCharacter != true } == true }
                            .sortedBy { it.createdTime }
                        // The oldest matching role stands for the player and supplies the user and
                        // the mute state; a player with no matching role gets no row.
                        val defaultRole = userRoles.firstOrNull()

                        if (defaultRole != null) {
                            players.add(
                                PlayerHolder(
                                    defaultRole.player!!,
                                    userLevel,
                                    senderId,
                                    MutableLiveData(defaultRole.isMute),
                                    activityType,
                                    mode,
                                    userRoles,
                                ).apply {
                                    onDelClickListener = { id, type, view, isSelf -> clickDel(id, type, view, isSelf) }
                                }
                            )
                        }
                    }
                // Sorted by nickname like the other branches, so row order does not follow role
                // creation order.
                holders.addAll(players.sortedBy { it.user.nickname })
            }
        }

        adapter.updateItemHolders(holders)
        binding.listState.emptyView.setVisibleOrGone(holders.isEmpty())
    }

    /**
     * After confirmation, performs quiteAsRolePlayer for role-play activity types
     * and quitAsPresenter otherwise.
     */
    private fun clickDel(
        id: Long,
        type: Int,
        view: ProgressImageButton,
        isSelf: Boolean
    ) {
        // Tied to the view lifecycle, so the dialog and the request are cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!alertAreYouSure(if (isSelf) R.string.party_quit_role else R.string.party_remove_player))
                return@launch
            // The finally block clears the spinner after success, failure or cancellation alike.
            view.showProgress(true)
            try {
                if (type.isRolePlay()) {
                    requireClient().quiteAsRolePlayer(safeArgs.threadId, id)
                } else {
                    requireClient().quitAsPresenter(safeArgs.threadId, id)
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                view.showProgress(false)
            }
        }
    }

    /**
     * Picks mute or unmute from the holder's current LiveData value and writes the new value only
     * after the client call returns, so a failed call leaves the row's state unchanged.
     */
    private fun clickMute(holder: PlayerHolder) =
        viewLifecycleOwner.lifecycleScope.launch {
            val type = holder.type
            val muted = holder.isMuted.value == true
            when {
                type == 1 || type == 5 -> {
                    // No confirmation for these activity types
                }
                // For other types, muting a player who holds more than one role asks first; a null
                // roleList counts as zero, and unmuting never asks.
                !muted && (holder.roleList?.size ?: 0) > 1 -> {
                    if (!alertAreYouSure(R.string.alert_quit_multirole))
                        return@launch
                }
            }
            try {
                if (muted) {
                    // The raw int type is wrapped in ActivityType for the client call.
                    requireClient().unmuteUser(safeArgs.threadId, holder.user.uid, ActivityType(type))
                    holder.isMuted.value = false
                } else {
                    requireClient().muteUser(safeArgs.threadId, holder.user.uid, ActivityType(type))
                    holder.isMuted.value = true
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.listState) {
            emptyActionButton.visibility = View.GONE
            emptyTitle.text = getString(R.string.no_players_yet_mark)
            emptyImage.setImageDrawable(getDrawableCompat(R.drawable.img_empty))
        }
        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.listView.adapter = adapter

        // An emission from any of the three sources triggers a full rebuild, observed only while
        // the view exists.
        combineLatest(
            rtmThreadModel.activityType,
            rtmThreadModel.liveTalkingMembers,
            rtmThreadModel.currentRoles,
        ).observe(viewLifecycleOwner) { refreshPlayerList(adapter, it) }
    }

    /**
     * Types 1 and 5 always offer a mute toggle and a remove item. Other types offer the mute
     * toggle only when rolePlayMode is 2, and their remove item deletes all of the player's roles.
     */
    fun showMenuOption(view: View, item: PlayerHolder) {
        val m = MercuryMenu(requireContext())
        when {
            item.type == 1 || item.type == 5 -> {
                if (item.isMuted.value == true) {
                    m.addItem(R.string.unmute) { clickMute(item) }
                } else {
                    m.addItem(R.string.mute) { clickMute(item) }
                }
                // The same item reads as quitting when the row is the current user.
                val removeTitle = if (item.user.uid == senderId) {
                    R.string.party_quit_role
                } else {
                    R.string.party_remove_player
                }
                m.addItem(removeTitle) { removePresenterFromMenu(item) }
            }
            else -> {
                if (item.rolePlayMode == 2) {
                    if (item.isMuted.value == true) {
                        m.addItem(R.string.unmute) { clickMute(item) }
                    } else {
                        m.addItem(R.string.mute) { clickMute(item) }
                    }
                }
                val removeTitle = if (item.user.uid == senderId) {
                    R.string.party_quit_role
                } else {
                    R.string.party_remove_player
                }
                m.addItem(removeTitle) { removeRolesFromMenu(item) }
            }
        }
        m.show(view)
    }

    fun showUserProfile(view: View, item: PlayerHolder) {
        // Opens the user's profile page by uid in push mode.
        openWebBridge(
            "user/${item.user.uid}",
            WebBridgeMode.PUSH,
        )
    }

    companion object {
        /**
         * The player-list observer's body, as the lambda stand-in BoundCallback calls it. Returns
         * Unit, as a lambda's invoke does.
         */
        @JvmStatic
        fun refreshPlayerList(
            fragment: ChatroomAllPlayersFragment,
            adapter: ManualListAdapter,
            update: Triple<Int?, List<TalkingMember>?, List<Role>?>
        ): Any {
            // Delegates to the private instance method, which the companion can reach because it
            // sits inside the same class.
            fragment.refreshPlayerList(adapter, update)
            return Unit
        }

        /**
         * Packs threadId and activityType into the bundle that safeArgs reads; the list's branch
         * choice comes from the model's activityType stream, not from this value.
         */
        @JvmStatic
        fun create(threadId: Long, activityType: Int): ChatroomAllPlayersFragment =
            ChatroomAllPlayersFragment().also {
                it.arguments =
                    ChatroomAllPlayersFragmentArgs(threadId, activityType).toBundle()
            }

        /**
         * Declared as an extension on the fragment so it can use the fragment's private members;
         * after the remove/cancel confirmation it deletes every role the player holds in the
         * thread.
         */
        private fun ChatroomAllPlayersFragment.removeRolesFromMenu(holder: PlayerHolder) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (!alertAreYouSure(
                        if (senderId == holder.user.uid)
                            R.string.party_quit_role_tips
                        else
                            R.string.roleplay_remove_player_alert_message,
                        R.string.action_remove,
                        R.string.cancel
                    )
                )
                    return@launch
                // Unlike clickDel, this path shows no progress indicator, and failures go only to
                // handleError.
                try {
                    requireClient().deleteAllRole(
                        safeArgs.threadId,
                        holder.user.uid
                    )
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }

        /**
         * Both the message and the positive button switch to quit wording when the row is the
         * current user; after confirmation the player is dropped as presenter.
         */
        private fun ChatroomAllPlayersFragment.removePresenterFromMenu(holder: PlayerHolder) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (!alertAreYouSure(
                        if (senderId == holder.user.uid)
                            R.string.party_quit_role
                        else
                            R.string.voicechat_remove_player_alert_message,
                        if (senderId == holder.user.uid)
                            R.string.quit
                        else
                            R.string.action_remove,
                        R.string.cancel
                    )
                )
                    return@launch
                // Any failure is passed to handleError; the list updates only through the observed
                // streams.
                try {
                    requireClient().quitAsPresenter(
                        safeArgs.threadId,
                        holder.user.uid
                    )
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }
    }
}
