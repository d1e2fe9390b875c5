package com.zenlevo.mercury.ui.chat.detail

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.utils.childViewBinding
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.activityViewModels
import com.zenlevo.hermes.viewmodel.constructKeyedVM
import com.zenlevo.hermes.viewmodel.constructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatroomFragmentHeaderBinding
import com.zenlevo.mercury.databinding.FragmentChatroomBinding
import com.zenlevo.mercury.paging.pagingAdapter
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.AtMentionViewModel
import com.zenlevo.mercury.ui.chat.ChatMessageViewModel
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.ON_CHAT_JOINED
import com.zenlevo.mercury.ui.common.ModerationAndAppealViewModel
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.mercury.ui.common.SmallNoteDisplayViewModel
import com.zenlevo.mercury.ui.common.SmallNoteViewModel
import com.zenlevo.mercury.ui.common.StateValueViewModel
import com.zenlevo.mercury.ui.common.TextEditViewModel
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWContainer
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercury.utils.inset
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatroomFragment :
    FragmentWithTrackedWebSuite(R.layout.fragment_chatroom),
    RecordingAction, StickerPickerAction, DiceAction, PollPanelActionReceiver,
    MatchRateCardReceiver, AtMentionActionReceiver,
    SubscribeAble, ThreadWrapper, MessageEventReceiver, ChatMenuAction, AbstractChatroom,
    NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    override val telemetryName: String = "page_chatroom"

    // region vm

    override val nsfwContainer by activityViewModels<NSFWContainer>("NSFW-Container")
    private val chatroomLoadStateVM by viewModels<ChatroomLoadStateViewModel>()
    private val viewModel by constructVM {
        ChatMessageViewModel({ it.id }, this, this, this, this)
    }
    private val inviteTokenStateVM by constructVM {
        StateValueViewModel { it as? String }
    }
    private val safeArgs by threadSafeArgs<ChatroomFragmentArgs>()
    private val binding by viewBinding(FragmentChatroomBinding::bind)
    private val smallNoteVM by viewModels<SmallNoteViewModel>()
    private val randomPartyVM by activityViewModels<RandomPartyViewModel>()
    /**
     * Every outgoing message gets JUMP_TO_SPEC_MSG added when jumpToSpecMsg holds a value. If
     * messageAction is null, the message is silently not sent.
     */
    private val sender by lazy {
        ChatMsgSenderImpl(senderId, chatViewModel, send = {
            it.putIfNotNull(CommonKey.JUMP_TO_SPEC_MSG, jumpToSpecMsg.value)
            messageAction?.send(it)
        })
    }
    /**
     * The key is senderId, so reading this view model also resolves senderId and its container
     * lookup. The panel starts as ViewType.HIDDEN.
     */
    private val imePanelStateVM
            by constructKeyedVM<SingleValueViewModel>(key = { fragment: ChatroomFragment -> fragment.senderId }) {
                SingleValueViewModel { ViewType.HIDDEN }
            }
    private val inset1 by inset { WindowInsetsCompat.Type.ime() }
    private val announcementViewModel by activityViewModels<ProminentAnnouncementViewModel>()
    private val moderationAndAppealViewModel by viewModels<ModerationAndAppealViewModel>()
    private val chatroomVM by viewModels<ChatroomViewModel>()
    /**
     * The chat id comes from the navigation args when present. Otherwise the enclosing
     * SimpleChatroomPage supplies it, and the `!!` throws if neither exists.
     */
    private val senderId by lazy {
        safeArgs.chatID ?: findContainerFragment<SimpleChatroomPage>()!!.chatId
    }
    /**
     * This is null whenever the args carry no chatID. In that case rtmThreadModel, store and
     * objectPool all resolve to null as well.
     */
    private val rtmVMStore by lazy {
        safeArgs.chatID?.let {
            jvmKey.getActivityIMRTMVMStore()
        }
    }
    private val rtmThreadModel by lazy {
        if (rtmVMStore != null) getThreadViewModel() else null
    }
    private val textViewModel by constructVM {
        TextEditViewModel { it.toString() }
    }

    /**
     * With no replay and no buffer, an emit suspends until current collectors take it. If nothing
     * is collecting, the event is lost.
     */
    private val scrollToHeadEvent = MutableSharedFlow<Unit>()

    // endregion vm

    // region chatuivm

    private val chatViewModel by constructVM {
        ChatViewModel({ it.isNotEmpty() }, this, this)
    }

    // endregion chatuivm

    private val adapter by pagingAdapter()

    private val searchTermViewModel by viewModels<SearchTermViewModel>()

    private val atMentionVM by viewModels<AtMentionViewModel>()

    /**
     * This is null when rtmVMStore is null; rtmThreadModel is passed through as it stands,
     * including when it is null.
     */
    private val store by lazy { rtmVMStore?.getStore(rtmThreadModel) }

    private val objectPool by lazy { rtmVMStore?.getObjectPool() }

    private val smallNoteDisplayViewModel by activityViewModels<SmallNoteDisplayViewModel>()

    /**
     * This is registered at construction, before any view exists. Each ON_CHAT_JOINED broadcast
     * refreshes the paged message list.
     */
    init {
        listenToBroadcast(ON_CHAT_JOINED) {
            adapter.refresh()
        }
    }

    private val header by childViewBinding(ChatroomFragmentHeaderBinding::bind)

    private var bellView: LiveData<Int> = MutableLiveData()
}
