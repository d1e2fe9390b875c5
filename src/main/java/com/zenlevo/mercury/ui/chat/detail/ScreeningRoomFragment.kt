/*
 * Drives the screening-room screen, where a chat thread watches a shared video or music stream
 * together. LiveData from rtmThreadModel, chatViewModel, chatroomVM, infoHideViewModel and
 * rtcClient is observed in onViewCreated and passed to the apply/bind/update helpers, which set
 * view visibility, text and list contents. User input goes either straight to rtcClient (resume,
 * pause, seek, volume) or to the server through sendVideoControl and requireClient. A
 * once-a-second ticker keeps the speaking and connection state of member holders fresh.
 * isDraggingProgress and the thumbnail id ref are the shared state between observers, and
 * setupMemberList must run before renderItemLiveStatus can find any holders.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.navFadeInFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentScreeningRoomBinding
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.rtc.StreamSpec
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragmentArgs
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadRawMedia
import com.zenlevo.mercury.ui.common.view.loadResource
import kotlin.jvm.internal.Ref
import timber.log.Timber
import android.os.Bundle
import android.view.MotionEvent
import android.view.View.OnTouchListener
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.EngineVendor
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.LiveStreamRole
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.infoHud
import kotlin.math.roundToInt
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.CommonTextHolder
import android.graphics.Rect
import android.util.Size
import android.view.WindowManager
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Job
import kotlin.math.min
import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.core.view.isInvisible
import com.zenlevo.mercury.ui.common.view.NoSkipSeekBar
import com.zenlevo.mercury.ui.common.view.VolumeControlView
import com.zenlevo.mercury.utils.clickFlow
import com.zenlevo.mercury.utils.throttleFirst
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScreeningRoomFragment : RtcFragment(R.layout.fragment_screening_room), IRtcCanvasProvider {
    /**
     * Supplies the thread id used by the server calls and navigation arguments below, and backs
     * the threadId override.
     */
    internal val safeArgs: ScreeningRoomFragmentArgs by threadSafeArgs()

    /**
     * Valid only while the fragment has a view; canvasView checks view before touching it for that
     * reason.
     */
    private val binding: FragmentScreeningRoomBinding by viewBinding(FragmentScreeningRoomBinding::bind)

    /**
     * Fragment-scoped; its visibility flag is one input of the menu-visibility observer at the end
     * of onViewCreated.
     */
    private val infoHideViewModel: ScreenInfoHideViewModel by viewModels()

    /**
     * Set from onStartTrackingTouch until onStopTrackingTouch; while true, currentMoviePlay
     * emissions skip updateProgress so incoming playback progress does not move the bar under the
     * user's finger.
     */
    private var isDraggingProgress = false

    /**
     * Does nothing without a chat. Otherwise it joins the chat if needed, then confirms the free
     * talk on the server, with a spinner shown for the duration of the call.
     */
    private fun acceptInvite() {
        val chat = chat ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine may start after the view is gone, so the view is read again here
            // rather than captured.
            val view = view ?: return@launch
            autoJoinChatIfNeeded(view, chat)
            val spinner = showSpinner()
            // Failures go to handleError instead of propagating, and finally ends the spinner on
            // both success and failure.
            try {
                requireClient().confirmFreeTalk(safeArgs.threadId)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                spinner.end()
            }
        }
    }

    private fun didClickFullScreenButton(sender: View) {
        // Examples: 1080x1920 is portrait, so isLandscape is false; 1920x1080 gives true; an
        // unknown size (null) also gives true.
        val size = videoSize()
        // Anything but a known portrait video opens in landscape.
        val isPortrait = size != null && size.width <= size.height
        val isLandscape = !isPortrait
        val args = ScreeningRoomVideoPlayerFragmentArgs(threadId, isLandscape)
        // The result callback is empty, so nothing is done when the player screen returns.
        navFadeInFragment(
            sender,
            R.id.screeningRoomVideoPlayerFragment,
            args.toBundle(),
            ScreeningRoomVideoPlayerFragment.RESULT_TYPE
        ) { _, _ -> }
    }

    internal fun didClickPlayList(sender: View) {
        // Opens the play list as a bottom sheet capped at 0.69 of the screen height and expanded;
        // the result is handed back to the ManagePlayListFragment instance through
        // handlePlayListResult.
        promptNavBottomFragment(
            sender,
            ManagePlayListFragment::class,
            null,
            ManagePlayListFragmentArgs(safeArgs.threadId, true).toBundle(),
            BottomSheetOptions(
                maxHeightProportion = 0.69f,
                shouldExpand = true
            ),
            ManagePlayListFragment.RESULT_TYPE
        ) { fragment, result -> fragment.handlePlayListResult(result) }
    }

    private fun forceHideMenuView() {
        // The volume bar is told before the menu disappears, matching what the menu-visibility
        // observer does when it hides the menu.
        binding.volumeBar.notifyVolumeGone()
        binding.menuView.isGone = true
        binding.topView.isGone = true
    }

    // Emits once a second while collected.
    private val tickerFlow = flow {
        // The first Unit is emitted immediately and then one per second; the loop has no exit and
        // stops only when the collecting coroutine is cancelled at delay.
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }

    internal fun onExpandStageClick(view: View) {
        chatroomVM.expandStage()
    }

    internal fun onShrinkStageClick(view: View) {
        chatroomVM.shrinkStage()
    }

    internal fun onMiniStageClick(view: View) {
        // In any stage other than mini this click does nothing.
        if (chatroomVM.isMini()) {
            chatroomVM.expandStage()
        }
    }

    internal fun toggleScreenInfo(view: View) {
        // Without a current stream item the tap is ignored, so the menu cannot be toggled on an
        // empty stage.
        rtmThreadModel.currentStreamItem.value ?: return
        // A hidden menu is shown and a delayed hide is scheduled; a visible one is hidden through
        // the view model and forced gone at once, without waiting for the observer.
        if (!binding.menuView.isVisible) {
            infoHideViewModel.showScreenInfo()
            infoHideViewModel.debouncedHideScreenInfo()
        } else {
            infoHideViewModel.hideScreenInfo()
            forceHideMenuView()
        }
    }

    internal fun openActivitySettings(view: View) {
        // The second argument, 5, matches the activityType value this fragment reports.
        view.navPushFragment(
            R.id.chatroom_activity_settings,
            ActivitySettingsFragmentArgs(safeArgs.threadId, 5).toBundle()
        )
    }

    internal fun openChatroomPlayers(view: View) {
        // Passes the same 5 as openActivitySettings.
        view.navPushFragment(
            R.id.navigation_chatroom_players,
            ChatroomPlayersFragmentArgs(safeArgs.threadId, 5).toBundle()
        )
    }

    internal fun openManagePlayList(view: View) {
        // Unlike didClickPlayList, this pushes a full screen and omits the second argument.
        view.navPushFragment(
            R.id.navigation_manage_play_list,
            ManagePlayListFragmentArgs(safeArgs.threadId).toBundle()
        )
    }

    internal fun onPlayListClick(view: View) {
        didClickPlayList(view)
    }

    internal fun hideInfoDebounced(view: View) {
        infoHideViewModel.debouncedHideScreenInfo()
    }

    internal fun onInfoClick(view: View) {
        // In the mini stage a tap expands the stage instead of opening the info dialog; the dialog
        // cannot be dismissed by cancelling.
        if (chatroomVM.isMini()) {
            chatroomVM.expandStage()
        } else {
            NavBottomSheetDialogFragment.create(
                ChatroomActivityInfoDialog::class,
                ChatroomActivityInfoDialogArgs(safeArgs.threadId).toBundle()
            ).apply { isCancelable = false }.show(this)
        }
    }

    internal fun onShrinkClick(view: View) {
        chatroomVM.shrinkStage()
    }

    private fun applyStageHeight(stageHeight: Int?) {
        // Maps the stage size to view states: null and any value other than 1 take the non-mini
        // branch. Example with 2: content, top buttons and arrow show, displayMinimum and
        // displayExpand show, listView and displayShrink are gone.
        Timber.d("screenroom stage height $stageHeight")
        val stageMini = 1
        val stageExpand = 2
        val stageShrink = 3
        if (stageHeight == stageMini) {
            binding.content.isVisible = false
            binding.topExpand.isVisible = true
            binding.topButtons.isVisible = false
            binding.topView.setBackgroundResource(R.drawable.round_corner_black66_r8)
            binding.activityArrow.isVisible = false
            // Resource id 0 clears the background set by the other branch.
            binding.activityIndicator.setBackgroundResource(0)
        } else {
            binding.content.isVisible = true
            binding.topExpand.isVisible = false
            binding.topButtons.isVisible = true
            binding.topView.setBackgroundResource(0)
            binding.activityArrow.isVisible = true
            binding.activityIndicator.setBackgroundResource(R.drawable.background_chatroom_type_bg)
        }
        // The member grid is shown only in the shrink size.
        binding.listView.visibility = if (stageHeight == stageShrink) View.VISIBLE else View.GONE
        binding.displayMinimum.visibility =
            if (stageHeight == stageExpand) View.VISIBLE else View.GONE
        binding.displayExpand.visibility =
            if (stageHeight == stageExpand) View.VISIBLE else View.GONE
        binding.displayShrink.visibility =
            if (stageHeight == stageShrink) View.VISIBLE else View.GONE
    }

    /**
     * Receives the stage size paired with the talking members. Examples: (2, [a]) shows the list;
     * (3, [a]) hides it; (2, null) or (2, []) hides it.
     */
    private fun applyPlayerListVisibility(item: Pair<Int?, List<*>?>) {
        val statusStop = 3
        val status = item.first
        val players = item.second
        val visible = status != statusStop && players?.isNotEmpty() == true
        binding.playerList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyChatPrivileges(chat: Chat) {
        // In a DIRECT chat every participant gets the admin controls; in other chats only users
        // with privilege do.
        val isAdmin = chat.type == ChatType.DIRECT || chat.isUserPrivilege(senderId)
        binding.activityClose.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.activitySetting.visibility = if (isAdmin) View.VISIBLE else View.GONE
        // The apply counter depends only on the chat type, never on privilege.
        binding.applyCountParent.visibility = if (chat.type == ChatType.DIRECT) View.GONE else View.VISIBLE
        binding.addNewVideo.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.volumeBar.visibility = if (isAdmin) View.VISIBLE else View.GONE
        // controlView is also set by the currentPlayingInfo/chat observer, which checks privilege
        // alone; whichever of the two observers runs last decides it.
        binding.controlView.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.progressSeek.visibility = if (isAdmin) View.VISIBLE else View.GONE
    }

    private fun applyApplyCount(count: Int?) {
        // A null count is shown as 0, and the badge is hidden for 0 or less.
        val count = count ?: 0
        binding.applyIndicator.text = "$count"
        binding.applyIndicator.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun bindStreamSpec(spec: StreamSpec?) {
        // No stream: the empty view replaces the player and the labels reset to the placeholders.
        if (spec == null) {
            binding.emptyView.isVisible = true
            binding.playerView.isVisible = false
            binding.progressIndicator.isVisible = false
            binding.videoName.text = null
            binding.videoName.isSelected = false
            binding.videoDuration.text = "00:00"
        } else {
            binding.emptyView.isVisible = false
            binding.playerView.isVisible = true
            binding.progressIndicator.isVisible = true
            binding.videoName.isSelected = true
            binding.videoName.text = spec.playItem.playSourceTitle
            // A null duration is formatted as 0; the slash prefix makes this read as the second
            // half of the progress label.
            binding.videoDuration.text =
                "/ ${TimeUtil.formatDuration(spec.playItem.duration ?: 0L, requireContext())}"
        }
    }

    // Reloads the thumbnail only when the playing item changes.
    private fun bindThumbnail(imgUri: Ref.ObjectRef<Long?>, spec: StreamSpec?) {
        // Compares item ids, not specs, so repeated emissions for the same item do nothing.
        // Example: ids null, 42, 42 load once; a first null emission also does nothing because the
        // ref starts null.
        if (imgUri.element != spec?.playItem?.itemId) {
            imgUri.element = spec?.playItem?.itemId
            if (spec == null) {
                binding.thumbView.setImageDrawable(null)
                binding.musicView.setImageDrawable(null)
            } else if (spec.isMusic && spec.playItem.thumbnail == null) {
                binding.musicView.loadRawMedia(R.raw.musiccover)
                binding.thumbView.loadResource(R.drawable.musiccover_static)
            } else if (spec.playItem.isObjectDisabled) {
                binding.thumbView.setImageDrawable(null)
            } else {
                binding.thumbView.loadMedia(spec.playItem.thumbnail)
            }
            // The thumbnail is made visible again on each item change; the playing-info observer
            // hides it once a non-music stream starts playing.
            binding.thumbView.isVisible = true
        }
    }

    private fun bindErrorState(item: Pair<LocalNowPlayingInfo?, Long?>) {
        // The pair holds the playing info and the skip time left, already converted to Long by the
        // caller.
        val error = item.first?.error
        val errorCode = item.second
        if (error != null) {
            // The skip time left is passed to localizedMessage as the error code.
            binding.errorContent.text = error.localizedMessage(requireContext(), errorCode)
            binding.errorContent.isVisible = true
            binding.errorTitle.isVisible = true

            // Each emission carrying an error launches a new check; the returned Job is not kept,
            // so several checks can be pending at once.
            tickToCheck(item.first?.itemId, errorCode)
        } else {
            binding.errorContent.isVisible = false
            binding.errorTitle.isVisible = false
        }
    }

    /**
     * Returns the surface view's parent when it is a FrameLayout, otherwise null.
     */
    fun getCanvasContainer() = binding.surfaceView.parent as? FrameLayout

    internal fun onQuitAsVoiceChatPresenterClick(fragment: ScreeningRoomFragment, view: View) {
        // Acts on the fragment passed in rather than on the receiver.
        fragment.didClickQuitAsVoiceChatPresenter(view)
    }

    internal fun sendVideoControl(itemId: Long, message: Int) {
        // The spinner is shown synchronously before the coroutine starts, so it appears even if
        // the launch is delayed.
        val delay = showSpinner()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val client = requireClient()
                // The control message carries the caller's message type and refers to the item by
                // id; failures go to handleError and finally ends the spinner.
                client.sendControl(safeArgs.threadId, RtmMessage(
                    type = message,
                    ref = RtmMessage.Ref(itemId = itemId)
                ))
            } catch (e: Exception) {
                handleError(e)
            } finally {
                delay.end()
            }
        }
    }

    internal fun onFullScreenButtonClick(fragment: ScreeningRoomFragment, view: View) {
        // Acts on the fragment passed in rather than on the receiver.
        fragment.didClickFullScreenButton(view)
    }

    private fun setupMemberList() {
        val presenterListAdapter = ManualListAdapter(viewLifecycleOwner)
        val streamerListAdapter = ManualListAdapter(viewLifecycleOwner)
        val memberListAdapter = ManualListAdapter(viewLifecycleOwner)
        // Order is presenters, then memberListAdapter (recent visitors), then streamerListAdapter
        // (all members); the span lookup below walks them in this same order.
        val adapter = ConcatAdapter(presenterListAdapter, memberListAdapter, streamerListAdapter)

        binding.listView.apply {
            this.adapter = adapter
            // The grid has 4 columns, which is the span returned for full-width rows below.
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Text rows fill the whole line, every other item takes one cell.
                override fun getSpanSize(position: Int): Int {
                    // Walks the adapters subtracting counts until the position falls inside one.
                    // Example: presenter count 3, member count 5, position 4 gives offset 1 in the
                    // member adapter.
                    var offset = position
                    for (listAdapter in arrayOf(presenterListAdapter, memberListAdapter, streamerListAdapter)) {
                        val count = listAdapter.itemCount
                        if (offset < count) {
                            // Only a CommonTextHolder takes all 4 columns; any other holder takes
                            // one.
                            return if (listAdapter.currentItemHolders.getOrNull(offset) is CommonTextHolder) 4 else 1
                        }
                        offset -= count
                    }
                    // Positions past the last adapter fall back to one cell.
                    return 1
                }
            }
            layoutManager = gridLayoutManager
        }

        // distinctUntilChanged skips rebuilding the presenter section for an equal member list.
        rtmThreadModel.liveTalkingMembers.distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) { members ->
                if (members.isNullOrEmpty()) {
                    // An empty or null member list shows a single placeholder text row, and the
                    // early return skips the live-status refresh.
                    presenterListAdapter.updateItemHolders(
                        listOf(CommonTextHolder(getString(R.string.no_speaker_yet), 90.0f))
                    )
                    return@safeObserver
                }

                val hostId = chat?.hostUid
                // includingPresent is false only when the chat's type is 1, and true while the
                // chat is unknown.
                val includingPresent = chat?.let { it.type != 1 } ?: true

                // sortedBy is stable, so members with the same rank keep their order. Example: [C,
                // host, me] becomes [host, me, C]; if the sender is the host, the host branch
                // matches first.
                val holders = members
                    .sortedBy { member ->
                        // Host first, then the local user, then everyone else.
                        when (member.user.uid) {
                            hostId -> 0
                            senderId -> 1
                            else -> 2
                        }
                    }
                    .map { member ->
                        val user = member.user
                        // Level stays null while the chat is unknown.
                        val level = chat?.let {
                            it.getUserLevelCompatByRepoDep(user.uid, this.getRepoDep())
                        }
                        // The local user's holder shares rtcClient's mute LiveData, so it follows
                        // later mute changes; remote holders get snapshot values that
                        // renderItemLiveStatus refreshes.
                        if (user.uid == (this.senderId)) {
                            FreeTalkItemHolder(
                                user,
                                level,
                                includingPresent,
                                0,
                                true,
                                rtcClient.localMuteByAdmin,
                                rtcClient.localMuteByPresenter,
                                member
                            ).apply {
                                // ownerId is what renderItemLiveStatus uses to tell the local user
                                // from remote members.
                                ownerId.value = member.user.uid
                                agoraId.value = member.agoraUid
                            }
                        } else {
                            FreeTalkItemHolder(
                                user,
                                level,
                                includingPresent,
                                0,
                                true,
                                MutableLiveData(member.isMute),
                                MutableLiveData(false),
                                member
                            ).apply {
                                ownerId.value = member.user.uid
                                agoraId.value = member.agoraUid
                            }
                        }
                    }

                presenterListAdapter.updateItemHolders(holders)
                renderItemLiveStatus()
            }

        (combineLatest(chatViewModel.chat, latestVisitorViewModel.result)).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) {
                updateRecentVisitors(memberListAdapter, it)
            }

        (combineLatest(chatViewModel.chat, membersPreviewViewModel.result)).distinctUntilChanged()
            .debounce(200)
            .safeObserver(viewLifecycleOwner) {
                updateAllMembers(streamerListAdapter, it)
            }
    }

    private fun renderItemLiveStatus() {
        // Takes only the first ConcatAdapter child, the presenter adapter; before setupMemberList
        // assigns the adapter the casts give null and nothing is refreshed.
        val firstAdapter = (binding.listView.adapter as? ConcatAdapter)
            ?.adapters
            ?.firstOrNull() as? ManualListAdapter
        val itemHolders = firstAdapter?.currentItemHolders ?: emptyList()

        // Only holders that are KeepRefreshable are touched; the visitor and member sections are
        // not refreshed here.
        itemHolders
            .filterIsInstance<KeepRefreshable>()
            .forEach { holder ->
                val uid = holder.ownerId.value
                // The local user reads its own speaking and connection state; all other holders
                // are refreshed from the remote state for that member.
                if (uid != null && this.senderId == uid.toLong()) {
                    holder.isSpeaking.value = rtcClient.isLocalSpeaking()
                    holder.agoraStatus.value = rtcClient.localConnectionStatus
                } else {
                    holder.mutedBySelf.value = rtcClient.isRemoteVoiceMuted(holder.member)
                    holder.isSpeaking.value = rtcClient.isRemoteSpeaking(holder.member)
                    // A member muted by host or self is reported as status 1 whatever the client
                    // says; example: mutedByHost true gives 1 even for a connected member.
                    holder.agoraStatus.value =
                        if (holder.mutedByHost.value == true || holder.mutedBySelf.value == true) 1 else rtcClient.getRemoteVoiceStatus(
                            holder.member
                        )
                }
            }
    }

    // Lists the recent visitors below a section header, unless the chat is of type 1.
    private fun updateRecentVisitors(adapter: ManualListAdapter, chatItem: Pair<Chat?, ListPayload<User>?>) {
        val list = ArrayList<ListItemHolder>()
        val chat = chatItem.first
        // A null chat still builds the list, unlike updateAllMembers; only a DIRECT chat skips it.
        if (chat == null || chat.type != ChatType.DIRECT) {
            val payload = chatItem.second
            if (payload != null && !payload.list.isNullOrEmpty()) {
                list.add(DividerLineHolder())
                val title = getString(R.string.recent_visitors)
                // The negative left inset pulls the header left; the same padding is used by
                // updateAllMembers.
                val padding = Rect(dipToPx(-10f), dipToPx(6f), 0, dipToPx(6f))
                list.add(TableSectionHeaderHolder(title, padding = padding))
                list.addAll(payload.list?.map { user ->
                    val member = TalkingMember(user, false, null, null)
                    val level = chat?.getUserLevelCompatByRepoDep(user.uid, getRepoDep())
                    FreeTalkItemHolder(user, level, true, 0, true, MutableLiveData(false), MutableLiveData(false), member)
                } ?: emptyList())
            }
        }
        // Replaced even when empty, so a DIRECT chat or an empty payload clears stale visitors.
        adapter.updateItemHolders(list.toList())
    }

    // Lists all members of the chat below a section header; nothing is updated while the chat is unknown.
    private fun updateAllMembers(adapter: ManualListAdapter, chatItem: Pair<Chat?, ListPayload<User>?>) {
        val chat = chatItem.first ?: return
        val list = ArrayList<ListItemHolder>()
        // A DIRECT chat or an empty payload leaves an empty list, which clears the section.
        if (chat.type != ChatType.DIRECT) {
            val payload = chatItem.second
            if (payload != null && !payload.list.isNullOrEmpty()) {
                list.add(DividerLineHolder())
                // The chat chooses between the two title strings.
                val title = getString(
                    chat.specialStringForParty(
                        R.string.all_members_in_live_chat,
                        R.string.party_on_all_members_in_this_party
                    )
                )
                val padding = Rect(dipToPx(-10f), dipToPx(6f), 0, dipToPx(6f))
                list.add(TableSectionHeaderHolder(title, padding = padding))
                list.addAll(payload.list?.map { user ->
                    val member = TalkingMember(user, false, null, null)
                    val level: Int? = chat.getUserLevelCompatByRepoDep(user.uid, getRepoDep())
                    FreeTalkItemHolder(user, level, true, 0, true, MutableLiveData(false), MutableLiveData(false), member)
                } ?: emptyList())
            }
        }
        adapter.updateItemHolders(list.toList())
    }

    private fun shouldJoinLiveTalk(host: User?) {
        // A missing host is shown with "-" as the nickname.
        val desp = getString(R.string.screening_room_invite_screening_room, host?.nickname ?: "-")
        promptVoiceChatInviteDialog(host, desp) { agree ->
            if (agree) {
                // Only an agreement leads to the server confirmation; declining does nothing.
                acceptInvite()
            }
        }
    }

    // After a second, the error is hidden once another item plays or the skip countdown is over
    // (or unknown); otherwise it stays until the next error emission.
    private fun tickToCheck(itemId: Long?, skipTimeLeft: Long?): Job = viewLifecycleOwner.lifecycleScope.launch {
        // The job runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // within that second.
        delay(1000L)
        // Example: an error for item 7 with 5 left stays visible if item 7 is still current; it is
        // hidden if item 8 is now current or the skip time was 0 or null.
        if (rtmThreadModel.currentPlayingInfo.value?.itemId != itemId || (skipTimeLeft ?: 0L) <= 0L) {
            binding.errorTitle.isVisible = false
            binding.errorContent.isVisible = false
        }
    }

    private fun updateProgress(elapsed: Long, duration: Long) {
        binding.videoProgress.text = TimeUtil.formatDuration(elapsed, requireContext())
        // Progress is on a 0–10000 scale, the same scale the seek listener divides by. Example:
        // 30000 of 120000 gives 2500. The zero check avoids a float division by zero, which would
        // give NaN or Infinity.
        val relativeProgress = if (duration == 0L) 0 else (elapsed.toFloat() / duration * 10000).toInt()
        binding.progressSeek.progress = relativeProgress
        binding.progressIndicator.progress = relativeProgress
    }

    /**
     * Refreshes the player-list holders each tick when the stage is not max.
     */
    private fun updateTalkingMemberStatus(list: List<LiveTalkingMemberHolder>) {

        list.forEach {
            if (it.member.user.uid == senderId) {
                it.isSpeaking.value = rtcClient.isLocalSpeaking()
                it.connectionStatus.value = rtcClient.localConnectionStatus
            } else {
                // For remote members the admin mute is re-read from the member snapshot, and the
                // presenter mute comes from the client.
                it.muteByAdmin.value = it.member.isMute
                it.muteByPresenter.value = rtcClient.isRemoteVoiceMuted(it.member)
                it.isSpeaking.value = rtcClient.isRemoteSpeaking(it.member)
                it.connectionStatus.value = rtcClient.getRemoteVoiceStatus(it.member)
            }
        }
    }

    private fun videoSize(): Size? {
        // Used by the full-screen button to choose the orientation.
        val spec = rtcClient.channelSpec.value
        val streamSpecSize = spec?.streamSpec?.playItem?.let { it.takeIf { it.width > 0 && it.height > 0 }?.let { Size(it.width, it.height) } }
        val clientReportedSize = rtcClient.videoSize.takeIf { it.width > 0 && it.height > 0 }
        val mediaSize = spec?.streamSpec?.playItem?.let { it.thumbnail }?.takeIf { it.width > 0 && it.height > 0 }.let { it?.run { Size(width, height) } }
        // Sources in priority order, each used only when both sides are positive: play item size,
        // then the size reported by the client, then the thumbnail size. Example: play item 0x0
        // and client 1280x720 gives 1280x720; null when none qualify.
        return streamSpecSize ?: clientReportedSize ?: mediaSize
    }

    fun didClickMember(view: View, itemHolder: LiveTalkingMemberHolder) {
        // Same flow as onUserItemClick, but for player-list holders: the user is put into the
        // object pool, then the name card opens for that uid.
        requireObjectPool().update(User::class, itemHolder.member.user, false)
        NavBottomSheetDialogFragment.create(
            ChatNameCardFragment::class,
            ChatNameCardFragmentArgs(safeArgs.threadId, itemHolder.member.user.uid).toBundle(),
            disableSlide = true,
        ).show(this)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on only while resumed; onPause clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach() {
        super.onDetach()
        // Puts the stage size back when the fragment detaches, so this screen's size changes do
        // not persist.
        chatroomVM.restoreStageSize()
    }

    override val threadId: Long
        get() = safeArgs.threadId

    override val canvasView: View?
        get() = if (view == null) null else binding.surfaceView

    fun onUserItemClick(view: View, itemHolder: FreeTalkItemHolder) {
        // The user is put into the object pool before the name card for that uid is opened.
        requireObjectPool().update(User::class, itemHolder.member.user, false)
        NavBottomSheetDialogFragment.create(
            ChatNameCardFragment::class,
            ChatNameCardFragmentArgs(safeArgs.threadId, itemHolder.member.user.uid).toBundle(),
            disableSlide = true,
        ).show(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the canvas provider for the thread, tied to the view
        // lifecycle, before any view wiring.
        rtcClient.setCanvasProvider(safeArgs.threadId, this, viewLifecycleOwner)
        // The small activity icon is loaded from a raw resource through Glide.
        Glide.with(requireContext())
            .load(R.raw.ic_screening_room_small)
            .into(binding.activityIcon)
        val listView = binding.listView
        val centerView = binding.centerView
        // The stage sizing is driven from the root, list and center views.
        this.observeStageMaxSize(view, listView, centerView)
        // These controls share one listener class with this fragment, distinguished only by the
        // integer passed alongside it.
        binding.topExpand.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 0
            )
        )
        binding.displayMinimum.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 9
            )
        )

        binding.displayShrink.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 11
            )
        )
        binding.displayExpand.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 12
            )
        )
        binding.activityClose.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 13
            )
        )
        binding.freeTalkApply.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 14
            )
        )
        binding.freeTalkCancelApply.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 15
            )
        )
        binding.freeTalkMic.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 16
            )
        )
        binding.freeTalkQuit.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 17
            )
        )
        binding.fullScreen.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 18
            )
        )
        binding.topView.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 1
            )
        )
        binding.screenView.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 2
            )
        )
        binding.activitySetting.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 3
            )
        )
        binding.stageMessage.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 4
            )
        )
        binding.addNewVideo.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 5
            )
        )
        binding.activityIndicator.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 6
            )
        )
        binding.playList.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 7
            )
        )

        // throttleFirst(500) drops repeated taps inside the window. Only the user who owns the
        // current play item may act: a paused item (state 2) is resumed locally, and in any other
        // state a control message is sent to the server.
        binding.playButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            if (playItem != null && playItem.uid == senderId) {
                val playingInfo = rtmThreadModel.currentPlayingInfo.value as LocalNowPlayingInfo?
                if (playingInfo != null && playingInfo.state == 2) {
                    rtcClient.resumePlayer(playItem.itemId)
                } else {
                    sendVideoControl(playItem.itemId, 217)
                }
            } else {
                infoHud(R.string.screening_room_unauthorized_action)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only the item owner can pause, and only while the item is playing (state 1); in other
        // states the tap does nothing.
        binding.pauseButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            if (playItem != null && playItem.uid == senderId) {
                val playingInfo = rtmThreadModel.currentPlayingInfo.value as LocalNowPlayingInfo?
                if (playingInfo != null && playingInfo.state == 1) {
                    rtcClient.pausePlayer(playItem.itemId)
                }
            } else {
                infoHud(R.string.screening_room_unauthorized_action)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Next and previous require chat privilege rather than item ownership, and an unprivileged
        // tap is ignored without a HUD.
        binding.nextButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            if (playItem != null && chat?.isUserPrivilege(senderId) == true) {
                sendVideoControl(playItem.itemId, 219)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.prevButton.clickFlow().throttleFirst(500).onEach {
            infoHideViewModel.debouncedHideScreenInfo()
            val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
            val playItem = streamSpec?.playItem
            if (playItem != null && chat?.isUserPrivilege(senderId) == true) {
                sendVideoControl(playItem.itemId, 220)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Returning true blocks the seek gesture: the item owner may seek, and everyone else gets
        // the unauthorized HUD.
        binding.progressSeek.setInterceptor(object : NoSkipSeekBar.NoSkipSeekBarInterceptor {
            override fun intercept(): Boolean {
                val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                val playItem = streamSpec?.playItem
                return if (playItem != null && playItem.uid == senderId) {
                    false
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                    true
                }
            }
        })
        binding.progressSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // Only drags are handled here. The 0–10000 position is mapped back to time for the
                // labels: 2500 of 120000 gives 30000. No seek happens until the finger lifts.
                if (fromUser) {
                    infoHideViewModel.debouncedHideScreenInfo()
                    binding.progressIndicator.setProgress(progress)
                    val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                    streamSpec?.playItem?.let { playItem ->
                        updateProgress(
                            (progress / 10_000.0f * (playItem.duration ?: 0)).toLong(),
                            playItem.duration ?: 0
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDraggingProgress = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The flag is cleared before seeking so the next playback progress can update the
                // bar again; a null seekBar counts as position 0.
                isDraggingProgress = false
                val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                val playItem = streamSpec?.playItem
                if (playItem != null) {
                    val progress = seekBar?.progress ?: 0
                    val seekProgress =
                        (progress / 10_000.0f * (playItem.duration ?: 0).toFloat()).toLong()
                    rtcClient.seekPlayerTo(playItem.itemId, seekProgress)
                    updateProgress(seekProgress, playItem.duration ?: 0)
                }
            }
        })

        // The bar starts from the client's volume; playing-info emissions overwrite it later when
        // they carry a volume.
        binding.volumeBar.setVolume(rtcClient.volume)
        binding.volumeBar.buttonClickListener = ScreenInfoLightOffClickListener(this, 8)
        binding.volumeBar.addVolumeChangeListener(object : VolumeControlView.VolumeChangeListener {
            override fun onChange(percent: Double, fromUser: Boolean) {
                // Only user changes reach the client, so programmatic setVolume calls do not loop
                // back.
                if (fromUser) {
                    rtcClient.setVolume(percent)
                    infoHideViewModel.debouncedHideScreenInfo()
                }
            }

            override fun onStart(percent: Double): Boolean {
                val streamSpec = rtmThreadModel.currentStreamItem.value as StreamSpec?
                val playItem = streamSpec?.playItem
                // Returning true lets the item owner start dragging; others get the HUD and the
                // drag is refused.
                return if (playItem != null && playItem.uid == senderId) {
                    true
                } else {
                    infoHud(R.string.screening_room_unauthorized_action)
                    false
                }
            }

            override fun onStop() {}
        })

        chatroomVM.currentSize.safeObserver(viewLifecycleOwner) { size ->
            applyStageHeight(size)
        }
        // Stage size and talking members together decide whether the player list shows. In Max
        // size, the item live status is also re-rendered.
        chatroomVM.currentSize.combineLatest(rtmThreadModel.liveTalkingMembers)
            .safeObserver(viewLifecycleOwner) { data ->
                applyPlayerListVisibility(data)
                if (chatroomVM.isMax()) renderItemLiveStatus()
            }

        chatViewModel.chat.safeObserver(viewLifecycleOwner) { data ->
            data?.let { applyChatPrivileges(it) }
        }
        rtmThreadModel.freeTalkApplyCount.safeObserver(viewLifecycleOwner) {
            applyApplyCount(it)
        }

        rtmThreadModel.currentStreamItem.safeObserver(viewLifecycleOwner) {
            bindStreamSpec(it)
        }

        // Remembers the last item id across emissions so the thumbnail is loaded only when the
        // playing item actually changes.
        val imgUri = Ref.ObjectRef<Long?>()
        rtmThreadModel.currentStreamItem.safeObserver(viewLifecycleOwner) {
            bindThumbnail(imgUri, it)
        }

        // The skip time left is converted to Long for bindErrorState.
        rtmThreadModel.currentPlayingInfo.combineLatest(rtmThreadModel.currentSkipTimeLeft)
            .safeObserver(viewLifecycleOwner) { data ->
                bindErrorState(Pair(data.first, data.second?.toLong()))
            }
        rtmThreadModel.currentPlayingInfo.combineLatest(chatViewModel.chat)
            .safeObserver(viewLifecycleOwner) {
                // 1. show player control view or not
                val playingInfo = it.first
                val playState = playingInfo?.state
                val playError = playingInfo?.error
                // A null chat counts as not a presenter.
                val isPresenter = it.second?.isUserPrivilege(senderId) == true
                val isMusicStream = rtmThreadModel.currentStreamItem.value?.isMusic == true

                if(isPresenter) {
                    binding.controlView.isVisible = true
                    binding.viewerWaiting.isVisible = false
                } else {
                    binding.controlView.isVisible = false
                    // viewerWaiting shows only if there is no error and
                    // 1) still no player-state synced from player thread, or
                    // 2) the player is paused for viewers
                    binding.viewerWaiting.isVisible = playError == null && (playingInfo == null || playingInfo.isPausedForViewer)
                }
                // 3. change video play state
                // 3.1 change play and pause button state (1: playing, 2: paused)
                when (playState) {
                    // While playing, the pause button is hidden during buffering and the screen
                    // info is scheduled to hide.
                    1 -> {
                        binding.playButton.isVisible = false
                        binding.pauseButton.isVisible = !(playingInfo?.isBuffering == true)
                        binding.progressSeek.isEnabled = true
                        infoHideViewModel.delayHideScreenInfo()
                    }
                    2 -> {
                        binding.playButton.isVisible = true
                        binding.pauseButton.isVisible = false
                        binding.progressSeek.isEnabled = true
                    }
                    else -> {
                        // Any other state, including no info, hides pause, disables seeking and
                        // hides play while preparing.
                        binding.playButton.isVisible = !(playingInfo?.isPreparing == true)
                        binding.pauseButton.isVisible = false
                        binding.progressSeek.isEnabled = false
                    }
                }
                // 3.2 show the music view while a music stream without thumbnail is playing
                binding.musicView.isVisible = isMusicStream && playState == 1 && rtmThreadModel.currentStreamItem.value?.playItem?.thumbnail == null

                // 4, change volume bar
                val currentVolume = playingInfo?.volume
                // Without a volume in the playing info, the bar keeps its current value.
                if (currentVolume != null) {
                    binding.volumeBar.setVolume(currentVolume.toDouble())
                }
                // 5, loading indicator display
                val isLoading = playingInfo?.run {
                    // Buffering or preparing shows the loading indicator; no info counts as not
                    // loading.
                    isBuffering || isPreparing
                } ?: false
                binding.loadingIndicator.setVisibleOrInvisible(isLoading)

                // when a stream that is not a music stream plays,
                // set thumbView visibility GONE at once
                if (playingInfo?.state == 1 && !isMusicStream) {
                    // Only here is the thumbnail hidden; bindThumbnail shows it again when the
                    // item changes.
                    binding.thumbView.isGone = true
                }
            }

        rtmThreadModel.currentMoviePlay.safeObserver(viewLifecycleOwner) { play ->
            if (!isDraggingProgress) {
                // Skipped while the user drags, so playback updates do not override the drag; a
                // null play resets the progress to 0.
                updateProgress(play?.progress ?: 0, play?.duration ?: 0)
            }
        }

        rtmThreadModel.liveTalkingMembers.combineLatest(rtmThreadModel.liveAudienceStatus)
            .safeObserver(viewLifecycleOwner) {
                // The role decides between the audience apply controls and the presenter controls;
                // apply and cancel-apply are mutually exclusive on PendingAccept.
                val role = rtmThreadModel.currentLiveStreamRole(senderId)
                binding.voiceApplyContainer.isVisible = role == LiveStreamRole.Audience
                binding.voicePresenterContainer.isVisible = role == LiveStreamRole.Presenter
                binding.freeTalkApply.isVisible = it.second != LiveAudienceStatus.PendingAccept
                binding.freeTalkCancelApply.isVisible = it.second == LiveAudienceStatus.PendingAccept
            }

        binding.speakerButton.setOnClickListener(
            ScreenInfoLightOffClickListener(
                this, 10
            )
        )
        rtcClient.audioRoute.safeObserver(viewLifecycleOwner) {
            // To tell user now use speaker-phone or not, easily to know the
            // UI changes when audio route change
            binding.speakerImageView.isSelected = it == 0
        }
        rtcClient.localMuteByAdmin.safeObserver(viewLifecycleOwner) { mute ->
            binding.freeTalkMic.isEnabled = mute != true
        }
        rtcClient.localMuteByPresenter.safeObserver(viewLifecycleOwner) { mute ->
            binding.freeTalkMic.isSelected = mute == true
        }

        // A separate adapter for playerList, independent of the three used by listView.
        val adapter = ManualListAdapter(viewLifecycleOwner)
        binding.playerList.adapter = adapter
        rtmThreadModel.liveTalkingMembers.safeObserver(viewLifecycleOwner) { members ->
            val enableWithdrawPresenter = chat?.type != ChatType.DIRECT
            // The current user comes first. A null member list shows an empty list.
            adapter.updateItemHolders(members?.sortedBy {
                // current user first
                it.user.uid != senderId
            }?.map {
                // The level falls back to 1 when the chat or its lookup gives null.
                val userLevel = chat?.getUserLevelCompatByRepoDep(it.user.uid, repoDep) ?: 1
                if (it.user.uid == senderId) {
                    LiveTalkingMemberHolder(it, userLevel, true, enableWithdrawPresenter,
                        rtcClient.localMuteByAdmin, rtcClient.localMuteByPresenter)
                } else {
                    LiveTalkingMemberHolder(it, userLevel, true, enableWithdrawPresenter,
                        MutableLiveData(it.isMute), MutableLiveData(rtcClient.isRemoteVoiceMuted(it)))
                }
            } ?: listOf())
        }
        // On every tick: refresh the stage in max size, otherwise the talking member holders
        tickerFlow.onEach {
            // Each tick refreshes the presenter section in the max size, and otherwise the
            // player-list holders.
            if (chatroomVM.isMax()) {
                renderItemLiveStatus()
            } else {
                // This adapter is only given LiveTalkingMemberHolder items by the updateItemHolders
                // call above, which is what the cast relies on.
                @Suppress("UNCHECKED_CAST")
                updateTalkingMemberStatus(adapter.currentItemHolders as List<LiveTalkingMemberHolder>)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        rtmThreadModel.remoteAcceptConfirmed.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                viewLifecycleOwner.lifecycleScope.launch { handleFreeTalkAccepted() }
            }
        }

        rtmThreadModel.inviteToFreeTalk.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                shouldJoinLiveTalk(it)
            }
        }

        infoHideViewModel.visibility.combineLatest(
            chatroomVM.currentSize,
            rtmThreadModel.currentStreamItem,
            rtmThreadModel.currentPlayingInfo
        ).safeObserver(viewLifecycleOwner) {
                // The menu shows when the flag is set; with no stream it hides; otherwise it shows
                // unless playing. Example: flag false, stream present, state 2 shows it; state 1
                // hides it and the volume bar is notified.
                val showMenu =
                    when {
                        it.first == true -> true
                        it.third == null -> false
                        else -> it.forth?.state != 1
                    }
                if (!showMenu) {
                    binding.volumeBar.notifyVolumeGone()
                }
                binding.menuView.isVisible = showMenu
                // The top bar also stays up with no stream or in size 1.
                binding.topView.isVisible = showMenu || it.third == null || it.second == 1
            }

        rtmThreadModel.currentEngineVendor.safeObserver(viewLifecycleOwner) {
            // The banner shows whenever the vendor of the room's engine is unavailable.
            it?.let { vendor -> binding.unsupportService.isVisible = !EngineVendor.isVendorAvailable(vendor) }
        }

        // Run last; it assigns the listView adapter that renderItemLiveStatus reads.
        setupMemberList()
    }

    override val activityType: Int get() = 5
}
