package com.zenlevo.mercury.ui.chat.detail

import E4ED3g8msXAmFlRCVaIbz2.y0SGlw6E0ptmdNw
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentChatroomBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.model.isScreeningRoom
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.paging.FragmentPagingAdapterDelegate
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatMessageViewModel
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.atMentionAll
import com.zenlevo.mercury.ui.chat.closePanelIfNeed
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.chat.view.AutoHideRecyclerView
import com.zenlevo.mercury.ui.common.ModerationAndAppealViewModel
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.mercury.ui.common.StateValueViewModel
import com.zenlevo.mercury.ui.common.TextEditViewModel
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.reaction.ReactionFlowViewContainer
import com.zenlevo.mercury.ui.reaction.reactionViewHolder
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragmentArgs
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWContainer
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurystyle.richtext.RichEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Chat room screen.
 */
class ChatroomFragment:
    FragmentWithTrackedWebSuite(),
    RecordingAction,
    StickerPickerAction,
    DiceAction,
    PollPanelActionReceiver,
    MatchRateCardReceiver,
    AtMentionActionReceiver,
    SubscribeAble,
    ThreadWrapper,
    MessageEventReceiver,
    ChatMenuAction ,
    AbstractChatroom,
    NSFWProvider,
    AtMentionEditorListener,
    JSChatMsgSender
{

    // Read once per fragment instance and then reused.
    override val senderId:Long by lazy {
        SenderIdCache.getSenderLongId()
    }

    // navArgs throws if the fragment has no arguments bundle, so every use of safeArgs needs the
    // arguments to be set.
    private val safeArgs: ChatroomFragmentArgs by navArgs()
    override val scrollToHeadEvent: yV26qKl1C1eJhZmIbEEHtYmT.sV1RIkGa21qifeMudG8HV6Z = scrollToHeadEventFlow()

    private var chatRoomStatus: ChatRoomStatus?= null
    override val chatroomVM: ChatroomViewModel by zenostViewModel {
        ChatroomViewModel(it,repoDep = repoDepComponent, args = safeArgs)
    }



    // where user move this chat to.
    private var moveTarget: ChatCategory? = null
    private val atMentionVM: AtMentionViewModel by activityViewModels()
    private val searchTermViewModel: SearchTermViewModel by activityViewModels()
    val moderationAndAppealViewModel: ModerationAndAppealViewModel by activityViewModels {
        ModerationAndAppealViewModel.Factory(AbstractSavedStateViewModelFactory(framework,null), repoDepComponent)
    }

    // Binding inflated lazily.
    private val binding : FragmentChatroomBinding by lazy {
        // Inflated with no parent, so root layout params from XML are not resolved against a
        // container. The first read of any binding-backed property triggers this inflation, which
        // needs the fragment's layoutInflater.
        FragmentChatroomBinding.bind(layoutInflater.inflate(R.layout.fragment_chatroom,null,false))
    }

    override val imePanelStateVM: SingleValueViewModel<ImePanel> by zenostViewModel {
        SingleValueViewModel(_handle,ImePanel.CLOSE)
    }

    private val poserViewModel by zenostViewModel {
        PollViewModel(_handle)
    }

    // The adapter takes senderId, threadId and characterId once, when it is built, so a chat that
    // loads later does not change the characterId it holds, which is then 0.
    override val adapter: PagingAdapter by zenostPagingAdapter(FragmentPagingAdapterDelegate::class) { handle ->
        ChatListAdapter(
            ChatMessageDiff,
            repoDepComponent,
            nsfwContainer,
            senderId,
            safeArgs.threadId,
            chatroomVM,this,imePanelStateVM,handle,AppLifecycleVMComponent.chatItemClickIntervalGetter(),characterId
        )
    }

    override val chatViewModel:ChatViewModel by zenostViewModel {
        // Passing binding.inputBox means building this view model also inflates the binding.
        ChatViewModel(it,paralinguisticsRepo,repoDepComponent,binding.inputBox)
    }

    // Editor text cache.
    override val textViewModel: TextEditViewModel by activityViewModels()

    private val inviteTokenStateVM by zenostViewModel {
        StateValueViewModel(inviteTokenRequester)
    }

    private val chatroomMoreVM: SingleValueViewModel<ChatMoreUIState> by  zenostViewModel {
        SingleValueViewModel(_handle, ChatMoreUIState()).also { vm ->
            vm.stateFlow.launchSubscribe(vm) loadToBinding@ {
                // Starting the transition before the visibility changes animates them together.
                TransitionManager.beginDelayedTransition(binding.content, TransitionFactory.ChatTopBarExtraFactory())
                // The split flag alone shows only the shared controller and splitter; the critical
                // and audio rows each follow their own flag.
                val uiStateHasExtra = it.uiHasTop || it.uiHasAudio || it.uiHasSplit
                binding.chatMoreController.visibility = if (uiStateHasExtra) View.VISIBLE else View.GONE
                binding.chatMoreSplitter.visibility = if (uiStateHasExtra) View.VISIBLE else View.GONE
                binding.chatMoreCritical.visibility = if (it.uiHasTop) View.VISIBLE else View.GONE
                binding.chatMoreAudio.visibility = if (it.uiHasAudio) View.VISIBLE else View.GONE
            }
        }
    }

    // Activity-scoped RTM view model store.
    override val rtmVMStore: RtmViewModelStore by  activityChainStore()
    override val rtmThreadModel: RtmThreadModel by zenostViewModel {
        val threadId = safeArgs.threadId
        // update the thread to latest
        rtmVMStore.rtmThreadStatViewModel().doOnUpdateChunk(threadId,UpdateThreadChunk())
        // Only a positive parentTs counts; zero or negative passes false.
        RtmThreadModel(it,repoDepComponent,threadId,safeArgs.parentTs>0)
    }
    private val viewModel: ChatMessageViewModel by chatMessageViewModels { dep: RepoDep, nsfw: NSFWContainer, vm: ChatroomLoadStateViewModel ->
        ChatMessageViewModel(dep, true, safeArgs.threadId, nsfwContainer = nsfw, loadStateVM = vm)
    }





    private var roomMessageFlowJob: Job?=null
    private var typingBubble: Job?=null
    private var currentScrollToEndMsgId = -1L

    // Falls back to 0 when the chat or its character is not loaded.
    val characterId:Long get() = chat?.character?.characterId?:0L

    // 获得聊天的名字
    val chatroomTitleStateVM: SingleValueViewModel<ChatroomHeaderUIState> by zenostViewModel {
        SingleValueViewModel(_handle, ChatroomHeaderUIState())
    }

    val stageVM by zenostWithedViewModel {
        ChatroomStageViewModel(it,deepLinkPath)
    }

    override val nsfwContainer by lazy {
        NSFWContainer(this)
    }
    private var stageType: Int? = null





    private var timeStampAdapter: RecyclerView.Adapter<*>?=null


    override val messageList: AutoHideRecyclerView
        get() = binding.messageList
    private var remindNewMsg: AutoHideGroup?=null

    override val newMessageIndicator: View
        get() = binding.newMessageIndicator
    private val activePanelButton by lazy { SingleValueViewModel<Int>(null) }

    override val animationViewList: List<ViewGroup>
        get() = listOf(binding.panelGroup, binding.content)

    override val rootView: ViewGroup
        get() = binding.root

    override fun clearInput() {
        // Clearing the editable after setText also empties the buffer the editor holds.
        inputBox.setText("")
        inputBox.editableText.clear()
    }


    override val inputBox: RichEditText
        get() = binding.inputBox


    override val sendButton: View
        get() = binding.sendButton


    override val threadId: Long
        get() = safeArgs.threadId

    override val telemetryId: String
        get() = safeArgs.threadId.toString()

    override val subscribeParentFragment: ChatroomFragment
        get() = this


    override val store: PrefStore by lazy {
        // The first read must happen while the fragment is attached, because requireContext throws
        // otherwise.
        PrefStore(requireContext())
    }

    val background: ImageView
        get() = binding.background

    private fun forwardSendShowCustomUI() {
    }

    fun scrollToHeadAndAsLatest(clear: Boolean) {
        // postValue delivers on a later main-thread pass, so observers may not see these flags yet
        // when scrollToTop runs.
        chatViewModel.asLatest.postValue(true)
        chatViewModel.needFreeze.postValue(false)
        scrollToTop(clear)
    }

    /**
     * 向上滚到
     */
    fun scrollToTop(clear: Boolean) {
        if (clear) {
            chatroomVM.clearTsDeeplink()
        }
        // Scrolling happens only when the list adapter is a ChatSnippetListAdapter with at least
        // one item; any other adapter or an empty list leaves the position unchanged.
        val adapter = messageList?.adapter as? ChatSnippetListAdapter
        if ((adapter?.itemCount ?: 0) > 0) {
            messageList?.scrollToPosition(0)
        }
    }



    private fun updateStageInfo(type:Int) {
        // Voice chat and role-play share StageFragment, and a screening room gets
        // ScreeningRoomFragment. Any other type removes whatever sits in stage_root.
        if(isVoiceChat(type) || isRolePlay(type)) {
            // The type check stops repeated calls with the same type from stacking another
            // StageFragment.
            if(childFragmentManager.findFragmentById(R.id.stage_root) !is StageFragment) {
                val voiceFragment = StageFragment().also {
                    it.arguments = StageFragmentArgs(safeArgs.threadId,type).toBundle()
                    childFragmentManager.commit {
                        add(R.id.stage_root, it)
                    }
                }
            }
        } else if (isScreeningRoom(type)) {
            if(childFragmentManager.findFragmentById(R.id.stage_root) !is ScreeningRoomFragment) {
                val voiceFragment = ScreeningRoomFragment().also {
                    it.arguments = ScreeningRoomFragmentArgs(safeArgs.threadId).toBundle()
                    childFragmentManager.commit {
                        add(R.id.stage_root, it)
                    }
                }
            }
        } else {
            val isVoiceStageAlive = childFragmentManager.findFragmentById(R.id.stage_root)
            if(isVoiceStageAlive!=null) {
                childFragmentManager.commit {
                    remove(isVoiceStageAlive)
                }
            }
        }
    }


    override fun handleBackPressed(): Boolean {
        // A true result from closePanelIfNeed means a panel was closed, so the back press is
        // consumed here and not passed up.
        return if (!closePanelIfNeed()) {
            super.handleBackPressed()
        } else {
            true
        }
    }

    val chatFragmentTipsVM by zenostWithedViewModel { ChatFragmentTipsViewModel(it, context) }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun autoStartVideo() {
        // All rows are rebound so video items can react.
        adapter.notifyDataSetChanged()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The list is refreshed on becoming visible again, so updates made while hidden are
            // shown.
            messageList?.notifyDatasetChangeWithoutAdapter()
        }
    }

    override fun onResume() {
        super.onResume()
        callWithRequestFlag(RequestFlag.FROM_FOREGROUND) {
            robotScript.resumeScriptIfPause()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when the status is exactly false; null or true leaves the script running.
        if (chatViewModel.robotScript.lastScriptStatus.value == false) {
            chatViewModel.robotScript.pauseScript()
        }
    }

    override fun onAddReaction(view: View,message: Message) {
        val messageId = message.messageId
        // The sheet opens at 60% height when half expanded.
        val bottomSheetOptions = BottomSheetOptions(halfExpandedRatio = 0.6f, isolateViewTouch = true)
        val args = StickerViewPagerFragmentArgs(type = 1, multiSelect = false).toBundle()
        promptNavBottomFragment(view,
            StickerViewPagerFragment::class,
                null,
                args,
            bottomSheetOptions,
            StickerViewPagerFragment.RESULT_TYPE,
                addReactionHandler(view, message, messageId)
            )
    }

    private suspend fun waitAndAnimateReaction(messageId: Long, stickerId: Long) {
        try {
            // Wait briefly before animating the reaction
            delay(100)
            // A missing holder or a non-container view means no animation runs.
            val container = reactionViewHolder(messageList, messageId, 7) as? ReactionFlowViewContainer
            container?.reactionFlowView?.bounceForStickerId(stickerId)
        } catch (e: Exception) {
            // Failures are logged and not rethrown.
            y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.w(e)
        }
    }

    override fun onClickAll(sender: View) {
        atMentionAll(
            inputText = inputBox,
            position = atMentionVM.position,
            searchTermViewModel = searchTermViewModel,
            visible = atMentionVM.visibility
        )
    }

}
