/*
 * Shows the live stage of one chat thread, in voice-chat or role-play form chosen by the activity
 * type in its arguments. onViewCreated wires the buttons, picks the matching control group and
 * calls setupContent, which fills a paged grid and a three-section list from rtmThreadModel's
 * talking members or roles plus recent visitors and party members. State from rtmThreadModel,
 * chatViewModel, chatroomVM and rtcClient is observed on the view lifecycle, and each source feeds
 * a helper in the companion object that shows, hides or updates views. A one-second loop copies
 * speaking, mute and connection state from rtcClient into the item holders, and role sheets open
 * on the nearest enclosing ChatroomFragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.RtmActivityType
import timber.log.Timber
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermesphotoview.common.extensions.topInWindow
import com.zenlevo.mercury.R
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurystyle.view.layoutChange
import com.zenlevo.hermes.nav.BottomSheetOptions
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.databinding.FragmentStageBinding
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch
import android.Manifest
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragmentArgs
import com.zenlevo.mercury.ui.common.requestPermission
import kotlinx.coroutines.delay
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.LiveStreamRole
import com.zenlevo.hermes.utils.Tuple5
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.rtc.EngineVendor
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.ui.common.requireLoggedInUser

import android.content.res.ColorStateList

import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.zenlevo.mercurymodel.Media
import kotlin.math.ceil
import kotlin.math.min
import android.graphics.Rect
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import android.os.Bundle
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.mercury.ui.common.alertNotice
import com.bumptech.glide.Glide

class StageFragment : RtcFragment(R.layout.fragment_stage) {
    private val binding by viewBinding(FragmentStageBinding::bind)

    /**
     * Internal rather than private so LoaderFactoryProvider can read the arguments and hand them
     * to LoaderViewModelFactory.
     */
    internal val safeArgs by threadSafeArgs<StageFragmentArgs>()

    private val applyListViewModel by valueViewModel<List<User>>(refreshesOnInit = true) { emptyList() }

    /**
     * Accepts a free-talk invite (from shouldJoinLiveTalk): returns at once when chat or the view
     * is missing, otherwise joins the chat when needed and then confirms free talk for this
     * thread.
     */
    private fun acceptInvite() {
        val chat = chat ?: return
        val view = view ?: return
        // The coroutine belongs to the view's lifecycle, so it is cancelled if the view is
        // destroyed mid-request.
        viewLifecycleOwner.lifecycleScope.launch {
            autoJoinChatIfNeeded(view, chat)

            // The spinner stays up until the request finishes, whether it fails or not.
            val action = showSpinner()
            try {
                requireClient().confirmFreeTalk(safeArgs.threadId)
            } catch (e: Exception) {
                // Only failures of confirmFreeTalk reach handleError; autoJoinChatIfNeeded runs
                // before the try block, so its failures are not caught here.
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    /**
     * Accepts a 1:1 voice call from the invite dialog built in updateVoiceInvite, using the same
     * join-then-request order and spinner handling as acceptInvite, but inside ensureViewScope and
     * with acceptVoiceCallRequest.
     */
    private fun acceptVoiceCall() {
        ensureViewScope {
            val chat = chat ?: return@ensureViewScope
            val view = view ?: return@ensureViewScope
            autoJoinChatIfNeeded(view, chat)

            val action = showSpinner()
            try {
                acceptVoiceCallRequest()
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    private fun didClickActivityIndicator(sender: View) {
        // Opens the activity info sheet for this thread, not expanded, hosted by this fragment.
        NavBottomSheetDialogFragment.create(
            ChatroomActivityInfoDialog::class,
            ChatroomActivityInfoDialogArgs(safeArgs.threadId).toBundle(),
            options = BottomSheetOptions(shouldExpand = false)
        ).show(this)
    }

    private fun didClickLiveMember(sender: View, user: User) {
        // Puts the tapped user into the object pool first, then opens the name card sheet, which
        // receives only the thread id and the user's uid.
        requireObjectPool().update(User::class, user, false)
        NavBottomSheetDialogFragment.create(
            ChatNameCardFragment::class,
            ChatNameCardFragmentArgs(safeArgs.threadId, user.uid).toBundle(),
            options = BottomSheetOptions(shouldExpand = false)
        ).show(this)
    }

    /**
     * Starts the sender's mic in role play. Each gate below can end the flow without any request:
     * checkChatMembership returning false, a member status other than 1, a denied microphone
     * permission, or a declined live-voice confirmation.
     */
    private fun didClickRolePlayStartMic(sender: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            val chat = chat ?: return@launch
            // if not in chat, join
            val joinMessage = chat.specialStringForParty(R.string.chat_join_apply_message, R.string.party_on_you_need_to_join_first)
            if (!checkChatMembership(
                    sender, chat, joinMessage, R.string.join
                )
            ) {
                return@launch
            }
            // A null currentMemberInfo also stops the flow here, since null is not equal to 1.
            if (chat.currentMemberInfo?.chatMemberStatusV2 != 1) {
                return@launch
            }
            try {
                // check permission
                val failMessage = getString(R.string.chat_voice_permission_rejected, this@StageFragment.getBrandName())
                val voiceGranted = requestPermission(Manifest.permission.RECORD_AUDIO, failMessage)
                if (!voiceGranted) {
                    return@launch
                }
                if (!askConfirmLiveVoice()) {
                    return@launch
                }
                // Only a ProgressImageButton shows progress; any other sender view just waits for
                // the request.
                if (sender is ProgressImageButton) {
                    sender.showProgress(true)
                }
                requireClient().confirmFreeTalk(safeArgs.threadId)
                // Keeps the progress state for 200 ms after the request returns; the finally block
                // clears it afterwards, and also after a failure or cancellation.
                delay(200)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                (sender as? ProgressImageButton)?.showProgress(false)
            }
        }
    }

    private fun didClickSettingsButton(sender: View) {
        // Pushes the activity settings screen with this thread and its activity type.
        sender.navPushFragment(
            R.id.chatroom_activity_settings,
            ActivitySettingsFragmentArgs(
                safeArgs.threadId,
                safeArgs.activityType,
            ).toBundle()
        )
    }

    private fun didClickStageMessage(sender: View) {
        // Pushes the players list for this thread and its activity type.
        sender.navPushFragment(
            R.id.navigation_chatroom_players,
            ChatroomPlayersFragmentArgs(
                safeArgs.threadId,
                safeArgs.activityType,
            ).toBundle()
        )
    }

    private fun didClickSwitchRole() {
        NavBottomSheetDialogFragment.create(
            RoleSwitchFragment::class,
            RoleSwitchFragmentArgs(safeArgs.threadId).toBundle(),
            0.6f
        ).show(this)
    }

    /**
     * Builds one talking-member holder. scale is 0 for the grid list and the total member count
     * for pager pages (see applyTalkMembers); admin is null when there is no chat.
     */
    private fun freeTalkItemHolder(
        showUserLevel: Boolean,
        talkingMember: TalkingMember,
        scale: Int
    ): FreeTalkItemHolder {
        val user = talkingMember.user
        val admin = chat?.getUserLevelCompatByRepoDep(user.uid, repoDep)
        // The sender's own entry gets rtcClient's shared localMuteByAdmin and localMuteByPresenter
        // LiveData, so it follows local mute changes; other members get fresh LiveData seeded from
        // talkingMember.isMute and false.
        return if (user.uid == senderId) {
            // self
            FreeTalkItemHolder(
                user,
                admin,
                showUserLevel,
                scale,
                true,
                rtcClient.localMuteByAdmin,
                rtcClient.localMuteByPresenter,
                talkingMember
            ).apply {
                // ownerId is what renderItemLiveStatus compares with senderId to choose between
                // local and remote voice state.
                ownerId.value = talkingMember.user.uid
                agoraId.value = talkingMember.agoraUid
            }
        } else {
            FreeTalkItemHolder(
                user,
                admin,
                showUserLevel,
                scale,
                true,
                MutableLiveData(talkingMember.isMute),
                MutableLiveData(false),
                talkingMember
            ).apply {
                ownerId.value = talkingMember.user.uid
                agoraId.value = talkingMember.agoraUid
            }
        }
    }

    /**
     * Handler for the role-play apply button; showRoleViewPager returns early when
     * checkWhetherBlockedByChat(chat) is true.
     */
    private fun onRoleplayApplyClick(fragment: StageFragment, view: TextView) {

        fragment.showRoleViewPager()
    }

    private fun onStageMessageClick(fragment: StageFragment, view: ImageView) {

        fragment.didClickStageMessage(view)

    }

    private fun onTopBarClick(fragment: StageFragment, view: FrameLayout) {

        // Tapping the top bar expands the stage only while chatroomVM reports it mini; otherwise
        // the tap has no effect.
        if (fragment.chatroomVM.isMini()) {
            fragment.chatroomVM.expandStage()
        }
    }

    // Updates the stage views for the given display state
    private fun updateStageSize(fragment: StageFragment, size: Int?) {
        Timber.d("stage ${size}")
        // Size 1 keeps only the top bar with its expand icon; any other value, null included,
        // shows the top buttons, center view and bottom bar. Below, size 2 shows middleCenter with
        // the minimum and expand buttons and size 3 shows listView with the shrink button; other
        // values show none of these five. Example: size 3 hides middleCenter, displayMinimum and
        // displayExpand and shows listView and displayShrink.
        if (size == 1) {
            fragment.binding.activityArrow.setVisibleOrGone(false)
            fragment.binding.activityIndicator.setBackgroundResource(0)
            fragment.binding.topBar.setBackgroundResource(R.drawable.round_corner_black66_r8)
            fragment.binding.topExpand.setVisibleOrGone(true)
            fragment.binding.topButtons.setVisibleOrGone(false)
            fragment.binding.centerView.setVisibleOrGone(false)
            fragment.binding.bottomBar.setVisibleOrGone(false)
        } else {
            fragment.binding.activityArrow.setVisibleOrGone(true)
            fragment.binding.activityIndicator.setBackgroundResource(R.drawable.background_chatroom_type_bg)
            fragment.binding.topBar.setBackgroundResource(0)
            fragment.binding.topExpand.setVisibleOrGone(false)
            fragment.binding.topButtons.setVisibleOrGone(true)
            fragment.binding.centerView.setVisibleOrGone(true)
            fragment.binding.bottomBar.setVisibleOrGone(true)
        }
        fragment.binding.listView.setVisibleOrGone(size == 3)
        fragment.binding.middleCenter.setVisibleOrGone(size == 2)

        fragment.binding.displayMinimum.setVisibleOrGone(size == 2)
        fragment.binding.displayExpand.setVisibleOrGone(size == 2)
        fragment.binding.displayShrink.setVisibleOrGone(size == 3)
    }

    // state: role-play state code, current roles, and whether the mic control replaces the start
    // button
    private fun updateRolePlayControls(fragment: StageFragment, state: Triple<Int?, List<Role>?, Boolean?>) {
        // Only states 0, 1 and 2 change anything; null or another code leaves the views as they
        // were. Owning a role below means some role's playerUid equals senderId; a null role list
        // counts as not owning one.
        if (state.first == 2) {
            // In state 2 an owner sees the presenter controls with one mic button:
            // rolePlayControlMic when the third value is true, rolePlayStartMic when it is false
            // or null. A non-owner sees the apply container.
            if (state.second?.any { it.playerUid == fragment.senderId } == true) {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(false)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(true)
                fragment.binding.rolePlayStartMic.setVisibleOrGone(true)
                if (state.third == true) {
                    fragment.binding.rolePlayStartMic.setVisibleOrGone(false)
                    fragment.binding.rolePlayControlMic.setVisibleOrGone(true)
                } else {
                    fragment.binding.rolePlayStartMic.setVisibleOrGone(true)
                    fragment.binding.rolePlayControlMic.setVisibleOrGone(false)
                }
            } else {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(true)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(false)
            }
        } else if (state.first == 1) {
            // In state 1 the start mic is always hidden, while the control mic is hidden only for
            // an owner; for others it keeps its previous visibility.
            if (state.second?.any { it.playerUid == fragment.senderId } == true) {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(false)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(true)
                fragment.binding.rolePlayControlMic.setVisibleOrGone(false)
            } else {
                fragment.binding.roleplayApplyContainer.setVisibleOrGone(true)
                fragment.binding.roleplayPresenterContainer.setVisibleOrGone(false)
            }

            fragment.binding.rolePlayStartMic.setVisibleOrGone(false)
        } else if (state.first == 0) {
            // State 0 always shows the apply container and hides both mic buttons, whether or not
            // the sender owns a role.
            fragment.binding.roleplayApplyContainer.setVisibleOrGone(true)
            fragment.binding.roleplayPresenterContainer.setVisibleOrGone(false)
            fragment.binding.rolePlayStartMic.setVisibleOrGone(false)
            fragment.binding.rolePlayControlMic.setVisibleOrGone(false)
        }
    }

    private fun updateVoiceControls(fragment: StageFragment, chatUiState: Pair<Any?, LiveAudienceStatus?>) {
        // The stream role is read from rtmThreadModel when the observer fires, and of the pair
        // only the audience status is read; the live member list is combined in so a change to it
        // also re-runs this update.
        val streamRole = fragment.rtmThreadModel.currentLiveStreamRole(fragment.senderId)
        fragment.binding.voiceApplyContainer.setVisibleOrGone(streamRole == LiveStreamRole.Audience)
        fragment.binding.voicePresenterContainer.setVisibleOrGone(streamRole == LiveStreamRole.Presenter)
        // Apply and cancel-apply are mutually exclusive: cancel shows only while the status is
        // PendingAccept, apply otherwise, a null status included.
        fragment.binding.freeTalkApply.setVisibleOrGone(chatUiState.second != LiveAudienceStatus.PendingAccept)
        fragment.binding.freeTalkCancelApply.setVisibleOrGone(chatUiState.second == LiveAudienceStatus.PendingAccept)
    }

    /**
     * The helpers below are private extensions on StageFragment inside its companion object, which
     * is why they can reach the private binding and safeArgs; onViewCreated and setupContent call
     * them with this fragment.
     */
    companion object {
        @JvmStatic
        private fun StageFragment.updateSpeakerSelected(audioRoute: Int?) {
            // The speaker button is selected only for route 0; null or any other route clears it.
            binding.speakerImageView.isSelected = audioRoute == 0
        }

        @JvmStatic
        private fun StageFragment.updateApplyIndicator(pair: Pair<Int?, Int?>) {
            // The pair comes from freeTalkApplyCount and rolePlayApplyCount. Voice-chat activity
            // types count free-talk applies, others role-play applies; a null count shows 0 and
            // hides the badge. Example: (3, null) shows 3 in a voice chat and hides the badge in
            // role play.
            val count = if (safeArgs.activityType.isVoiceChat()) pair.first else pair.second
            val indicator = count ?: 0
            binding.applyIndicator.text = indicator.toString()
            binding.applyIndicator.setVisibleOrGone(indicator > 0)
        }

        @JvmStatic
        private fun StageFragment.updateActivityButtons(tuple: Tuple5<Chat?, *, *, *, User?>) {
            // Chat types 1 and 4 show the close button to everyone, the settings button only in
            // role play, and hide the apply count. Any other chat, a null chat included, shows
            // close and settings only to privileged users, never settings for VOICE_CALL, and
            // always the apply count.
            if (tuple.first?.type == 1 || tuple.first?.type == 4) {
                binding.activityClose.setVisibleOrGone(true)
                binding.activitySetting.setVisibleOrGone(safeArgs.activityType.isRolePlay())
                binding.applyCountParent.setVisibleOrGone(false)
            } else{
                val showPrivilege = tuple.first?.isUserPrivilege(senderId) == true
                binding.activityClose.setVisibleOrGone(showPrivilege)
                binding.activitySetting.setVisibleOrGone(safeArgs.activityType != RtmActivityType.VOICE_CALL && showPrivilege)
                binding.applyCountParent.setVisibleOrGone(true)
            }
            // Role play also redraws the head icons with the sender's icon (the fifth value),
            // since this observer fires on role and role-in-use changes too.
            if (safeArgs.activityType.isRolePlay()){
                setupRolePlayHeadIcon(tuple.fifth?.icon)
            }
        }

        // Switches the speakerphone for routes 0 and 1; any other route only shows a tip.
        @JvmStatic
        private fun StageFragment.toggleSpeakerRoute(view: View) {
            // Route 0 switches the speakerphone off and route 1 switches it on; the button's
            // selected state is updated separately, by updateSpeakerSelected when audioRoute
            // emits.
            when(rtcClient.audioRoute.value) {
                0 -> rtcClient.setSpeakerphone(false)
                1 -> rtcClient.setSpeakerphone(true)
                else -> {
                    val message = getString(R.string.meet_now_bluetooth_tip)
                    infoHud(message)
                }
            }
        }

        @JvmStatic private fun StageFragment.updateMicSelected(selected: Boolean) {
            // Both mic buttons share the presenter-mute state, fed from localMuteByPresenter ==
            // true, so a null value shows them unselected.
            binding.freeTalkMic.isSelected = selected
            binding.rolePlayMicWhite.isSelected = selected
        }

        @JvmStatic private fun StageFragment.updateMicEnabled(hasPrivilege: Boolean) {
            // Fed from localMuteByAdmin == true, so both mic buttons are disabled while the admin
            // mute is on and stay enabled when it is off or null.
            binding.freeTalkMic.isEnabled = !hasPrivilege
            binding.rolePlayMicWhite.isEnabled = !hasPrivilege
        }

        @JvmStatic private fun StageFragment.updateVoiceInvite(pair: Pair<Chat?, List<TalkingMember>?>) {
            val chat = pair.first
            val members = pair.second
            // Only direct chats touch the invite dialog: in a VOICE_CALL with exactly one talking
            // member who is not the sender, the dialog asks to accept or reject; any other
            // direct-chat state dismisses it. Example: the caller alone on stage prompts the
            // callee, and once the callee joins the size becomes 2 and the dialog is dismissed.
            // Non-direct chats leave the dialog as it is.
            if (chat?.type == ChatType.DIRECT) {
                val inviter = pair.second?.firstOrNull()?.user
                if (safeArgs.activityType == RtmActivityType.VOICE_CALL && members?.size == 1 && inviter?.uid != senderId) {
                    val inviterName = inviter?.nickname ?: "-"
                    val inviterMessage = getString(R.string.chat_single_invite_tips, inviterName)
                    promptVoiceChatInviteDialog(inviter, inviterMessage) { accepted ->
                        if (accepted) acceptVoiceCall() else rejectVoiceCall()
                    }
                }
                else dismissVoiceChatInviteDialog()
            }
            // The speaker button shows only for direct chats with at least one talking member; a
            // null chat or member list hides it.
            binding.speakerButton.setVisibleOrGone(chat?.isDirect == true && !members.isNullOrEmpty())
        }

        @JvmStatic
        private fun StageFragment.updateUnsupportService(service: Int) {
            // The unsupported-service banner shows when the vendor is not available; onViewCreated
            // passes VOLC when no vendor is set.
            binding.unsupportService.visibility = if (EngineVendor.isVendorAvailable(service)) View.GONE else View.VISIBLE
        }

        // Logs the current user's roles that appear only in the new list (taken) or only in the old one (released).
        @JvmStatic
        private fun StageFragment.logTakenRoles(rolePlaysChangePair: Pair<List<Role>?, List<Role>?>) {
            val updatedRoles = rolePlaysChangePair.second?.filter { it.playerUid == senderId } ?: emptyList()
            val originalRoles = rolePlaysChangePair.first?.filter { it.playerUid == senderId } ?: emptyList()
            val takenRoleIds = mutableListOf<Long>()
            val releasedRoleIds = mutableListOf<Long>()
            // Only the sender's roles are compared, by roleId, and a null list counts as empty.
            // Example: old roles [A, B] and new roles [B, C] give taken [C] and released [A].
            updatedRoles.forEach { newRole -> if (originalRoles.none { it.roleId == newRole.roleId }) takenRoleIds.add(newRole.roleId)}
            originalRoles.forEach { oldRole -> if (updatedRoles.none { it.roleId == oldRole.roleId }) releasedRoleIds.add(oldRole.roleId) }
            requireRtmVMStore().logTakeRoles(threadId, takenRoleIds, releasedRoleIds)
        }

        @JvmStatic private fun StageFragment.updatePendingAccept(pendingPlayerList: List<Player>){
            val senderInList = pendingPlayerList.firstOrNull { it.user.uid == senderId }
            if (senderInList != null) { rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.PendingAccept)}
        }

        // Pages hold up to 8 items; 4 or fewer items fit in a single row.
        private fun applyTalkMembers(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            pagerAdapter: RolePageAdapter,
            members: List<TalkingMember>?
        ) {
            // A null list is ignored, so whatever the adapters showed before stays, at first the
            // loading placeholder from setupContent.
            if (members == null) return

            // The page indicator appears only with more than 8 members, that is more than one
            // page.
            fragment.binding.pageIndicator.setVisibleOrInvisible(members.size > 8)

            if (members.isEmpty()) {
                // With no members a single placeholder fills both the list and one pager page; it
                // marks the user as privileged in direct chats or when the chat grants the sender
                // privilege.
                val onlyHost =
                    (fragment.chat?.type == ChatType.DIRECT) || (fragment.chat?.isUserPrivilege(
                        fragment.senderId
                    ) ?: false)
                val itemHolders = listOf(
                    EmptyStageHolder(
                        isRolePlay = false,
                        userIsPrivilege = onlyHost,
                        isLoading = false,
                    )
                )
                adapter.updateItemHolders(itemHolders)
                pagerAdapter.updateRolePages(listOf(itemHolders), false, 1)
            } else {
                // The host uid, 0 when there is no chat, is passed to hostFirst to order the
                // members; user levels show everywhere except in direct chats.
                val verifiedHit = fragment.chat?.hostUid.orZero()
                val showUid = fragment.chat?.type != ChatType.DIRECT

                val items = members.hostFirst(verifiedHit).toMutableList()
                val size = items.size
                // Example: 11 members give ceil(11 / 8) = 2 pages, holding items 0..7 and 8..10,
                // and since 11 > 4 the pages are not single-row. List holders use scale 0 and page
                // holders scale 11, so the two adapters get separate holder objects.
                val pages = ceil(size / 8.toFloat()).toInt()

                val fullItems = mutableListOf<ListItemHolder>().apply {
                    addAll(items.map { fragment.freeTalkItemHolder(showUid, it, 0) })
                }
                adapter.updateItemHolders(fullItems)

                val pageItemHolders = (0 until pages).map { page ->
                    val singlePageItems =
                        items.subList(
                            page * 8,
                            min(size, (page + 1) * 8)
                        )
                    return@map singlePageItems.map { fragment.freeTalkItemHolder(showUid, it, size) }
                }

                pagerAdapter.updateRolePages(pageItemHolders, size <= 4)
            }
            // Refreshes the live status right away instead of waiting for the next one-second tick
            // from setupContent.
            fragment.renderItemLiveStatus()
        }

        private fun applyRoles(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            pagerAdapter: RolePageAdapter,
            roles: List<Role>?
        ) {
            if (roles == null) return

            // Both sorts are stable, so roles end up ordered by sort ascending and, within an
            // equal sort, by weight descending; logically unavailable roles are dropped after
            // sorting.
            val unavailableRemoved = roles
                .sortedByDescending { it.weight }
                .sortedBy { it.sort }
                .filter { !it.logicalUnavailable }

            fragment.binding.pageIndicator
                .setVisibleOrInvisible(unavailableRemoved.size > 8)

            // As in applyTalkMembers, an empty result shows one placeholder in both adapters, here
            // in role-play form.
            if (unavailableRemoved.isEmpty()) {
                val onlyHost =
                    (fragment.chat?.type == ChatType.DIRECT) || (fragment.chat?.isUserPrivilege(
                        fragment.senderId
                    ) ?: false)

                val pageItemHolders = listOf(
                    EmptyStageHolder(
                        isRolePlay = true,
                        userIsPrivilege = onlyHost,
                        isLoading = false
                    )
                )
                adapter.updateItemHolders(pageItemHolders)
                pagerAdapter.updateRolePages(listOf(pageItemHolders), false, 1)
            } else {
                val size = unavailableRemoved.size
                val pages = ceil(size / 8.toFloat()).toInt()
                val fullItems = mutableListOf<ListItemHolder>().apply {
                    // The admin mute is applied only while building the list holders, not the page
                    // holders; if the sender plays several roles, the last one in order decides.
                    addAll(unavailableRemoved.map {
                        // Apply the admin mute state to the sender's own role
                        if (it.playerUid == fragment.senderId) {
                            fragment.rtcClient.setLocalMutedByAdmin(it.isMute)
                        }
                        fragment.rolePlayItemHolder(it, 0)
                    })
                }
                adapter.updateItemHolders(fullItems)

                // Pages are cut as in applyTalkMembers: 8 roles per page, with page holders scaled
                // by the total count.
                val pageItemHolders = (0 until pages).map { page ->
                    val singlePageItems =
                        unavailableRemoved.subList(
                            page * 8,
                            min(size, (page + 1) * 8)
                        )
                    singlePageItems.map { fragment.rolePlayItemHolder(it, size) }
                }

                pagerAdapter.updateRolePages(pageItemHolders, size <= 4)
            }

            fragment.renderItemLiveStatus()
        }

        private fun applyPartyMembers(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            chatItem: Pair<*, *>
        ) {
            // A null chat in the pair leaves the audience list unchanged; the section title is
            // picked between two strings by chat.specialStringForParty.
            val chat = chatItem.first as Chat? ?: return
            val title = fragment.getString(
                chat.specialStringForParty(
                    R.string.all_members_in_live_chat,
                    R.string.party_on_all_members_in_this_party
                )
            )
            val partyMemberHolders = fragment.talkMemberHolders(chatItem, chat, title)
            val updatedItems = partyMemberHolders.toList()
            adapter.updateItemHolders(updatedItems)
        }

        private fun applyRecentVisitors(
            fragment: StageFragment,
            adapter: ManualListAdapter,
            chatItem: Pair<*, *>
        ) {
            // Same flow as applyPartyMembers, but fills the admin adapter under the recent
            // visitors title.
            val chat = chatItem.first as Chat? ?: return
            val title = fragment.getString(R.string.recent_visitors)
            val partyMemberHolders = fragment.talkMemberHolders(chatItem, chat, title)
            val updatedItems = partyMemberHolders.toList()
            adapter.updateItemHolders(updatedItems)
        }
    }

    private fun expandStageIconClick(view: View){
        chatroomVM.expandStage()
    }

    private fun shrinkStageIconClick(view: View){
        chatroomVM.shrinkStage()
    }

    private fun expandStageButtonClick(view: View) { chatroomVM.expandStage() }

    private fun shrinkStageButtonClick(view: View) { chatroomVM.shrinkStage() }

    private fun closeButtonClick(view: View) { didClickCloseButton(view) }

    /**
     * While the stage is mini the indicator only expands it; otherwise it opens the activity info
     * sheet.
     */
    private fun activityIndicatorClick(view: View) {
        if (chatroomVM.isMini()){
            chatroomVM.expandStage()
        }else{
            didClickActivityIndicator(view)
        }
    }

    private fun settingsButtonClick(view: View) {
        didClickSettingsButton(view)
    }

    private fun rejectVoiceCall() {
        // Rejects the call and then dismisses the invite dialog, inside ensureViewScope.
        this.ensureViewScope {
            rejectVoiceCallRequest()
            dismissVoiceChatInviteDialog()
        }
    }

    /**
     * Resolved on first use and then kept; it is read as LiveData, through .value in
     * setupRolePlayHeadIcon and as the fifth source of the combined observer in onViewCreated.
     */
    private val sender by lazy { requireLoggedInUser() }

    /**
     * Pushes current voice state from rtcClient into the refreshable holders, once after each list
     * update and then every second. Holders come from the role pager and from the first (content)
     * adapter of listView; the visitor and member sections are not refreshed, and role holders
     * without a player are skipped.
     */
    private fun renderItemLiveStatus() {
        // role play
        val rpRolePageAdapter = (binding.voiceModePage.adapter as? RolePageAdapter)
        val rpRoleHolders = rpRolePageAdapter?.flatItems ?: listOf()
        val rpRoleRefreshableItems = rpRoleHolders.filterIsInstance<KeepRefreshable>()

        // voice chat
        val contentAdapter = ((binding.listView.adapter as? ConcatAdapter)?.adapters?.first() as? ManualListAdapter)?.currentItemHolders ?: listOf()
        val vcRoleRefreshableItems = contentAdapter.filterIsInstance<KeepRefreshable>()
        val refreshableItems = (vcRoleRefreshableItems + rpRoleRefreshableItems).filterNot { it is RolePlayItemHolder && it.role.player == null }
        refreshableItems.forEach { item ->
            val owner = item.ownerId.value
            // Whether an item shows live voice state depends on the activity type: 1 and 3 always;
            // 2 when rolePlayMode is 2 and the item is active; 4 additionally only when its owner
            // is among liveTalkingMembers. Example: type 2 with rolePlayMode 1 resets every item
            // below.
            val needForceOn = when (safeArgs.activityType) {
                1, 3 -> true
                2 -> {
                    val rolePlayModel = rtmThreadModel.rolePlayMode.value
                    rolePlayModel == 2 && item.isActive.value == true
                }

                4 -> {
                    val rolePlayMode = rtmThreadModel.rolePlayMode.value
                    rolePlayMode == 2 && item.isActive.value == true &&
                            (rtmThreadModel.liveTalkingMembers.value?.any { it.user.uid == owner } == true)
                }

                else -> false
            }
            // Remote items take self-mute and speaking from rtcClient and get status 1 whenever
            // the host or the member muted them, else the remote voice status; the sender's own
            // item takes local speaking and connection status.
            if (needForceOn) {
                if (senderId != owner) {
                    item.mutedBySelf.value = rtcClient.isRemoteVoiceMuted(item.member)
                    item.isSpeaking.value = rtcClient.isRemoteSpeaking(item.member)
                    if (item.mutedByHost.value == true || item.mutedBySelf.value == true) {
                        item.agoraStatus.value = 1
                    } else {
                        item.agoraStatus.value = rtcClient.getRemoteVoiceStatus(item.member)
                    }
                } else {
                    item.isSpeaking.value = rtcClient.isLocalSpeaking()
                    item.agoraStatus.value = rtcClient.localConnectionStatus
                }
            } else item.run {
                if (senderId != owner) {
                    mutedByHost.value = false
                    mutedBySelf.value = false
                }
                isSpeaking.value = false
                agoraStatus.value = 1
            }
        }

    }

    /**
     * Same split as freeTalkItemHolder: the sender's own role shares rtcClient's local mute
     * LiveData, while other roles get fresh LiveData seeded from role.isMute and rtcClient's
     * current remote-mute state for role.liveMember. ownerId, agoraId and isActive are copied from
     * the role.
     */
    private fun rolePlayItemHolder(role: Role, scale: Int): RolePlayItemHolder {
        return if (role.playerUid == senderId) RolePlayItemHolder(
            role,
            senderId,
            scale,
            rtcClient.localMuteByAdmin,
            rtcClient.localMuteByPresenter,
            role.liveMember
        ).apply {
            ownerId.value = role.playerUid
            agoraId.value = role.agoraUid
            isActive.value = role.isActive
        }
        else RolePlayItemHolder(
            role,
            senderId,
            scale,
            MutableLiveData(role.isMute),
            MutableLiveData(rtcClient.isRemoteVoiceMuted(role.liveMember)),
            role.liveMember
        ).apply {
            ownerId.value = role.playerUid
            agoraId.value = role.agoraUid
            isActive.value = role.isActive
        }
    }

    /**
     * Installs the stage adapters before any data arrives: a RolePageAdapter on the pager and a
     * ConcatAdapter of content, recent visitors (admin) and party members (audience) on a 4-column
     * grid, then seeds both with a loading placeholder and subscribes each adapter to its source.
     */
    private fun setupContent() {
        val rolePageAdapter = RolePageAdapter(viewLifecycleOwner)
        val contentAdapter = ManualListAdapter(viewLifecycleOwner)
        val adminAdapter = ManualListAdapter(viewLifecycleOwner)
        val audienceAdapter = ManualListAdapter(viewLifecycleOwner)

        binding.apply {
            voiceModePage.adapter = rolePageAdapter
            pageIndicator.setViewPager2(voiceModePage)

            listView.adapter = ConcatAdapter(
                *arrayOf(
                    contentAdapter,
                    adminAdapter,
                    audienceAdapter
                )
            )
            listView.layoutManager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // position counts across the three adapters in the ConcatAdapter's order, so
                    // this concatenation must keep content, admin, audience; a position beyond the
                    // holders spans 1.
                    override fun getSpanSize(position: Int): Int {
                        // the empty stage placeholder spans the whole row
                        val holder = (contentAdapter.currentItemHolders.orEmpty() +
                                adminAdapter.currentItemHolders.orEmpty() +
                                audienceAdapter.currentItemHolders.orEmpty()).getOrNull(position)
                        return if (holder is EmptyStageHolder) 4 else 1
                    }
                }
            }
        }

        // Direct chats count as privileged here too, matching the placeholders built in
        // applyTalkMembers and applyRoles.
        val isPrivilege = chat?.type == ChatType.DIRECT || chat?.isUserPrivilege(senderId) == true

        // Passed as EmptyStageHolder's first argument, the one applyTalkMembers and applyRoles
        // name isRolePlay, so it is true for every non-voice-chat type.
        val showReconnectGuide = safeArgs.activityType.isVoiceChat().not()

        // The third argument is isLoading, so the placeholder shows a loading state until the
        // first members or roles arrive.
        val emptyHolderList = listOf(EmptyStageHolder(showReconnectGuide, isPrivilege, true))

        contentAdapter.updateItemHolders(emptyHolderList)
        rolePageAdapter.updateRolePages(listOf(emptyHolderList), false, 1)
        binding.pageIndicator.setVisibleOrInvisible(false)

        // Voice chats fill the stage from liveTalkingMembers, skipping repeated equal lists, and
        // all other types from currentRoles.
        if (safeArgs.activityType.isVoiceChat()) {
            rtmThreadModel.liveTalkingMembers.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
                applyTalkMembers(this@StageFragment, contentAdapter, rolePageAdapter, it)
            }
        } else {
            rtmThreadModel.currentRoles.safeObserver(viewLifecycleOwner) {
                applyRoles(this@StageFragment, contentAdapter, rolePageAdapter, it)
            }
        }

        // The chat is paired with each payload: recent visitors feed the admin adapter and the
        // member preview feeds the audience adapter.
        combineLatest(chatViewModel.chat, latestVisitorViewModel.result).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) {
                applyRecentVisitors(this@StageFragment, adminAdapter, it)
            }
        combineLatest(chatViewModel.chat, membersPreviewViewModel.result).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) {
                applyPartyMembers(this@StageFragment, audienceAdapter, it)
            }

        // refresh the live status of the stage every second
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop ends only when the view's lifecycle scope is cancelled, that is when the
            // view is destroyed.
            while (true) {
                delay(1000)
                renderItemLiveStatus()
            }
        }

    }

    /**
     * Draws the two overlapping head icons of the role-play control and does nothing outside role
     * play. With an active role the role icon is in front, tinted with its bubble colour and
     * masked solid when a player holds it or dashed otherwise, with the user's avatar behind;
     * without one the avatar is in front, the sender's first role or a placeholder behind, and
     * both mic buttons are hidden.
     */
    private fun setupRolePlayHeadIcon(currentAvatar: Media?) {
        if (!rtmThreadModel.isRolePlay()) return

        val role = rtmThreadModel.currentActiveRole
        if (role != null) {
            binding.foreIcon.loadMediaAsTakedRole(role.displayIcon)
            // A disabled account shows the common disabled icon instead of its avatar.
            if (sender.value?.isObjectOrContentDisabled == true) {
                binding.backIcon.setImageResource(R.drawable.icon_disable_common)
            } else {
                binding.backIcon.loadMediaAsCircle(currentAvatar)
            }
            val bubbleColor = BubbleTheme.safeParseColor(role.extensions?.bubbleColor)
            binding.foreIcon.foregroundTintList = ColorStateList.valueOf(bubbleColor)

            if (role.player != null) {
                binding.foreIcon.foreground = getDrawableCompat(R.drawable.mask_role_foreground)
            } else {
                binding.foreIcon.foreground = getDrawableCompat(R.drawable.mask_role_dash_foreground)
            }

            // Mic controls appear only when rolePlayMode is 2, and exactly one of the two is
            // visible, depending on isOnMic().
            binding.rolePlayControlMic.setVisibleOrGone(rtmThreadModel.rolePlayMode.value == 2 && rtmThreadModel.isOnMic())
            // updateRolePlayControls writes these same two buttons, so whichever of the two
            // observers runs last decides what shows.
            binding.rolePlayStartMic.setVisibleOrGone(rtmThreadModel.rolePlayMode.value == 2 && !rtmThreadModel.isOnMic())
        } else {
            val availableRole =
                rtmThreadModel.currentSenderRoles.firstOrNull()

            // Non role play area show user's icon
            if (sender.value?.isObjectOrContentDisabled == true) {
                binding.foreIcon.setImageResource(R.drawable.icon_disable_common)
            } else {
                binding.foreIcon.loadMediaAsCircle(currentAvatar)
            }

            if (availableRole == null) {
                binding.backIcon.setImageResource(R.drawable.ic_role_placeholder)
            } else {
                binding.backIcon.loadMediaAsTakedRole(availableRole.displayIcon)
            }

            binding.foreIcon.foreground = null
            binding.rolePlayControlMic.setVisibleOrGone(false)
            binding.rolePlayStartMic.setVisibleOrGone(false)
        }
    }

    /**
     * Both overrides read straight from the navigation arguments on every access.
     */
    override val activityType: Int
        get() = safeArgs.activityType

    override val threadId: Long
        get() = safeArgs.threadId

    override fun onDetach() {
        super.onDetach()
        // Leaving the stage restores the stage size in chatroomVM.
        chatroomVM.restoreStageSize()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRoleItemClick(view: View, holder: RolePlayItemHolder) {
        showRoleDetail(holder.role)
    }

    fun onUserItemClick(view: View, holder: FreeTalkItemHolder) {
        // Opens the tapped member's name card.
        didClickLiveMember(view, holder.user)
    }

    fun onSetUpClick(view: View) {
        // Pushes the full role list for this thread.
        view.navPushFragment(
            R.id.navigation_all_roles,
            AllRolesFragmentArgs(
                threadId = safeArgs.threadId
            ).toBundle()
        )
    }

    /**
     * Returns the launched Job. After the user confirms, the role details sheet opens on the
     * nearest ChatroomFragment ancestor with canTake false; on cancel, or with no such ancestor,
     * nothing opens.
     */
    private fun shouldConfirmRoleUpdate(role: Role) = viewLifecycleOwner.lifecycleScope.launch {
        if (alertYesOrCancel(R.string.party_role_updated, R.string.party_role_details)) {
            // Walk up to the enclosing ChatroomFragment
            var parent = parentFragment
            while (parent != null && parent !is ChatroomFragment) {
                parent = parent.parentFragment
            }
            (parent as ChatroomFragment?)?.let {
                NavBottomSheetDialogFragment.create(
                    RoleDetailListFragment::class,
                    RoleDetailListFragmentArgs(
                        threadId = safeArgs.threadId,
                        roleId = role.roleId,
                        canTake = false
                    ).toBundle(),
                    0.8f
                ).show(it)
            }
        }
    }

    private fun shouldJoinLiveTalk(inviter: User?) {
        // A missing inviter or nickname shows "-" in the prompt; only acceptance acts, by joining
        // free talk through acceptInvite.
        val hostUserName = inviter?.nickname ?: "-"
        promptVoiceChatInviteDialog(
            inviter,
            getString(R.string.chat_invite_voice_chat, hostUserName)
        ) {
            if (it) {
                acceptInvite()
            }
        }
    }

    private fun shouldJoinRolePlay(inviter: User?) {
        // Same prompt as shouldJoinLiveTalk for a role-play invite; acceptance opens the role list
        // sheet instead of sending any request.
        val hostUserName = inviter?.nickname ?: "-"
        promptVoiceChatInviteDialog(
            inviter,
            getString(R.string.chat_invite_role_play, hostUserName)
        ) { accepted ->
            if (accepted) {
                // Walk up to the enclosing ChatroomFragment
                var parent = parentFragment
                while (parent != null && parent !is ChatroomFragment) {
                    parent = parent.parentFragment
                }
                (parent as ChatroomFragment?)?.let {
                    // roleId 0 with canTake true opens the sheet without a chosen role.
                    NavBottomSheetDialogFragment.create(
                        RoleDetailListFragment::class,
                        RoleDetailListFragmentArgs(
                            threadId = safeArgs.threadId,
                            roleId = 0L,
                            canTake = true
                        ).toBundle(),
                        0.8f
                    ).show(it)
                }
            }
        }
    }

    private fun showRoleDetail(role: Role) {
        // Walk up to the enclosing ChatroomFragment
        var parent = parentFragment
        while (parent != null && parent !is ChatroomFragment) {
            parent = parent.parentFragment
        }
        (parent as ChatroomFragment?)?.showRoleDetailList(role, true)
    }

    private fun showRoleViewPager() {
        // A chat that blocks the user stops here, before any sheet opens.
        if (checkWhetherBlockedByChat(chat)) {
            return
        }
        // Walk up to the enclosing ChatroomFragment
        var parent = parentFragment
        while (parent != null && parent !is ChatroomFragment) {
            parent = parent.parentFragment
        }
        (parent as ChatroomFragment?)?.let {
            // roleId 0 listing only the roles without a player opens the sheet for picking a role.
            NavBottomSheetDialogFragment.create(
                RoleDetailListFragment::class,
                RoleDetailListFragmentArgs(
                    threadId = safeArgs.threadId,
                    roleId = 0L,
                    canTake = false,
                    isJustShowNoPlayerRoles = true,
                    titleString = getString(R.string.party_role_choose)
                ).toBundle(),
                0.8f
            ).show(it)
        }

    }

    /**
     * Asks the user to take a role whose request was approved. The message id is recorded before
     * the dialog, so the same message prompts at most once while the id stays in the pool;
     * declining calls cancelRolePlaySuccessConfirm and keeps the id.
     */
    private fun takeRoleWhenApproved(role: Role, messageId: Long) {
        // An alert id equal to the hash of the role's name also skips the prompt.
        if (MercuryAlert.currentAlertId == role.name.hashCode()) return

        if (!rtmThreadModel.controlMessagePool.contains(messageId)) {
            rtmThreadModel.controlMessagePool.add(messageId)
            viewLifecycleOwner.lifecycleScope.launch {
                if (!alertYesOrCancel(getString(R.string.chat_read_only_role_apply_request_has_been_approved, role.name), R.string.continue_str, R.string.cancel)) {
                    try {
                        requireClient().cancelRolePlaySuccessConfirm(safeArgs.threadId, role.roleId)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                } else {
                    try {
                        requireClient().takeRole(safeArgs.threadId, role.roleId)
                    } catch (e: Exception) {
                        handleError(e)
                        // A failed take removes the id so the same message can prompt again,
                        // except for an APIException with code 6007, which keeps it.
                        if (e is APIException && e.code == 6007) {
                            return@launch
                        } else {
                            rtmThreadModel.controlMessagePool.remove(messageId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the section for applyPartyMembers and applyRecentVisitors from the pair's second
     * element, which must be a ListPayload of users or null; any other type fails the cast.
     */
    private fun talkMemberHolders(chatItem: Pair<*, *>, chat: Chat, title: String): MutableList<ListItemHolder> {
        val result = mutableListOf<ListItemHolder>()
        // A null second element gives a null list, which yields an empty result.
        updateUserTalkMemberHolders(chat, (chatItem.second as ListPayload<User>?)?.list, result, title)

        return result
    }

    private fun updateUserTalkMemberHolders(
        chat: Chat,
        userList: List<User>?,
        result: MutableList<ListItemHolder>,
        title: String
    ) {

        // Direct chats and empty or null lists add nothing, so the section disappears; otherwise a
        // divider and a titled header with a -10 dp left inset come first.
        if (chat.type != ChatType.DIRECT && !userList.isNullOrEmpty()) {
            result.add(DividerLineHolder())
            result.add(
                TableSectionHeaderHolder(
                    title,
                    padding = Rect(
                        dipToPx(-10f),
                        dipToPx(6f),
                        0,
                        dipToPx(6f)
                    )
                )
            )

            val holders = mutableListOf<ListItemHolder>()
            // Each user becomes an unmuted FreeTalkItemHolder with levels shown and scale 0,
            // wrapped in a new TalkingMember; these holders sit in adapters renderItemLiveStatus
            // never reads, so their state stays as built.
            userList.forEach { user ->
                val talkingMember = TalkingMember(user, false, null, null)
                val userLevel = chat.getUserLevelCompatByRepoDep(user.uid, repoDep)
                holders.add(
                    FreeTalkItemHolder(
                        user,
                        userLevel,
                        true,
                        0,
                        true,
                        MutableLiveData(false),
                        MutableLiveData(false),
                        talkingMember
                    )
                )
            }
            result.addAll(holders)
        }
    }

    /**
     * Sets the stage up in order: list height tracking, click handlers, the voice or role-play
     * control group, the adapters from setupContent, the 1:1 call view, then one observer per
     * state source, all tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // listView's height follows the space from centerView's top down to the parent's bottom
        // input, less a margin.
        val smallParent = binding.listView
        val largeParent = binding.centerView
        observeStageMaxSize(view, smallParent, largeParent)

        binding.topBar.setOnClick {
            onTopBarClick(this, binding.topBar)
        }
        binding.topExpand.setOnClickListener {
            expandStageIconClick(it)
        }
        binding.displayShrink.setOnClickListener {
            shrinkStageButtonClick(it)
        }
        binding.displayExpand.setOnClickListener {
            expandStageButtonClick(it)
        }
        binding.displayMinimum.setOnClickListener {
            shrinkStageIconClick(it)
        }
        binding.activityIndicator.setOnClickListener {
            activityIndicatorClick(it)
        }
        binding.activitySetting.setOnClickListener {
            settingsButtonClick(it)
        }
        binding.activityClose.setOnClickListener {
            closeButtonClick(it)
        }
        binding.freeTalkApply.setOnClickListener {
            didClickApplyPresenterButton(it)
        }
        binding.freeTalkCancelApply.setOnClickListener {
            didClickCancelApplyButton(it)
        }
        binding.freeTalkMic.setOnClickListener {
            didClickMuteButton()
        }
        binding.freeTalkQuit.setOnClickListener {
            didClickQuitAsVoiceChatPresenter(it)
        }
        binding.roleSwitcher.setOnClickListener {
            didClickSwitchRole()
        }
        binding.rolePlayMicWhite.setOnClickListener {
            didClickMuteButton()
        }
        // No handler in the code leaves the role play here (quitting a role goes through the role
        // switch and role detail sheets).
        binding.roleplayQuit.setOnClickListener {
        }
        binding.rolePlayStartMic.setOnClick {
            didClickRolePlayStartMic(it)
        }
        binding.roleplayApply.setOnClick {
            onRoleplayApplyClick(this, binding.roleplayApply)
        }
        binding.stageMessage.setOnClick {
            onStageMessageClick(this, binding.stageMessage)
        }

        // Voice chats show the free-talk controls, title and animated icon; every other type shows
        // the role-play set.
        if (safeArgs.activityType.isVoiceChat()) {
            binding.voiceControl.setVisibleOrGone(true)
            binding.roleplayControl.setVisibleOrGone(false)
            binding.activityTitle.setText(R.string.party_free_talk)
            Glide.with(requireContext()).load(R.raw.ic_voice_chat).into(binding.activityIcon)
        } else {
            binding.voiceControl.setVisibleOrGone(false)
            binding.roleplayControl.setVisibleOrGone(true)
            binding.activityTitle.setText(R.string.roleplay)
            Glide.with(requireContext()).load(R.raw.icon_chatroom_roleplay).into(binding.activityIcon)
        }

        setupContent()

        // A 1:1 voice call shows its call view in the stage's center.
        if (safeArgs.activityType == RtmActivityType.VOICE_CALL && childFragmentManager.findFragmentById(R.id.center_view) == null) {
            // The findFragmentById check stops a recreated view from adding a second call fragment
            // when the child fragment manager has already restored one.
            childFragmentManager.beginTransaction()
                .add(R.id.center_view, VoiceCallFragment().apply { arguments = VoiceCallFragmentArgs(threadId).toBundle() })
                .commit()
        }

        chatroomVM.currentSize.safeObserver(viewLifecycleOwner) {
            updateStageSize(this, it)
        }

        rtmThreadModel.remoteSettingsMicMode.observe(viewLifecycleOwner) {
            // Mode 1 shows the mic-on message and any other mode the mic-off message.
            it?.getContentIfNotHandled()?.let { mode ->
                infoHud(if (mode == 1) R.string.mic_is_on else R.string.mic_is_off)
            }
        }

        // The role-play state, role list and mic flag arrive as one triple, the shape
        // updateRolePlayControls reads.
        combineLatest(
            rtmThreadModel.rolePlayMode,
            rtmThreadModel.currentRoles,
            rtmThreadModel.isOnMic
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            updateRolePlayControls(this, it)
        }

        // The voice controls are recomputed whenever the talking members or the audience status
        // change.
        combineLatest(
            rtmThreadModel.liveTalkingMembers,
            rtmThreadModel.liveAudienceStatus
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            updateVoiceControls(this, it)
        }

        // Chat, members, roles, role in use and sender all re-run the activity button update,
        // which in role play also redraws the head icons.
        combineLatest(
            chatViewModel.chat,
            rtmThreadModel.liveTalkingMembers,
            rtmThreadModel.currentRoles,
            rtmThreadModel.currentRoleInUse,
            sender
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            updateActivityButtons(it)
        }

        rtmThreadModel.currentRoleUntaken.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { untaken ->
                val hostVideoDisplayEnabled = chat.let { chat ->
                    chat?.hostUid == senderId && untaken
                }
                if (!hostVideoDisplayEnabled) alertNotice(R.string.party_role_play_removed_by_host, R.string.got)
            }
        }

        rtmThreadModel.currentRoleRemoved.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                alertNotice(R.string.party_role_deleted, R.string.got)
            }
        }

        rtmThreadModel.currentRoleUpdated.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                // An updated role asks for confirmation before its details open.
                shouldConfirmRoleUpdate(it)
            }
        }

        combineLatest(
                rtmThreadModel.freeTalkApplyCount,
                rtmThreadModel.rolePlayApplyCount
            ).distinctUntilChanged().debounce(200L)
            .safeObserver(viewLifecycleOwner) {
                updateApplyIndicator(it)
            }

        rtcClient.localMuteByAdmin.safeObserver(viewLifecycleOwner) {
            updateMicEnabled(it == true)
        }

        rtcClient.localMuteByPresenter.safeObserver(viewLifecycleOwner) {
            updateMicSelected(it == true)
        }

        binding.speakerButton.setOnClickListener {
            toggleSpeakerRoute(it)
        }
        rtcClient.audioRoute.safeObserver(viewLifecycleOwner) {
            updateSpeakerSelected(it)
        }

        // A free-talk invite opens the join prompt here, and a role-play invite opens the role
        // prompt below.
        rtmThreadModel.inviteToFreeTalk.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                shouldJoinLiveTalk(it)
            }
        }

        rtmThreadModel.inviteToRolePlay.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                shouldJoinRolePlay(it)
            }
        }

        // No helper takes this list: it holds users and is never fetched, while the one that reads
        // an apply list (updatePendingAccept) takes the server's players.
        applyListViewModel.result.safeObserver(viewLifecycleOwner) {
        }

        rtmThreadModel.acceptToRolePlay.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                // The event's pair is (message id, role); takeRoleWhenApproved takes the role
                // first.
                takeRoleWhenApproved(it.second, it.first)
            }
        }

        rtmThreadModel.remoteAcceptConfirmed.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The accepted free-talk flow runs in the view's lifecycle scope and is
                    // cancelled with the view.
                    handleFreeTalkAcceptedFlow()
                }
            }
        }

        combineLatest(
                chatViewModel.chat,
                rtmThreadModel.liveTalkingMembers
            ).distinctUntilChanged().debounce(20L)
            .safeObserver(viewLifecycleOwner) {
                updateVoiceInvite(it)
            }

        // toDiff delivers the previous and current role lists as a pair, the shape logTakenRoles
        // takes.
        rtmThreadModel.currentRoles.toDiff().safeObserver(viewLifecycleOwner) {
            logTakenRoles(it)
        }

        rtmThreadModel.currentEngineVendor.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            // With no vendor set, the banner is decided for VOLC.
            updateUnsupportService(it ?: EngineVendor.VOLC)
        }
    }
}

// Sizes listView to the space between the top of centerView and the parent's bottom input,
// less a fixed margin.
fun Fragment.observeStageMaxSize(view: View, listView: View, centerView: View) {
    val listTop = MutableLiveData<Int>()
    val footerTop = MutableLiveData<Int>()
    val screenHeight = view.context.screenDisplay().heightPixels
    // The bottom input is looked up in the parent fragment's view; without a parent view or that
    // input, footerTop is never set and the height is never applied.
    parentFragment?.view?.findViewById<ViewGroup>(R.id.bottom_input)?.let { bottomInput ->
        if (ViewCompat.isLaidOut(bottomInput) && !bottomInput.isLayoutRequested) {
            // footerTop is the screen height minus the input's height, where the input starts if
            // it sits at the screen bottom. Example: a 2000 px screen and a 120 px input give
            // 1880. Seeding it here covers an input laid out before this call.
            footerTop.setValue(screenHeight - bottomInput.height)
            Timber.d("stage height bottom laid ${footerTop.value}")
        }
        bottomInput.layoutChange { _, r, _ ->
            footerTop.setValue(screenHeight - r.height())
            Timber.d("stage height bottom ${footerTop.value}")
        }
    }
    centerView.layoutChange { v, _, _ ->
        listTop.setValue(v.topInWindow())
        Timber.d("stage height list ${listTop.value}")
    }
    // Example: footerTop 1880 and a centerView top of 400 give listView a height of 1480 minus
    // heightLimit. The combined pair is debounced by 200 ms so layout bursts resize once.
    val heightLimit = 50.px
    (listTop.combineLatest(footerTop).distinctUntilChanged().debounce(200)).safeObserver(
        viewLifecycleOwner
    ) {
        it.applyStageHeight(listView, heightLimit)
    }
}

/**
 * Does nothing until both top and bottom are known; footerView is the listView passed from
 * observeStageMaxSize.
 */
private fun Pair<Int?, Int?>.applyStageHeight(footerView: View, heightLimit: Int) {
    val top = first
    val bottom = second
    if (top == null || bottom == null) return
    val dis = bottom - top
    Timber.d("stage height $dis $top $bottom")
    footerView.updateLayoutParams<ViewGroup.LayoutParams> {
        height = (dis - heightLimit)
    }
}

