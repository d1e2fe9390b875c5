package com.zenlevo.mercury.ui.chat.detail

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import com.zenlevo.hermes.utils.FragmentChildViewBindingDelegate
import com.zenlevo.hermes.utils.FragmentViewBindingDelegate
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.databinding.FragmentChatroomBinding
import com.zenlevo.mercury.databinding.LayoutAiChatHeaderBinding
import com.zenlevo.mercury.paging.FragmentPagingAdapterDelegate
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.InsetObserver
import com.zenlevo.mercury.utils.NSFWProvider
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatroomFragment : FragmentWithTrackedWebSuite(),
    RecordingAction,
    StickerPickerAction,
    DiceAction,
    PollPanelActionReceiver,
    MatchRateCardReceiver,
    AtMentionActionReceiver,
    SubscribeAble,
    ThreadWrapper,
    MessageEventReceiver,
    ChatMenuAction,
    AbstractChatroom,
    NSFWProvider,
    AtMentionEditorListener,
    JSChatMsgSender {

    private val safeArgs: ChatroomFragmentArgs by ThreadSafeArgsLazy(ChatroomFragmentArgs::class) { requireArguments() }

    /**
     * These ViewModels are scoped to this fragment and are cleared with it.
     */
    private val imePanelStateVM: BottomActionMenuStateModel by viewModels()
    private val viewModel: ChatroomViewModel by viewModels()
    private val chatViewModel: ChatroomChatViewModel by viewModels()
    private val randomPartyVM: RandomPartyVM by viewModels()

    /**
     * These activity-scoped ViewModels are shared with every other fragment in the same activity
     * and outlive this fragment. State written here stays visible after the chatroom closes.
     */
    private val sender: ChatroomSender by activityViewModels()
    private val inviteTokenStateVM: InviteTokenStateVM by activityViewModels()

    private val senderId by viewModels<MessageSenderVM>()

    private val announcementViewModel by viewModels<AnnouncementVM>()
    private val moderationAndAppealViewModel by viewModels<ModerationAndAppealVM>()

    private val inset1: MutableLiveData<WindowInsetsCompat> by InsetObserver(this)

    private val header: LayoutAiChatHeaderBinding by FragmentChildViewBindingDelegate(this, LayoutAiChatHeaderBinding::bind)

    /**
     * The factory runs only when the ViewModel is first created for this fragment, so roomId is
     * read once. Reading safeArgs here calls requireArguments(), which throws if the fragment has
     * no arguments.
     */
    private val chatroomVM by viewModels<FriendlyChatroomVM> {
        FriendlyChatroomMRT.Factory(safeArgs.roomId)
    }

    private val atMentionVM by viewModels<AtMentionViewModel>()

    private val chatroomLoadStateVM by viewModels<ChatroomLoadStateVM>()

    private val searchTermViewModel by viewModels<SuperSearchTermVM>()
    private var subscribeObjectId: Long = 0L
    private val textViewModel by activityViewModels<TextViewModel>()

    private val smallNoteVM by viewModels<SmallNoteVM>()

    private val rtmVMStore by activityViewModels<SuperEntityNotificationBulletinStore>()

    private val store by activityViewModels<CommonStatusBarVM>()
    private val objectPool by activityViewModels<RealTimeMessageStore>()
    private val rtmThreadModel by activityViewModels<ConnectionStatusBarStateVM>()

    private val adapter: PagingAdapter by FragmentPagingAdapterDelegate(this)
    private val nsfwContainer by activityViewModels<AppLevelNSFWViewModel>()
    private var bellView: WnGSXUOuIX7ku1Rz? = null

    private val binding: FragmentChatroomBinding by FragmentViewBindingDelegate(this, FragmentChatroomBinding::bind)

    private val smallNoteDisplayViewModel by viewModels<SmallNoteDisplayVM>()
    /**
     * extraBufferCapacity = 1 lets a non-suspending tryEmit hold one pending scroll request while
     * a collector is busy. A second request made before that one is delivered is rejected, and
     * with no collector at all the event is simply dropped, because replay is zero.
     */
    private val scrollToHeadEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val telemetryName: String = "chatroom"

    companion object {
        const val MINIMUM_IM_HEIGHT = 300

        private const val ALERT_ACTIVITY_HAS_SHOWN = "AlertActivityHasShown"
    }
}
