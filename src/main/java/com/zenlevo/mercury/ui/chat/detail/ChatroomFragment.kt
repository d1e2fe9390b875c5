/*
 * Runs one chat thread's screen: a paged message list bound to ChatMessageViewModel, an action bar
 * whose items depend on the chat's type, a bottom input bar with switchable input panels, and a
 * stage or screening child fragment picked by the thread's activity type. onViewCreated wires
 * these in a fixed order. Most views follow LiveData from chatViewModel.chat, imePanelStateVM,
 * rtmThreadModel and the moderation view model, merged with combineLatest and observed for the
 * view's lifetime. sendChatMsg, stickers, dice, reactions and voicing events are sent through
 * rtmVMStore, most of them behind checkActionInputPermission. The many receiver interfaces bring
 * taps on messages, menus, polls and at-mentions back here, where they become web bridge pages,
 * bottom sheets, detail screens or sends.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.FragmentChildViewBindingDelegate
import com.zenlevo.hermes.utils.FragmentViewBindingDelegate
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.databinding.FragmentChatroomBinding
import com.zenlevo.mercury.databinding.LayoutAiChatHeaderBinding
import com.zenlevo.mercury.model.RtmMessageType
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
import androidx.lifecycle.LiveData
import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.utils.childViewBinding
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.activityViewModels
import com.zenlevo.hermes.viewmodel.constructKeyedVM
import com.zenlevo.hermes.viewmodel.constructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.paging.pagingAdapter
import com.zenlevo.mercury.ui.chat.AtMentionViewModel
import com.zenlevo.mercury.ui.chat.ChatMessageViewModel
import com.zenlevo.mercury.ui.common.ON_CHAT_JOINED
import com.zenlevo.mercury.ui.common.ModerationAndAppealViewModel
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.mercury.ui.common.SmallNoteDisplayViewModel
import com.zenlevo.mercury.ui.common.SmallNoteViewModel
import com.zenlevo.mercury.ui.common.StateValueViewModel
import com.zenlevo.mercury.ui.common.TextEditViewModel
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.NSFWContainer
import com.zenlevo.mercury.utils.inset
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.openWebBridge
import kotlinx.coroutines.launch
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.ActionBarViewBindingItem
import com.zenlevo.hermes.nav.ActionBarViewBindingItemNoProducer
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.databinding.ChatroomHeadBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.isAdminOrCoAdminCompatByRepoDep
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.zenlevo.mercurymodel.User
import timber.log.Timber
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.widget.ImageView
import com.zenlevo.mercury.databinding.ChatroomPrivateHeadBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.chat.ActivityInputFragment
import com.zenlevo.mercury.ui.chat.ActivityInputFragmentArgs
import com.zenlevo.mercury.ui.chat.PanelButton
import com.zenlevo.mercury.ui.chat.VoiceInputFragment
import com.zenlevo.mercury.ui.common.MediaOwner
import com.zenlevo.mercury.ui.common.alertNoticeNoResult
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoToast
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.revealImageProvider
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.sticker.StickerPickerFragment
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragmentArgs
import com.zenlevo.mercury.ui.user.detail.combineBlockManagerFilterUserDetail
import com.zenlevo.mercury.ui.user.flash
import com.zenlevo.mercury.ui.voice.getAudioSource
import com.zenlevo.mercury.ui.voice.getVoiceProvider
import com.zenlevo.mercurymodel.InvitedUids
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.chat.showMiniProfile
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.checkContainerStatus
import com.zenlevo.mercury.ui.common.passthrough
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.voice.AudioPlayer
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.checkAndSendTextMessage
import com.zenlevo.mercury.ui.chat.sendTextTextMessage
import com.zenlevo.hermes.utils.truncate
import androidx.fragment.app.activityViewModels
import com.zenlevo.mercurymodel.ModelObject
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import com.zenlevo.mercury.ui.chat.detail.setupDraft as restoreDraft
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.zenlevo.hermes.nav.ActionRecord
import com.zenlevo.hermes.nav.ActionRecordResult
import com.zenlevo.hermes.nav.doNavToFragment
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.model.RandomParty
import com.zenlevo.mercury.rtc.TypingUserModel
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import android.graphics.Color
import androidx.core.view.isInvisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.mapNotNull
import com.zenlevo.hermes.utils.once
import com.zenlevo.hermes.utils.filter
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.app.isTapToSendDisabled
import com.zenlevo.mercury.ui.chat.selectAtMentionCandidate
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.jsbridge.getWebBridgeBaseUrl
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.WaterMark
import com.zenlevo.mercury.ui.common.view.loadBackground
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.exists
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.throttle
import com.zenlevo.hermesphotoview.common.extensions.bottomInWindow
import com.zenlevo.mercury.ui.chat.bindInputBox
import com.zenlevo.mercury.ui.chat.setupAtMentionForBottomBar
import com.zenlevo.mercury.ui.chat.view.AtMentionScope
import com.zenlevo.mercury.ui.common.requireRtcClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.isScreeningRoom
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.paging.bindViewModel
import com.zenlevo.mercury.paging.withLoadMoreFooter
import com.zenlevo.mercury.ui.chat.bindLegacyImeState
import com.zenlevo.mercury.ui.chat.observePanelState
import com.zenlevo.mercury.ui.chat.setupPanelButton
import com.zenlevo.mercury.ui.chat.updateStage
import com.zenlevo.mercury.ui.common.setupFlash
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.utils.OnceClickListener
import com.zenlevo.mercury.rtc.RtmThreadHandler
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireMediaFeedback
import kotlin.random.Random
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.rtc.isPresenter
import com.zenlevo.mercury.ui.chat.toggleVoiceAndAlert
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.PushNoticeFragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.chat.atMentionAll
import com.zenlevo.mercury.ui.chat.closePanelIfNeed
import com.zenlevo.mercury.ui.chat.view.AutoHideRecyclerView
import com.zenlevo.mercury.ui.reaction.ReactionFlowViewContainer
import com.zenlevo.mercury.ui.reaction.reactionViewHolder
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment
import com.zenlevo.mercurystyle.richtext.RichEditText
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercury.ui.chat.clickRoleAtMention
import com.zenlevo.mercury.ui.chat.view.AtMentionItemHolder
import com.zenlevo.mercury.ui.common.successHud
import android.net.Uri
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.ResultOption
import com.zenlevo.mercury.ui.chat.list.MyChatSearchFragment
import com.zenlevo.mercury.ui.common.EditPollFragment
import com.zenlevo.mercury.ui.common.EditPollFragmentArgs
import com.zenlevo.mercury.ui.common.longPress
import com.zenlevo.mercury.ui.post.compose.shareObjectShouldHide
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachment
import com.zenlevo.mercury.ui.richtext.takeAttachment
import com.zenlevo.mercury.ui.common.saveRemoteMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import androidx.fragment.app.findFragment
import com.zenlevo.mercury.model.RichContentResultData
import com.zenlevo.mercury.rtc.subscribeMemberOnline
import com.zenlevo.mercury.rtc.subscribeRtm
import com.zenlevo.mercury.ui.chat.autoScrollToTopWhenNewMessage
import com.zenlevo.mercury.ui.chat.setupImeAni

/**
 * Several of the implemented interfaces supply default bodies for the same members. That is why
 * later overrides name their target explicitly, as in super<SubscribeAble> or
 * super<AbstractChatroom>, instead of leaving the choice ambiguous.
 */
class ChatroomFragment :
    FragmentWithTrackedWebSuite(R.layout.fragment_chatroom),
    RecordingAction, StickerPickerAction, DiceAction, PollPanelActionReceiver,
    MatchRateCardReceiver, AtMentionActionReceiver,
    SubscribeAble, ThreadWrapper, MessageEventReceiver, ChatMenuAction, AbstractChatroom,
    NSFWProvider, AtMentionEditorListener, JSChatMsgSender {
	/**
	 * Read from the fragment's arguments on first access. requireArguments throws when no
	 * arguments were set, so threadId and every member built from it depend on the fragment being
	 * created with ChatroomFragmentArgs.
	 */
	internal val safeArgs: ChatroomFragmentArgs by ThreadSafeArgsLazy(ChatroomFragmentArgs::class) { requireArguments() }

	/**
	 * The panel state starts at None, so no IME panel is shown initially. It is kept under the key
	 * "imePanel", where the panels (VoiceInputFragment) look it up in this fragment's store.
	 */
	@Suppress("UNCHECKED_CAST")
	override val imePanelStateVM: SingleValueViewModel<ImePanel> by createKeyedViewModelLazy(
		{ "imePanel" }, SingleValueViewModel::class as kotlin.reflect.KClass<SingleValueViewModel<ImePanel>>, { viewModelStore },
		{ object : androidx.lifecycle.ViewModelProvider.Factory {
			/**
			 * The factory ignores modelClass and always returns a SingleValueViewModel seeded with
			 * ImePanel.None(null). It lives in this fragment's own viewModelStore, so panels
			 * looking it up must use this fragment as the store owner.
			 */
			override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = singleValueViewModel(ImePanel.None(null)) as T
		} })

	/**
	 * Built from the thread id, the repository dependencies, the activity-wide NSFW container and
	 * chatroomLoadStateVM. setupMessageList binds it to the paging adapter, so it is the source of
	 * the message pages shown in messageList.
	 */
	private val viewModel: ChatMessageViewModel by constructVM({ safeArgs.threadId }, { repoDep }, { nsfwContainer }, { chatroomLoadStateVM }) { threadId: Long, dep: RepoDep, nsfw: NSFWContainer, loadState: ChatroomLoadStateViewModel ->
		ChatMessageViewModel(dep, true, threadId, nsfwContainer = nsfw, chatroomLoadStateVM = loadState)
	}

    // endregion vm
    // region chatuivm
    override val chatViewModel: ChatViewModel by constructVM {
        // Reading chatViewModel forces requireClient, senderId, objectPool, rtmVMStore and store.
        // It must therefore first be touched while the fragment is attached and a user is logged
        // in.
        ChatViewModel(requireClient(), threadId, senderId, objectPool, rtmVMStore, store)
    }

	/**
	 * Keeps the random party page token between switches, so each performSwitchParty call
	 * continues from the last token the server returned.
	 */
	private val randomPartyVM: RandomPartyViewModel by viewModels()

	/**
	 * Exposed as read-only LiveData. It follows the logged-in user.
	 */
	private val sender: LiveData<User> by lazy { initSender(this) }

	private val inviteTokenStateVM: StateValueViewModel<String> by constructVM { StateValueViewModel<String>() }

    /**
     * Cached on first read, so the id stays the one that was logged in at that moment for the rest
     * of the fragment's life.
     */
    override val senderId: Long by lazy { requireLoggedInUserId() }

	private val announcementViewModel: ProminentAnnouncementViewModel by viewModels()

    private val moderationAndAppealViewModel by viewModels<ModerationAndAppealViewModel>()

	/**
	 * Insets observed on binding.forAni. setupAtMention maps them to imeBottom so the at-mention
	 * list can follow the keyboard.
	 */
	private val insets by inset { binding.forAni }

	/**
	 * Child binding for the character chat header. buildCharacterActionBarStart hands it to the
	 * action bar, and setupActionBarContents styles it directly.
	 */
	private val header: LayoutAiChatHeaderBinding by FragmentChildViewBindingDelegate(this, LayoutAiChatHeaderBinding::inflate)

    override val chatroomVM by viewModels<ChatroomViewModel>()

	private val atMentionVM: AtMentionViewModel by viewModels()

	internal val chatroomLoadStateVM: ChatroomLoadStateViewModel by viewModels()

	private val searchTermViewModel: SearchTermViewModel by viewModels()

    override var subscribeObjectId: Long = 0

    /**
     * The Unit key means every creation asks for the same instance. The TextEditViewModel starts
     * with both constructor values null.
     */
    override val textViewModel: TextEditViewModel by constructVM({ Unit }, ::createTextViewModel)

	internal val smallNoteVM: SmallNoteViewModel by viewModels()

    /**
     * Taken from the host on first access and cached. rtmThreadModel, the send paths and the
     * typing observer all share this one store.
     */
    override val rtmVMStore: RtmViewModelStore by lazy { initRtmVMStore(this) }

    /**
     * The logged-in user's preference store. chatViewModel receives it, and reloadConfig and the
     * push prompt read the same kind of store again directly.
     */
    override val store: PrefStore by lazy { createStore(this) }

	/**
	 * LazyThreadSafetyMode.NONE adds no locking, so the first read must not race with another
	 * thread; main-thread use meets that.
	 */
	private val objectPool: ObjectPool by lazy(LazyThreadSafetyMode.NONE) { requireObjectPool() }

    /**
     * Resolved from rtmVMStore for this threadId. Roles, activity type, live channel spec and play
     * flows are all read from this model.
     */
    override val rtmThreadModel: RtmThreadModel by lazy { initRtmThreadModel(this) }

    // endregion chatuivm
    override val adapter: PagingAdapter by pagingAdapter()

    // region vm
    override val nsfwContainer by activityViewModels<NSFWContainer>("NSFW-Container")

    /**
     * Starts as an empty MutableLiveData<View>, with no value until something assigns one.
     */
    override var bellView: LiveData<*> = MutableLiveData<View>()

	/**
	 * Bound to the fragment's view with FragmentChatroomBinding::bind. It is only usable between
	 * onViewCreated and onDestroyView, which is why its readers run from view-lifecycle observers.
	 */
	private val binding: FragmentChatroomBinding by FragmentViewBindingDelegate(this, FragmentChatroomBinding::bind, {})

	/**
	 * Activity-scoped, so the small-note display flag is shared with other fragments of the same
	 * activity.
	 */
	private val smallNoteDisplayViewModel: SmallNoteDisplayViewModel by activityViewModels()

    /**
     * Created with no replay, so a head-scroll id emitted while nothing collects is lost.
     */
    override val scrollToHeadEvent = MutableSharedFlow<Long>()

    /**
     * Passed to rtmVMStore.logEnterThread as the screen name for enter-thread logging.
     */
    override val telemetryName: String = "chatroom"

    companion object {
        const val MINIMUM_IM_HEIGHT = 300

        private const val ALERT_ACTIVITY_HAS_SHOWN = "AlertActivityHasShown"

        private fun createStore(fragment: ChatroomFragment) = fragment.requireLoggedInUserPrefStore()

        private fun createTextViewModel(it: Unit) = TextEditViewModel(null, null)
    }

    init {
        // Registered in init, so it outlives single views. A chat-joined broadcast reloads the
        // message pages through the adapter even after the view has been rebuilt.
        listenToBroadcast(ON_CHAT_JOINED) {
            adapter.refresh()
        }
    }

    // Asks the user to join first; on confirmation opens the fan group info page.
    private fun alertJoin() {
        // Runs in the view's scope, so dismissing the view cancels the pending dialog. Only a
        // confirmed dialog opens the fan group info page.
        viewLifecycleOwner.lifecycleScope.launch {
            val str = getString(R.string.party_on_you_need_to_join_first)
            if (alertYesOrCancel(str, R.string.join)) {
                openWebBridge("chat/$threadId/fan-group-info")
            }
        }
    }

    /**
     * Attaches the click handlers for the rich-edit button, join button, send button, reply cancel
     * and role switcher. The join button is cast to ProgressTextButton, so the layout view must be
     * one.
     */
    private fun bindEvent() {
        binding.editRichMessage.setOnClick { didClickRichMessageEdit(it) }
        binding.joinButtonForNotJoin.setOnClick { didClickJoinChatButton(it as ProgressTextButton) }
        binding.sendButton.setOnClickListener { didClickSendButton() }
        binding.replyCancel.setOnClickListener { didClickCancelReply() }
        binding.roleSwitcher.setOnClickListener { didClickSwitchRole() }
    }

    /**
     * Shows str with an optional trailing comma, but a tap sends str alone after the Message(1)
     * permission check. For example, "Hi" is shown as "Hi, " and sends "Hi".
     */
    private fun bindHelloMessageTextView(tv: TextView, str: String, shouldAppendComma: Boolean = true) {
        if (shouldAppendComma) {
            tv.text = "$str, "
        } else {
            tv.text = str
        }
        tv.setOnClick {
            checkActionInputPermission(tv, ChatAction.Message(1)) {
                sendTextTextMessage(str)
            }
        }
    }

    /**
     * The role switcher appears only when the sender is known and plays one of the current roles.
     * Its label is the in-use role's name cut by truncate(3), or empty when no role is in use.
     * Every emission also clears switchingRole, ending a pending switch.
     */
    private fun bindRoleSwitcherState() {
        val roleChanged = (combineLatest(rtmThreadModel.currentRoles,
            rtmThreadModel.currentRoleInUse, sender)).distinctUntilChanged()
        roleChanged.safeObserver(viewLifecycleOwner) { (pem, roleInUse, username) ->
            switchingRole = false
            if (username != null && pem.hasGroupRoleAttr) {
                binding.roleSwitcher.isVisible = true
                binding.roleSwitcher.text = roleInUse?.let { rtmThreadModel.getRole(it) }?.name?.truncate(3) ?: ""
            } else {
                binding.roleSwitcher.isVisible = false
            }
        }
    }

    /**
     * Only admins or co-admins of a logical public chat get the party on/off toggle ahead of the
     * info button. Everyone else sees the info button alone.
     */
    private fun buildGeneralChatActionBarEnd(chat: Chat, infoButton: ActionBarItem): List<ActionBarItem> {
        val isAdmin = chat.isLogicalPublicChat && chat.isAdminOrCoAdminCompatByRepoDep(senderId, this.getRepoDep())
        return if (isAdmin) {
            // An online party shows the red icon and passes 2 to changePartyStatus. An offline one
            // shows the green icon and passes 1.
            if (chat.isPartyOnline) {
                listOf(ActionBarImageButtonItem(R.drawable.icon_party_switch_red).onClick { this@ChatroomFragment.changePartyStatus(safeArgs.threadId, 2) }, infoButton)
            } else {
                listOf(ActionBarImageButtonItem(R.drawable.icon_party_switch_green).onClick { this@ChatroomFragment.changePartyStatus(safeArgs.threadId, 1) }, infoButton)
            }
        } else {
            listOf(infoButton)
        }
    }

    /**
     * Fills the child header from the other user in the chat. The AI badge shows only when that
     * user is a character, and the energy label is always hidden here.
     */
    private fun buildCharacterActionBarStart(chat: Chat): List<ActionBarViewBindingItemNoProducer<LayoutAiChatHeaderBinding>> {
        return listOf(ActionBarViewBindingItemNoProducer(header).observeBinding(viewLifecycleOwner) {
            val differentUser = chat.getDifferentUser(senderId)
            val userTitle = it.userTitle
            userTitle.setUserSnippet(differentUser)
            userTitle.aiBadge.visibility = if (differentUser?.isCharacter == true) View.VISIBLE else View.GONE
            it.userIcon.setIcon(differentUser)
            it.energyLabel.root.visibility = View.GONE
        })
    }

    /**
     * Builds the group or party header. The content-disabled look needs the chat disabled and
     * viewOriginalContent explicitly false; null does not count as false.
     */
    private fun buildChatIconBinding(chat: Chat, viewOriginalContent: Boolean?, objectPool: ObjectPool): ActionBarItem {
        return ActionBarViewBindingItem(ChatroomHeadBinding::inflate)
            .observeBinding(viewLifecycleOwner) { val headBinding = this
                headBinding.setSenderId(this@ChatroomFragment.senderId)
                headBinding.setChat(chat)
                headBinding.setContentDisabled(chat.isContentDisabled && viewOriginalContent == false)
                // The follow button depends on the host's followedByMeStatusV2. It shows when the
                // host is someone else and the status is non-null and neither 1 nor 3. For
                // example, status 0 shows it, while 3 or null hides it.
                objectPool.get(User::class, chat.hostUid, null).safeObserver(viewLifecycleOwner) { host ->
                    if (host.uid != senderId && host.followedByMeStatusV2 != null) {
                        if (host.followedByMeStatusV2 != 1 && host.followedByMeStatusV2 != 3) {
                            Timber.d("fix20475 shouldShowFollow true " + host.followedByMeStatusV2)
                            headBinding.setShouldShowFollow(true)
                            return@safeObserver
                        }
                        Timber.d("fix20475 shouldShowFollow false  " + host.followedByMeStatusV2)
                        headBinding.setShouldShowFollow(false)
                    } else {
                        Timber.d("fix20475 shouldShowFollow outside false " + host.followedByMeStatusV2)
                        headBinding.setShouldShowFollow(false)
                    }
                }
                headBinding.hostName.text = chat.host?.nickname ?: "-"
                // The tag width is taken from the first resource's aspect ratio at the fixed tag
                // height. With no resource, the layout params keep whatever width they had.
                headBinding.eventTag.updateLayoutParams {
                    val resource = chat.eventTag?.media?.resourceList?.firstOrNull()
                    if (resource != null) {
                        var tagWidth = 0
                        // A zero-height resource leaves tagWidth at 0 instead of dividing by zero.
                        // For example, a 300x100 resource with a 20px tag height gives 300*20/100
                        // = 60px.
                        if (resource.height != 0) {
                            val tagHeight = requireContext().resources
                                .getDimension(R.dimen.chatroom_event_tag_height).toInt()
                            tagWidth = (resource.width * tagHeight * 1.0f / resource.height).toInt()
                        }
                        // Keep the tag within the space left beside the user icon
                        val maxWidth = requireContext().screenDisplay().widthPixels -
                            requireContext().resources.getDimension(R.dimen.chatroom_user_icon_container_size) -
                            requireContext().resources.getDimension(R.dimen.chatroom_head_stack_spacing).toInt()
                        width = if (tagWidth > maxWidth) maxWidth.toInt() else tagWidth
                    }
                }
                headBinding.eventTag.loadMedia(chat.eventTag?.media)
                headBinding.followButton.setOnClick {
                    this@ChatroomFragment.performFollowAdmin(it, safeArgs.threadId)
                }
                val root = headBinding.root
                val rootLayoutParams = root.layoutParams
                if (rootLayoutParams is ViewGroup.MarginLayoutParams) {
                    // The negative start margin of 10dp pulls the header toward the start items,
                    // such as the back button.
                    rootLayoutParams.marginStart = -dipToPx(10f)
                    root.layoutParams = rootLayoutParams
                }
            }
            .onClick {
                didClickHeaderView(this)
            }
    }

    /**
     * Does work only in role play with a loaded chat. The event's third value is cast to User and
     * taken as the sender's current identity, and a disabled user shows the common disabled icon
     * instead of their image.
     */
    private fun updateRoleSwitcherIcons(event: Triple<*, *, *>) {
        val chat = chatViewModel.chat.value
        if (chat != null && rtmThreadModel.isRolePlay()) {
            updatePartyBottomInputBar(chat, imePanelState.value is ImePanel.Ime)
            val uiRole = event.third as User?
            val icon = uiRole?.icon
            val objectModel = rtmThreadModel.currentActiveRole

            // With an active role, the front icon shows the role's image tinted by its bubble
            // color. The mask is solid when a player holds the role and dashed when none does, and
            // the back icon shows the user.
            if (objectModel != null) {
                binding.foreIcon.loadMediaAsTakedRole(objectModel.displayIcon)
                if (uiRole?.isObjectOrContentDisabled == true) {
                    binding.backIcon.setImageResource(R.drawable.icon_disable_common)
                } else {
                    binding.backIcon.loadMediaAsCircle(icon)
                }
                binding.foreIcon.foregroundTintList = ColorStateList.valueOf(BubbleTheme.safeParseColor(objectModel.extensions?.bubbleColor))

                if (objectModel.player != null) {
                    binding.foreIcon.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.mask_role_foreground)
                } else {
                    binding.foreIcon.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.mask_role_dash_foreground)
                }
            } else {
                // Without an active role, the places swap: the user goes in front and the sender's
                // first role, or a placeholder, goes behind, and the mask is cleared.
                val role = rtmThreadModel.currentSenderRoles.firstOrNull()
                if (uiRole?.isObjectOrContentDisabled == true) {
                    binding.foreIcon.setImageResource(R.drawable.icon_disable_common)
                } else {
                    binding.foreIcon.loadMediaAsCircle(icon)
                }
                if (role == null) {
                    binding.backIcon.setImageResource(R.drawable.ic_role_placeholder)
                } else {
                    binding.backIcon.loadMediaAsTakedRole(role.displayIcon)
                }
                binding.foreIcon.foreground = null
            }
        }
    }

    /**
     * setupPanelButtons and applyPanelState both rebuild this list from the chat type, so the same
     * type always yields the same button order. Type 6 gives 1 button, type 2 or 3 gives 5
     * (recording, image, sticker, activity, more), and any other type gives 4.
     */
    private fun buildPanelGroup(type: Int): List<PanelButton> {
        val recordingButton = PanelButton.Panel(
            ChatAction.Message(6), Bundle(), VoiceInputFragment::class.java,
            R.drawable.icon_record_v2, 0f
        )
        // type 6 only offers voice recording
        if (type == 6) {
            return listOf(recordingButton)
        }
        val buttonGroup = mutableListOf<PanelButton>(recordingButton)

        // The image button is a plain function rather than a panel. It opens the media picker
        // straight from the tapped view.
        buttonGroup.add(
            PanelButton.Func(
                R.drawable.icon_image_small_v2, 0f,
                block = { _, sender -> pickMessageMedia(sender as View) })
        )
        buttonGroup.add(
            PanelButton.Panel(
                ChatAction.Message(7), StickerViewPagerFragmentArgs().toBundle(),
                StickerPickerFragment::class.java, R.drawable.ic_menu_emoji_v2, 0f
            )
        )
        buttonGroup.add(
            PanelButton.Panel(
                ChatAction.Activity, ActivityInputFragmentArgs(threadId).toBundle(),
                ActivityInputFragment::class.java, R.drawable.icon_chat_fun_activity, 0f
            )
        )
        if (type == 2 || type == 3) {
            buttonGroup.add(
                PanelButton.Panel(
                    ChatAction.Message(45), MorePanelFragmentArgs(threadId = threadId).toBundle(),
                    MorePanelFragment::class.java, R.drawable.ic_abar_plus, 0f
                )
            )
        }
        return buttonGroup
    }

    /**
     * Writes the other user into the object pool first, then binds the header to that pool entry
     * passed through the block-manager filter. Later updates to the user therefore reach the
     * header, and a missing user looks up uid 0.
     */
    private fun buildUserIcon1v1(chat: Chat): ActionBarItem {
        return ActionBarViewBindingItem(ChatroomPrivateHeadBinding::inflate).observeBinding(viewLifecycleOwner, { val binding = this
            val user = chat.getDifferentUser(senderId)
            Timber.d("@_@ differentUser time = ${user?.lastActiveTime.toString()}")
            user?.let {
                requireObjectPool().update(User::class, user, true)
            }

            binding.userTitle.flash()
            binding.user = (requireObjectPool().get(User::class, user?.uid ?: 0L, null) as LiveData<User?>)
                .combineBlockManagerFilterUserDetail(repoDep)
        }).onClick({ didClickDirectView(this) })
    }

    /**
     * Returns true when there is no chat yet or when the other user of a direct chat is deleted,
     * with a toast in the deleted case. It returns false only when a chat exists and its character
     * is still present.
     */
    private fun checkCharacterStatus(): Boolean {
        val chatVal = chat ?: return true
        val differentUser = chatVal.directUser(requireLoggedInUserId())
        if (differentUser?.isObjectDeleted == true) {
            infoToast(R.string.ai_char_character_been_deleted, R.drawable.mercury_toast_bg_dark)
            return true
        }
        return false
    }

    /**
     * Gives tick feedback even for disabled messages, but only an enabled message plays. A message
     * without a voice provider passes null to toggleToPlayVoice.
     */
    private fun clickAudioMessage(sender: View, message: Message) {
        sender.clockTick()
        if (message.disabled) return
        val source = message.getVoiceProvider()?.getAudioSource()
        toggleToPlayVoice(source)
    }

    /**
     * The == false check means an announcement whose disabled-or-deleted flag is null does not
     * open either. The blog page gets objectType 26 as a query parameter.
     */
    private fun clickChatAnnouncement(message: MessageInterface, view: View) {
        message.chatAnnouncement?.takeIf { it.isObjectOrContentDisabledOrDeleted == false }?.let {
            val extra = mutableMapOf<String, Any>("objectType" to 26)
            openWebBridge("blog/${it.blogId}", queryParameters = extra)
        }
    }

    /**
     * Builds the gallery only from message holders already loaded in the adapter snapshot, so
     * images outside the loaded pages are not reachable by swiping.
     */
    private fun clickImageMessage(sender: View, message: Message) {
        val imageView = (sender as? ImageView) ?: return
        // image messages (types 2 and 4) that are not blocked (status 9) and have media
        val flatMessage = adapter.snapshot().filterIsInstance<MessageHolder>().filter {
            val messageItem = it.entry.message
            val imgType = messageItem.type == RtmMessageType.IMAGE || messageItem.type == RtmMessageType.VIDEO
            imgType && !(
                    (messageItem.extension?.contentStatus == 9) || (messageItem.media == null && messageItem.localMedia == null)
                    )
        }.toList()
        // Matches on messageId or seqId. For example, loaded items [image A, video B with
        // contentStatus 9, image C] give the gallery [A, C], and tapping C opens at index 1.
        val index =
            flatMessage.indexOfFirst { it.entry.message.messageId == message.messageId || it.entry.message.seqId == message.seqId }
        if (index < 0 || index >= flatMessage.size) return
        // parseMedia fills requestEntries with the owners of other users' media while it maps each
        // message to its image provider.
        val requestEntries = mutableMapOf<String, MediaOwner>()
        val images = flatMessage.mapNotNull { requestEntries.parseMedia(it.entry.message) }

        revealImageProvider(
            imageView,
            index,
            images,
            requestEntries,
            threadId = threadId,
            messageId = flatMessage.first().entry.messageId,
        )
    }

    /**
     * Acts on the other user's member status. Statuses 2 and 1 only show a notice, and any other
     * status does nothing.
     */
    private fun clickLeaveAlertMessage(message: Message) {
        viewLifecycleOwner.lifecycleScope.launch {
            val user = chat?.getDifferentUser(senderId) ?: return@launch
            val status = user.chatMemberStatus
            // member statuses that allow sending a new chat request
            if (status == 3 || status == 6) {
                if (!alertYesOrCancel(R.string.send_chat_request)) {
                    return@launch
                }
                val spinner = showSpinner()
                try {
                    // The status is set to 2 before the invite call, so the UI shows a pending
                    // request at once. If the call throws, the catch restores the previous status.
                    rtmVMStore.updateUserStatus(
                        chat,
                        message.uid,
                        2
                    )
                    requireClient().inviteChatMembers(
                        threadId,
                        InvitedUids(listOf(user.uid))
                    )
                } catch (ex: Exception) {
                    rtmVMStore.updateUserStatus(chat, message.uid, status)
                    spinner.end()
                    handleError(ex)
                    return@launch
                }
                // Broadcasting the member-list change is guarded the same way. A failure there
                // also rolls back to the old status and reports the error.
                try {
                    spinner.end()
                    broadcaster.broadcast(ON_CHAT_MEMBER_LIST_CHANGE, Unit)
                } catch (ex: Exception) {
                    rtmVMStore.updateUserStatus(chat, message.uid, status)
                    spinner.end()
                    handleError(ex)
                }
            } else if (status == 2) {
                alertNoticeNoResult(R.string.already_sent_request)
            } else if (status == 1) {
                alertNoticeNoResult(R.string.already_in_chat)
            }
        }
    }

    /**
     * Opens the message detail only when checkContainerStatus allows it for this chat. It
     * identifies the poll by messageId and seqId, with replyId 0.
     */
    private fun clickPollMessage(mediaView: View, message: Message) {
        if (checkContainerStatus(this, chat)) {
            mediaView.navPushFragment(
                R.id.chatroom_message_detail, ChatMessageDetailFragmentArgs(
                    messageId = message.messageId, seqId = message.seqId, replyId = 0
                ).toBundle()
            )
        }
    }

    /**
     * The audio source pairs the reply's audio URL with the host message's id as text. A reply
     * without an audio URL passes null, and a disabled reply does nothing.
     */
    private fun clickReplyAudioMessage(mediaView: View, reply: ReplyMessage, msg: Message) {
        mediaView.clockTick()
        if (reply.disabled) return
        val source: AudioPlayer.Source? =
            reply.media?.audioUrl?.let { AudioPlayer.Source(it, msg.messageId.toString()) }
        toggleToPlayVoice(source)
    }

    /**
     * Leaves silently when the reply is disabled, the view is not an ImageView, there is no media,
     * or no provider can be made from it.
     */
    private fun clickReplyMediaMessage(reply: ReplyMessage, mediaView: View) {
        if (reply.disabled) return
        val imageView = mediaView as? ImageView
        imageView ?: return
        val mediaInfo = reply.media
        mediaInfo ?: return
        val provider = mediaInfo.toImageProvider() ?: return
        val imageToDataMap = LinkedHashMap<String, MediaOwner>()
        // Like parseMedia, only media from other users is registered with an owner (object type 7
        // plus the thread), so one's own media is never offered for reporting.
        if (reply.uid != senderId) {
            imageToDataMap[provider.mediaId.orEmpty()] = MediaOwner(
                ObjectSpec(reply.messageId, 7),
                reply.uid,
                Flag.Extensions(
                    threadId,
                ),
            )
        }
        revealImageProvider(imageView, provider, imageToDataMap)
    }

    /**
     * Share-object replies do not open anything. Other replies open the detail screen by the host
     * message id and the reply's id, with seqId 0 and the current chat's thread id or 0.
     */
    private fun clickReplyTextMessage(
        replyView: View, message: Message, reply: ReplyMessage
    ) {
        Timber.d("sdaadsadsw2 ${message.type}, ${reply.type}")
        if (reply.type == RtmMessageType.SHARE_OBJECT) return
        replyView.navPushFragment(
            R.id.chatroom_message_detail, ChatMessageDetailFragmentArgs(
                messageId = message.messageId,
                seqId = 0,
                replyId = reply.messageId,
                threadId = chat?.threadId ?: 0,
            ).toBundle()
        )
    }

    /**
     * Presents the detail screen modally with navPresentFragment, where replies and polls push it
     * instead.
     */
    private fun clickTextMessage(view: View, message: Message) {
        val args = ChatMessageDetailFragmentArgs(
            messageId = message.messageId,
            seqId = message.seqId,
            replyId = 0,
            threadId = chat?.threadId ?: 0
        ).toBundle()
        view.navPresentFragment(
            R.id.chatroom_message_detail, args
        )
    }

    /**
     * Opens the author's mini profile only when the message carries no user list and has an
     * author. A disabled message does nothing.
     */
    private fun clickUnknownMessage(message: Message) {
        if (message.disabled) return
        if (message.userList.isNullOrEmpty()) {
            val user = message.author
            if (user != null) {
                this.showMiniProfile(user, message.extension?.roleId, message.role)
            }
        }
    }

    /**
     * The telemetry event is logged before any check, so it counts taps on cards that then open
     * nothing.
     */
    private fun clickUserNameCardMessage(message: Message, view: View) {

        val telemeter = this.requireTelemeter()
        telemeter.log("name_card_tapped")

        val payload = message.userList
        if (payload != null) {
            // Opens the first listed user who is not the sender. If every listed user is the
            // sender, the tap ends here.
            val target = payload.firstOrNull { it.uid != senderId } ?: return
            openWebBridge("user/${target.uid}", WebBridgeMode.PUSH)
        }
    }

    /**
     * The keyboard stays open while the at-mention list is showing, so cancelling a reply does not
     * close an ongoing mention.
     */
    private fun didClickCancelReply() {
        chatroomVM.currentReplyMessage.value = null
        if (!atMentionVM.isAtMentionShowing) this.hideKeyboard()
    }

    /**
     * The members sheet takes 0.8 of the height and gets the current activity type, or 0 when none
     * is known.
     */
    private fun didClickChatMembers() {
        val activityType: Int = rtmThreadModel.activityType.value ?: 0
        NavBottomSheetDialogFragment.create(
            LiveMembersFragment::class,
            LiveMembersFragmentArgs(
                threadId = safeArgs.threadId,
                activityType = activityType
            ).toBundle(),
            0.8f
        ).show(this)
    }

    private fun didClickDirectView(view: View) {
        openWebBridge("chat-info/${threadId}")
    }

    private fun didClickHeaderView(view: View) {
        chat ?: return
        openWebBridge("chat/${threadId}/fan-group-info")
    }

    /**
     * A party that has blocked the sender only shows the blocked notice. Otherwise the fan group
     * info page opens, whether or not a chat is loaded beyond this check.
     */
    private fun didClickJoinChatButton(button: ProgressTextButton) {
        val chatSnapshot = chat ?: return
        if (chatSnapshot.isLogicalPublicChat && chatSnapshot.blockedMe) {
            alertNotice(
                R.string.kick_block_hint_be_blocked_by_party
            ).passthrough()
            return
        }
        openWebBridge(
            "chat/${threadId}/fan-group-info",
        )
    }

    /**
     * Leaving runs to completion in the view's scope before going back, so performBack only
     * follows a finished doLeaveChat.
     */
    private fun didClickLeaveChatButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            doLeaveChat(safeArgs.threadId)
            this@ChatroomFragment.performBack()
        }
    }

    /**
     * Unknown chat types ignore the tap. Trial character chats check the NFT first, and all other
     * chats open the chat-info page.
     */
    private fun didClickOptionButton(view: View) {
        val chatSnapshot = chat ?: return
        if (chatSnapshot.type == ChatType.UNKNOWN) {
            return
        } else if (chatSnapshot.isTrial()) {
            val character = chatSnapshot.character ?: return
            val characterId = character.nftId
            viewLifecycleOwner.lifecycleScope.launch {
                val spinner = this@ChatroomFragment.showSpinner()
                try {
                    val chat = requireClient().getNFT(characterId)
                    // A proto NFT shows the permission tip instead of the purchase flow. An API
                    // error with code 1000083 shows the same tip, other errors go to handleError,
                    // and the spinner ends in finally either way.
                    if (chat.isProto) {
                        this@ChatroomFragment.alertNoticeNoResult(R.string.merch_trial_proto_merch_permission_tip)
                    } else {
                        goToPurchase(view, character.nftId)
                    }
                } catch (e: Exception) {
                    if (e is APIException && e.code == 1000083) {
                        this@ChatroomFragment.alertNoticeNoResult(R.string.merch_trial_proto_merch_permission_tip)
                    } else {
                        this@ChatroomFragment.handleError(e)
                    }
                } finally {
                    spinner.end()
                }
            }

        } else if (chatSnapshot.isLogicalDirectChat) {
            openWebBridge("chat-info/${threadId}")
        } else {
            openWebBridge("chat-info/${threadId}")
        }
    }

	/**
	 * The at-mention list is closed before sending, so an open candidate list does not stay over
	 * the cleared input.
	 */
	private fun didClickSendButton() {
		atMentionVM.closeAtMention()

		checkAndSendTextMessage(sendButton)
	}

	/**
	 * Opens the rich message editor as a layer, but only after the same Message(1) permission
	 * check that plain text uses.
	 */
	private fun didClickRichMessageEdit(layout: View) {
		checkActionInputPermission(layout, ChatAction.Message(1)) {
			openWebBridge("chat-rich-msg", WebBridgeMode.LAYER)
		}
	}

	/**
	 * The role picker sheet takes 0.6 of the height and is keyed by the thread id from the
	 * arguments.
	 */
	private fun didClickSwitchRole() {
		val args = RoleSwitchFragmentArgs(safeArgs.threadId).toBundle()

		NavBottomSheetDialogFragment.create(RoleSwitchFragment::class, args, 0.6f)
			.show(this)
	}

	// Runs the block in the view lifecycle scope once the fragment is initialized and its view exists
	private fun ensureType(callback: suspend (Int) -> Unit) {
		// If no view owner exists yet, nothing is launched and the callback is dropped. The
		// launched wait is also cancelled when the view is destroyed before the chat's type is
		// known.
		if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
			viewLifecycleOwnerLiveData.value?.let { owner ->
				owner.lifecycleScope.launch {
					// The block gets the chat's type once the chat has loaded (a chat only known
					// by its id yet has the UNKNOWN type).
					callback(chatViewModel.chat.asFlow().first { it.type != ChatType.UNKNOWN }.type)
				}
			}
		}
	}

	private fun funList(type: Int) = buildPanelGroup(type)

	/**
	 * Holds the index of the panel last handed to updateStage. It is null when the staged state is
	 * not an ImePanel.Panel.
	 */
	private var stagedPanelIndex: Int? = null

	// The party input bar and the panel shown in panel_group follow the panel state once both it
	// and the chat are known; the panel's fragment changes only when another panel is chosen.
	private fun applyPanelState(state: Pair<ImePanel?, Chat?>) {
		val (panel, chat) = state
		if (panel != null && chat != null) {
			updatePartyBottomInputBar(chat, isImePanel(panel))
			val index = (panel as? ImePanel.Panel)?.index
			// Restaging happens only on a new index. For example, Panel(2) followed by Panel(2)
			// leaves the panel fragment alone, while a change to Ime makes the index null and
			// stages again.
			if (index != stagedPanelIndex) {
				stagedPanelIndex = index
				updateStage(panel, funList(chat.type))
			}
		}
	}

	/**
	 * The role the sender currently speaks as. Reactions and sends pass it along so they are
	 * attributed to that role.
	 */
	internal val inUseRole: Role?
		get() = rtmThreadModel.currentActiveRole

	/**
	 * Casts the logged-in user's current value to User, so it needs that LiveData to already hold
	 * a user when a reaction is sent.
	 */
	private val inUseUser: User
		get() = requireLoggedInUser().value as User

	/**
	 * Each read builds a new action bar item, so every caller gets its own click binding to
	 * didClickOptionButton.
	 */
	private val infoButton: ActionBarItem
		get() = ActionBarImageButtonItem(R.drawable.ic_menu_ellipsis)
			.onClick { didClickOptionButton(this) }

	/**
	 * Collects page updates until the view is destroyed. Each update goes to a
	 * LatestMessageCollector created for this fragment.
	 */
	private fun observeLatestMessage() {
		viewLifecycleOwner.lifecycleScope.launch {
			adapter.onPagesUpdatedFlow.collect(LatestMessageCollector(this@ChatroomFragment))
		}
	}

    /**
     * Shows the typing row only while at least one typing user is reported, and rebuilds its text
     * on every change.
     */
    private fun observeTypingStatus(typingView: TextView) {
        rtmVMStore.typingUser.observe(viewLifecycleOwner) { users ->
            val names: List<String> = users.map { user -> user.name }
            typingView.setVisibleOrGone(names.isNotEmpty())
            if (names.isNotEmpty()) {
                val voiceSenders = ArrayList<TypingUserModel.TypingUser>()
                for (typingUserModel in users) {
                    // input type 2 marks a user who is recording a voice message
                    if (typingUserModel.inputType == 2) voiceSenders.add(typingUserModel)
                }
                // The voice wording is used only when every typing user has input type 2. A single
                // typist among voice senders switches to the typing wording.
                val allSendingVoice = voiceSenders.size == users.size
                // Two names are joined with "&" after removing duplicates. Three or more show the
                // first two and a count of the rest: Ann, Bob, Cy and Dee become "Ann,Bob" with 2
                // more.
                val namesText: String = if (names.size > 1) {
                    if (names.size == 2) {
                        names.distinct().joinToString("&")
                    } else {
                        val string: String =
                            getString(R.string.user_typing_users, names.subList(0, 2).distinct().joinToString(","), names.size - 2)
                        string
                    }
                } else {
                    names.first()
                }
                // Any count other than one uses the plural strings. The bold span is placed where
                // namesText first occurs in the formatted text.
                val typingText: String = if (names.size != 1) {
                    if (allSendingVoice) {
                        getString(R.string.winter_2022_impr_user_are_sending_voice_message, namesText)
                    } else {
                        getString(R.string.user_are_typing, namesText)
                    }
                } else if (allSendingVoice) {
                    getString(R.string.winter_2022_impr_user_is_sending_voice_message, namesText)
                } else {
                    getString(R.string.user_is_typing, namesText)
                }
                // the user names are shown in bold
                val indexOf = typingText.indexOf(namesText)
                val spannableString = SpannableString(typingText)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOf, namesText.length + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                typingView.text = spannableString
            }
        }
    }

    /**
     * The database is fetched before the view check, so the fragment must be attached even when no
     * view exists yet. The observer then runs in the view's scope.
     */
    private fun observeUnreadVoiceMessage() {
        val db = requireDatabase()
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                observeUnreadVoiceMessage(this@ChatroomFragment, db, this@ChatroomFragment)
            }
        }
    }

    /**
     * These suspend entry points are what the error indicator's actions call: resend an
     * attachment, resend text, or drop the pending message by thread and seqId.
     */
    internal suspend fun onClickErrorIndicatorResend(message: Message) {
        rtmVMStore.resendAttachmentFailedMessage(message, requireContext())
    }

    internal suspend fun onClickErrorIndicatorResendText(message: Message) {
        rtmVMStore.resendTextMessage(message)
    }

    internal suspend fun onClickErrorIndicatorDelete(message: Message) {
        rtmVMStore.deletePendingMessage(message.threadId, message.seqId)
    }

    // Media sent by other users is registered so that it can be reported.
    private fun MutableMap<String, MediaOwner>.parseMedia(message: Message): ImageProvider? {
        val media: Media? = message.media
        val imageProvider: ImageProvider? = media?.toImageProvider(media.mediaId.toString())
            ?: message.localMedia?.toImageProvider()
        // The provider comes from remote media when present, using its id, and otherwise from
        // local media. Only media from other users gets a MediaOwner entry, keyed by the
        // provider's media id.
        if (imageProvider != null && message.uid != senderId) {
            this[imageProvider.mediaId.orEmpty()] = MediaOwner(ObjectSpec(message.messageId, 7), message.uid, Flag.Extensions(threadId, null, null, null, null, message.media, 2))
        }
        return imageProvider
    }

    // Fetches another random party thread and replaces the current chatroom with it.
    private fun performSwitchParty(sender: View): Job {
        // The spinner shown here is ended in finally, whether the switch succeeds, finds no thread
        // or throws.
        return viewLifecycleOwner.lifecycleScope.launch {
            val manualStop: DelayableAction = showSpinner()
            try {
                val pool: ObjectPool = requireObjectPool()
                val apiService = requireClient()
                val threadId = safeArgs.threadId
                // The stored token is replaced only when the server returns a next token.
                // Otherwise the same token is sent again on the next switch.
                val nextPageToken = randomPartyVM.nextRandomPartyPageToken
                val randomParty: RandomParty = apiService.randomParty(threadId, nextPageToken)
                randomParty.pagination?.nextPageToken?.let { token ->
                    randomPartyVM.nextRandomPartyPageToken = token
                }
                val chat: Chat? = randomParty.thread
                if (chat == null) return@launch
                // The new chat goes into the object pool before navigating, so the new chatroom
                // can read it from the pool right away.
                pool.update(Chat::class, chat, false)
                delay(300L)
                val navigator = this@ChatroomFragment.findNavController()
                // The unused requireContext call throws if the fragment was detached during the
                // 300 ms delay. That sends the switch to the catch block before any navigation.
                requireContext()
                val destinationId = navigator.currentDestination?.id
                if (destinationId != null) {
                    // Popping up to the current destination inclusively replaces this chatroom, so
                    // going back does not return to the party just left. The slide animations run
                    // bottom to top.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(destinationId, true)
                        .setEnterAnim(R.anim.slide_from_bottom)
                        .setExitAnim(R.anim.slide_to_top)
                        .build()
                    val result = ActionRecordResult.from(sender, R.id.navigation_chatroom)
                    val list: List<ActionRecord> = result.compositedFlow()
                    doNavToFragment(
                        sender.context,
                        navigator,
                        result.pushedFragment,
                        list,
                        R.id.navigation_chatroom,
                        navOptions,
                        ChatroomFragmentArgs(chat.threadId).toBundle(),
                        null,
                    ) {}
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                manualStop.end()
            }
        }
    }

    /**
     * The media picker opens only after the Message(2) permission check for the tapped view.
     */
    private fun pickMessageMedia(sender: View) {
        checkActionInputPermission(sender, ChatAction.Message(2)) {
            PickMessageMediaAction(this, sender)()
        }
    }

private fun reloadConfig() {
// Re-read on every view creation, so a tap-to-send change made elsewhere applies the next time
// this view is built.
chatroomVM.disableTapToSend.value = this.requireLoggedInUserPrefStore().isTapToSendDisabled()
}

/**
 * The cases are checked in order. Disabled content without original viewing gets a watermark.
 * Otherwise a non-empty background color wins over a background image, which adds a dimmer, and
 * with neither everything is cleared.
 */
private fun renderBackgroundByStatus(chat: Chat, viewOriginalContent: Boolean) {
if (chat.isContentDisabled && !viewOriginalContent) {
background.setImageDrawable(WaterMark(getString(R.string.disabled)))
background.setBackgroundColor(0)
background.foreground = null
} else if (chat.backgroundColor.isNullOrEmpty().not()) {
background.setBackgroundColor(getIntColor(chat.backgroundColor))
background.loadBackground(null)
background.foreground = null
} else if (chat.background.exists) {
background.loadBackground(chat.background)
background.setBackgroundColor(0)
background.foreground = getDrawableCompat(R.color.dimmer)
} else {
background.background = null
background.setImageDrawable(null)
background.foreground = null
}
}

/**
 * A disabled or deleted chat shows the status overlay unless the user chose to view the original.
 * Otherwise the background and the message list visibility are rendered instead.
 */
private fun renderContentByStatus(chat: Chat, viewOriginalContent: Boolean, currentActivityType: Int?) {
val disableContentVisibility = (chat.isObjectDisabledOrDeleted && viewOriginalContent.not())
binding.chatDisabled.isVisible = disableContentVisibility
if (disableContentVisibility) {
binding.statusLabel.text = if (chat.isObjectDeleted) {
getString(
        chat.specialStringForParty(
                R.string.delete_cleanup_this_chat_has_been_deleted,
                R.string.delete_cleanup_party_has_been_deleted
        )
)
} else {
getString(
        chat.specialStringForParty(
                R.string.chat_disabled, R.string.party_on_party_no_longer_available
        )
)
}
binding.leaveChatButton.text = getString(
        chat.specialStringForParty(
                R.string.leave_chatroom, R.string.party_on_leave_this_party
        )
)
binding.leaveChatButton.setOnClickListener { didClickLeaveChatButton() }
// The leave button shows only when the sender's member status is 1 or 2. Party and non-party chats
// get their own wording through specialStringForParty.
binding.leaveChatButton.setVisibleOrGone(chat.currentMemberInfo?.chatMemberStatusV2 == 1 ||
        chat.currentMemberInfo?.chatMemberStatusV2 == 2)
} else {
renderBackgroundByStatus(chat, viewOriginalContent)
setupMessageContent(chat)
}
}

/**
 * The widget comes from ensureWebViewSuite under the key "defaultGroup". fresh reports whether it
 * was just created, which decides if its URL must be loaded.
 */
private fun renderGroupSpaceWidget() {
val (groupSpaceWidget, fresh) = ensureWebViewSuite(null, null, "defaultGroup", false)
groupSpaceWidget.setBackgroundColor(Color.TRANSPARENT)
groupSpaceWidget.attachToView(binding.groupSpaceWidget, this)

// Size and load-state changes are debounced by 200 ms. The widget shows only once loaded with a
// positive height: a height of 60 sets it to 60.px and moves the content down by 65.px.
combineLatest(groupSpaceWidget.contentSize, groupSpaceWidget.loadState).debounce(200)
.distinctUntilChanged()
.safeObserver(this) { (contentSize, loadState) ->
if (loadState is DeprecatedLoadState.LOADED && contentSize != null && contentSize.height > 0) {
groupSpaceWidget.setVisibility(View.VISIBLE)
groupSpaceWidget.setLayoutHeight(contentSize.height.px.toInt())
val content = binding.content
val layoutParams = content.layoutParams
if (layoutParams is ViewGroup.MarginLayoutParams) {
    layoutParams.topMargin = (contentSize.height + 5).px.toInt()
    content.layoutParams = layoutParams
}
} else {
groupSpaceWidget.setVisibility(View.INVISIBLE)
groupSpaceWidget.setLayoutHeight(0)
val content = binding.content
val layoutParams = content.layoutParams
if (layoutParams is ViewGroup.MarginLayoutParams) {
    layoutParams.topMargin = 0
    content.layoutParams = layoutParams
}
}
}

// Only a newly created widget loads the partial chat page. A reused one keeps its current page.
if (fresh) {
groupSpaceWidget.loadUrl(("partial/chat/${threadId}").getUrlBasedOn(requireContext().getWebBridgeBaseUrl()))
}
}

/**
 * Replacing a different reply target clears the typed text, while choosing the same message again
 * keeps it. In both cases the author or role is then pre-selected as a mention.
 */
private fun replyMessage(message: Message) {
val replaceExisted = chatroomVM.replaceReplyMessage(message)
if (replaceExisted != null && replaceExisted.messageId != message.messageId) {
clearInput()
}
selectAtMentionCandidate(inputBox, message.extension?.roleId, message.role, message.author)
}

private fun rewardTip() {
// Emits once, at the first moment the chat has a character and the database reports a last message
// for this user and thread. The adapter's load state serves only to trigger new checks.
combineLatest(
chatViewModel.chat,
adapter.loadStateFlow.asLiveData(),
this.requireDatabase().messageDao().getLiveDataLastMessage(this.requireLoggedInUserId(), threadId)
).mapNotNull { (chat, _, lastMessage) ->
val character = chat?.character ?: return@mapNotNull null
if (lastMessage == null) null else character to lastMessage
}
.once()
.safeObserver(viewLifecycleOwner) {
(character, message) ->
val reward = character.messageSentReward ?: return@safeObserver
val count = reward.numberOfMessages
val desc = resources.getString(R.string.aug23_impr_msg_sent_reward_desc, count.toString())
this.requireRtmVMStore()
}
}

/**
 * Requires the thread model for this fragment's thread from the shared store, and backs the
 * rtmThreadModel lazy.
 */
private fun initRtmThreadModel(fragment: ChatroomFragment): RtmThreadModel =
        fragment.rtmVMStore.requireRtmThreadModel(fragment.threadId)

private fun initRtmVMStore(fragment: ChatroomFragment): RtmViewModelStore = fragment.requireRtmVMStore()

/**
 * Sends with the logged-in user and the active role, so the reaction carries the role the sender
 * speaks as. changeRecentUsed is passed through to the store.
 */
internal fun sendReactionEvent(message: Message, result: Sticker, changeRecentUsed: Boolean = false) {
rtmVMStore.sendReactionEvent(
threadId,
message.messageId,
result,
inUseUser,
inUseRole,
changeRecentUsed
)
}

private fun initSenderId(fragment: ChatroomFragment): Long = fragment.requireLoggedInUserId()

private fun initSender(fragment: ChatroomFragment): LiveData<User> = fragment.requireLoggedInUser()

/**
 * Stretched mode 2 and the extra back button are set once per view. The items themselves follow
 * the chat and its original-content flag.
 */
private fun setupActionBarContents() {
actionBarContents.strechedMode.value = 2
actionBarContents.startItemsSupplementBackButton.value = true
val objectPool = this.requireObjectPool()
combineLatest(chatViewModel.chat, moderationAndAppealViewModel.viewOriginalContent)
.distinctUntilChanged()
.safeObserver(viewLifecycleOwner) { (chat, viewOriginal) ->
chat ?: return@safeObserver
// A disabled or deleted chat clears both sides unless the user asked for the original content. A
// null flag does not clear them.
if (chat.isObjectDisabledOrDeleted && viewOriginal == false) {
actionBarContents.startItems.value = null
actionBarContents.endItems.value = null
return@safeObserver
}

// Direct chats show the other user, multi-user chats the group header with admin items, and
// character chats the child header. Other types leave the previously set items in place.
if (chat.type == ChatType.DIRECT) {
actionBarContents.startItems.value = listOf(buildUserIcon1v1(chat))
actionBarContents.endItems.value = listOf(infoButton)
} else if (chat.isMultiUserChat) {
actionBarContents.startItems.value = listOf(buildChatIconBinding(chat, viewOriginal, objectPool))
actionBarContents.endItems.value = buildGeneralChatActionBarEnd(chat, infoButton)
} else if (chat.isCharacterChat) {
header.userTitle.flash(3)
header.userTitle.userNameView.setTextAppearance(R.style.textMontserratBold)
(listOf(header.userIcon, header.userTitle.root)).forEach {
// Both the icon and the title open the options menu, using the fragment's root view as the anchor
// when it still exists.
it.setOnClick { view?.let { currentView -> didClickOptionButton(currentView) } }
}
actionBarContents.startItems.value = buildCharacterActionBarStart(chat)
actionBarContents.endItems.value = listOf(infoButton)
}
}
}

    /**
     * The group widget's bottom is passed as a lambda, so the at-mention list reads its current
     * position each time it lays out, not the value at setup.
     */
    private fun setupAtMention(view: View) {
        setupAtMentionForBottomBar(
                AtMentionScope.CHAT(threadId),
                view,
                binding.atMention,
                binding.inputBox,
                binding.bottomInput,
                insets.map { it?.imeBottom },
                searchTermViewModel,
                atMentionVM,
                { binding.groupSpaceWidget.bottomInWindow() })
    }

    /**
     * The activity type is part of the combination only so that a change in it redraws the input
     * bar. Its value is not used.
     */
    private fun setupBottomBarContents() {
        bindInputBox(binding.replyRoot, binding.replyContent)
        // isKeyboardShown is true only while the panel state is ImePanel.Ime. Other panels count
        // as not shown.
        combineLatest(
                chatViewModel.chat,
                imePanelState.map { it is ImePanel.Ime },
                rtmThreadModel.activityType
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) { (chat, isKeyboardShown) ->
            if (chat != null) {
                updatePartyBottomInputBar(chat, isKeyboardShown == true)
            }
        }
    }

    private fun setupChatroom() {
        // While the user intends to quit, the channel is left. Otherwise the current spec is
        // joined in the view's scope, and a null spec is skipped.
        combineLatest(
                rtmThreadModel.liveChannelSpec,
                chatroomVM.intentToQuit
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            // leave the live channel once the user intends to quit
            if (it.second == true) {
                requireRtcClient().leaveChannel(safeArgs.threadId)
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    requireRtcClient().joinChannel(it.first ?: return@launch)
                }
            }
        }

        // update the played stream whenever a new one starts
        rtmThreadModel.startPlayingFlow.onEach {
            // Each new stream from the thread model is handed to the RTC client. Collection stops
            // when the view is destroyed.
            val rtcClient = requireRtcClient()
            rtcClient.updatePlayStream(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun setupContentUI() {
        // Sets the title from the first chat emitted after a 1 second throttle. The distinct chat
        // observer further down keeps it current afterwards.
        chatViewModel.chat.throttle(1000).once().safeObserver(viewLifecycleOwner) {
            binding.chatName = it.name()
        }
        // update bottom input bar ui
        combineLatest(
                smallNoteDisplayViewModel.isDisplaying,
                imePanelState.map { it is ImePanel.Panel }
        ).safeObserver(viewLifecycleOwner) { (isDisplaying, withMedia) ->
            binding.displayModelItem = FloatModelItem.SMALL_NOTE.takeIf { isDisplaying != false }
            // A small note counts as displaying unless the flag is explicitly false. With a panel
            // open, a displaying note becomes SMALL_NOTE_MEDIA and anything else becomes MEDIA;
            // with no panel, the note choice stands.
            binding.displayModelItem = if (withMedia == true) {
                when (binding.displayModelItem) {
                    FloatModelItem.SMALL_NOTE -> FloatModelItem.SMALL_NOTE_MEDIA
                    FloatModelItem.SMALL_NOTE_MEDIA -> FloatModelItem.SMALL_NOTE_MEDIA
                    FloatModelItem.STICKER, FloatModelItem.RECORD, FloatModelItem.PLUS -> FloatModelItem.MEDIA
                    else -> FloatModelItem.MEDIA
                }
            } else binding.displayModelItem
        }

        chatViewModel.refreshState.safeObserver(viewLifecycleOwner) {
            // The empty state shows only while loading with no items in the list's adapter, which
            // is the load-more wrapper.
            binding.empty = it is DeprecatedLoadState.LOADING && binding.messageList.adapter?.itemCount == 0
            handleDeprecatedLoadState(it)
        }
        // The room is entered once, when its chat has first come from the server (not again with a
        // view made anew on coming back, whose first state is the chat held from then: that view
        // only begins the room's visit again, which its last view's going ended).
        chatViewModel.refreshState.filter { it is DeprecatedLoadState.LOADED }.once().safeObserver(viewLifecycleOwner) {
            // The first entry also sets the role-play mic flag and stage from the chat's
            // extensions. Later views leave those to the activity type observer.
            chat?.let { if (chatEntered) rtmVMStore.logEnterThread(telemetryName, threadId, it.type, it.isSenderJoined) else { chatEntered = true; onChatEntered(it) } }
        }

        // Small notes from the shared store pass through a filter for this thread before the
        // small-note collector sees them. Collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            requireRtmVMStore()
                    .smallNoteFlow
                    .collect(ThreadNoteFilterCollector(SmallNoteCollector(this@ChatroomFragment), this@ChatroomFragment))
        }

        // Every draft value replaces the input box text. onResume loads the value from the
        // database, so the box follows the saved draft.
        chatroomVM.richDraft.safeObserver(viewLifecycleOwner) { spannable ->
            binding.inputBox.setText(spannable)
        }

        // A null activity type counts as 0. The stage is always updated, but the input bar only
        // once a chat is loaded.
        rtmThreadModel.activityType.safeObserver(viewLifecycleOwner) {
            updateStageFromType(it ?: 0)
            updatePartyBottomInputBar(chat ?: return@safeObserver, imePanelState.value is ImePanel.Ime)
        }

        // Updates the title and the binding's thread id whenever a different chat value arrives.
        chatViewModel.chat.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            binding.chatName = it.name()
            binding.threadId = it.threadId
        }

        // A party's card follows its status while the room is open.
        chatViewModel.chat.map { it?.isPartyOnline }.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            chat?.takeIf { it.isLogicalPublicChat }?.let { showPartyOfflineFragment(it) }
        }

        // The group widget is set up before the message list and the channel, so its height can
        // shift the content as soon as it loads.
        renderGroupSpaceWidget()

        setupMessageList()

        setupChatroom()
        observeTypingStatus(binding.typingRoot)
        binding.newMessageIndicator.setOnClick { scrollToHeadAndHideIndicator(it as TextView) }
    }

    /**
     * Shown only for voice chats and screening rooms, and at most once per chatViewModel through
     * its lowVolumeShown flag. A chat without an activity type returns early.
     */
    private fun showLowVolumeToast(chat: Chat?) {
        if (chat == null) return
        if (chat.extensions?.let { it.activityType?.isVoiceChat() } != true) {
            if (chat.extensions?.let { it.activityType?.isScreeningRoom() } != true) {
                return
            }
        }
        if (!chatViewModel.lowVolumeShown) {
            chatViewModel.lowVolumeShown = true
            this.lowVolumeToast()
        }
    }

    private fun isImePanel(imePanel: ImePanel): Boolean {
        return imePanel is ImePanel.Ime
    }

    /**
     * The list margin is 100dp when the first flag is true, 10dp when the second is not true, and
     * 18dp otherwise. The typing row margin is 0 when the second flag is true and -10dp when it is
     * not.
     */
    private fun applyMessageListMargins(msgList: Pair<Boolean?, Boolean?>) {
        val messageListLayout = binding.messageList.layoutParams
        if (messageListLayout is ViewGroup.MarginLayoutParams) {
            val bottomMargin = when {
                msgList.first == true -> dipToPx(100.0f)
                msgList.second != true -> dipToPx(10.0f)
                else -> dipToPx(18.0f)
            }
            messageListLayout.bottomMargin = bottomMargin
            binding.messageList.layoutParams = messageListLayout
        }
        val typingContainerLayout = binding.typingContainer.layoutParams
        if (typingContainerLayout is ViewGroup.MarginLayoutParams) {
            val bottomMargin = if (msgList.second == true) {
                0
            } else {
                -dipToPx(10.0f)
            }
            typingContainerLayout.bottomMargin = bottomMargin
            binding.typingContainer.layoutParams = typingContainerLayout
        }
    }

    /**
     * Only load errors carrying an APIException are handled. Any other error or state passes
     * through with no action.
     */
    private fun handleDeprecatedLoadState(state: DeprecatedLoadState) {
        if (state is DeprecatedLoadState.ERROR) {
            val throwable = state.throwable
            if (throwable is APIException) {
                handleError(throwable) {
                    handleApiErrorResult(throwable)
                }
            }
        }
    }

    private fun handleApiErrorResult(error: Throwable) {
        // Code 6001 removes the thread's snippet in the fragment's scope and leaves the screen.
        // Other codes are left to handleError's default handling.
        if ((error as APIException).code == 6001) {
            lifecycleScope.launch { rtmVMStore.deleteThreadSnippet(safeArgs.threadId) }
            performBack()
        }
    }

    /**
     * The dot shows only when the rich draft has non-empty content. A null content hides it.
     */
    private fun updateRichDotVisibility(content: PettyBourgeoisieContent?) {
        binding.richDot.setVisibleOrGone(content?.content?.isNotEmpty() == true)
    }

    private fun updateStageFromType(type: Int) {
        updateStageInfo(type)
    }

    /**
     * Logs the entry with the chat's type and join state, then applies the role-play mic flag
     * (false unless set) and the stage for the chat's activity type, with 0 when none is given.
     */
    private fun onChatEntered(chat: Chat) {
        rtmVMStore.logEnterThread(telemetryName, threadId, chat.type, chat.isSenderJoined)
        rtmThreadModel.setRolePlayMicEnable(chat.extensions?.rolePlayMicEnable == true)
        updateStageInfo(chat.extensions?.activityType ?: 0)
    }

    private fun scrollToHeadAndHideIndicator(view: TextView) {
        scrollListToHead()
        setIndicatorVisible(false)
    }

    /**
     * The imported package function is aliased as restoreDraft, so this call reaches it instead of
     * recursing into this member of the same name.
     */
    private fun setupDraft() {
        viewLifecycleOwner.lifecycleScope.launch {
            restoreDraft()
        }
    }

    /**
     * Hides the list for group chats the sender has not joined, unless the sender is invited and
     * not kicked. For example, not joined, invited and not kicked keeps it visible, while adding
     * kicked hides it.
     */
    private fun setupMessageContent(chat: Chat) {
        val visibility = chat.type == ChatType.GROUP && !chat.isSenderJoined && (
            !chat.isSenderInvited ||
                chat.isKickout
            )
        binding.messageList.visibility = if (visibility) View.GONE else View.VISIBLE
    }

    /**
     * The adapter is bound to viewModel before being wrapped with the load-more footer and set on
     * the list.
     */
    private fun setupMessageList() {
        bindViewModel(adapter, viewModel)
        binding.messageList.adapter = adapter.withLoadMoreFooter()
        combineLatest(
            chatroomLoadStateVM.chatMessageRefreshed,
            rtmVMStore.newMemberJoined,
            chatroomLoadStateVM.hasWelcomed,
        ).safeObserver(viewLifecycleOwner) { handleNewMemberJoined(it) }
    }

    private fun handleNewMemberJoined(event: Triple<*, *, *>) {
        val refreshed = event.first as Boolean?
        val newMemberJoined = event.second as Map<Long, RtmMessage>?
        val hasWelcomed = event.third as Boolean?
        val content = newMemberJoined?.get(threadId)
        // The welcome runs once the messages are refreshed, a type 10 new-member message for this
        // thread is pending, and no welcome was sent yet. A missing flag counts as not welcomed,
        // so nothing is sent.
        if (refreshed == true && content != null && content.type == 10 && hasWelcomed == false) {
            // Reads the chat synchronously from the object pool. If the pool has none yet, the
            // pending entry is kept for a later emission.
            val chat = objectPool.get(Chat::class, threadId, null).value
            if (chat != null) {
                if (chat.type != ChatType.DIRECT) {
                    if (content.uid == senderId) {
                        // Ids are derived from the trigger message so the two notices sort after
                        // it. For messageId 500 the guideline gets 510 and the welcome gets 520.
                        // Both reuse its createdTime, or 0 when that is null.
                        // The notices are written in the view's lifecycle scope.
                        viewLifecycleOwner.lifecycleScope.launch {
                        rtmVMStore.sendGuideLineMessage(
                            threadId,
                            content.messageId + 10,
                            content.createdTime ?: 0L,
                        )
                        val noticeContent = if (chat.isContentDisabled) {
                            getString(R.string.link_in_folder_the_content_has_been_disabled)
                        } else {
                            chat.welcomeMessage
                        }
                        if (noticeContent?.isNotEmpty() == true) {
                            rtmVMStore.sendWelcomeMessage(
                                threadId,
                                noticeContent,
                                content.messageId + 20,
                                content.createdTime ?: 0L,
                            )
                        }
                        }
                        // Set before the launched sends run, so a second emission arriving
                        // meanwhile cannot start another welcome.
                        chatroomLoadStateVM.hasWelcomed.value = true
                    }
                }
                // Drop this thread's pending new-member message
                val newMemberJoined = rtmVMStore.newMemberJoined.value?.toMutableMap()
                // The entry is set to null rather than removed, which stops the same trigger from
                // firing again, including for other users and direct chats.
                newMemberJoined?.put(threadId, null)
                rtmVMStore.newMemberJoined.value = newMemberJoined
            }
        }
    }

    /**
     * The moderation state is reset before observing, so a rebuilt view does not start from a
     * previous view's original-content choice.
     */
    private fun setupModerationAndAppeal() {
        val this_ = this
        this_.moderationAndAppealViewModel.reset()
        combineLatest(
            this_.chatViewModel.chat,
            this_.moderationAndAppealViewModel.viewOriginalContent,
            this_.rtmThreadModel.activityType,
        ).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) { renderModerationState(it) }
        binding.moderationAppealBanner.setupFlash(chatViewModel.chat as LiveData<ModelObject?>, this_, moderationAndAppealViewModel)
    }

    private fun renderModerationState(content: Triple<*, *, *>) {
        val chat = content.first as Chat? ?: return
        val viewOriginalContent = content.second as Boolean?
        val currentActivityType = content.third as Int?
        if (viewOriginalContent != null) {
            // Rendering waits until the original-content flag is known, so a null flag leaves the
            // content as it is.
            renderContentByStatus(chat, viewOriginalContent, currentActivityType)
        }
    }

    /**
     * The legacy IME state is bound before the buttons and the panel observer. The panel buttons
     * wait in ensureType until the chat's type is known.
     */
    private fun setupPanelSwitch() {
        bindLegacyImeState()
        ensureType { setupPanelButtons(it) }
        observePanelState(binding.forAni, binding.panelGroup, binding.bottomInput)
        combineLatest(imePanelState, chatViewModel.chat)
            .distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) { applyPanelState(it) }
    }

    private fun setupPanelButtons(type: Int) {
        setupPanelButton(funList(type), binding.funcGroup)
    }

    /**
     * Failures to reload online members are only logged, so opening the room never fails on them.
     */
    private fun setupRtmHandler() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                rtmVMStore.reloadOnlineMembers(safeArgs.threadId)
            } catch (e: Exception) {
                Timber.d("LIVE failed to subscribe to thread: $e")
            }
        }

        rtmVMStore.addThreadHandler(viewLifecycleOwner, object : RtmThreadHandler {
            // Messages from other threads are refused. For this thread the message is always
            // accepted as read, but if the head at position 0 is not the first visible item, the
            // new-message indicator shows as well.
            override fun canMarkMessageRead(threadId: Long, messageId: Long, message: RtmMessage?): Boolean {
                if (threadId != safeArgs.threadId) {
                    return false
                }

                // The cast needs messageList to use a LinearLayoutManager. Vibration also needs
                // chatViewModel's vibration flag and the member's alert option equal to 1.
                if ((binding.messageList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                    setIndicatorVisible(true)
                    if (chatViewModel.isVibrationEnabled) {
                        val currentMemberInfo = chat?.currentMemberInfo
                        if (currentMemberInfo?.alertOption == 1) {
                            this@ChatroomFragment.requireMediaFeedback().oneshot()
                        }
                    }
                }
                return true
            }

            // Ignores other threads and empty lists. Otherwise it drops one image chosen at random
            // from the given resources and starts the rain view.
            override fun handleEasterEgg(threadId: Long, resources: MutableList<Int>) {
                if (threadId != safeArgs.threadId || resources.isEmpty()) {
                    return
                }

                binding.rainView.setImgResId(resources[Random.nextInt(0, resources.size)])
                binding.rainView.setVisibleOrGone(true)
                binding.rainView.start()
            }

            // The default handling runs first. The character voice reaction runs only while the
            // fragment is resumed.
            override fun handleAppPushMessage(message: Message, type: Int, chatTitle: String?) {
                super.handleAppPushMessage(message, type, chatTitle)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    this@ChatroomFragment.whenCharacterReceiveVoiceMessage(message, chat)
                }
            }

            override fun scrollThreadToHead(threadId: Long) {
                // Only launch while the fragment still has a view lifecycle owner
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                        binding.messageList.scrollToPosition(0)
                    }
                }
            }

            // Code 4031 shows a hud and 6014 an alert, each with a fallback text when the server
            // sends none. Other codes go to the suspend handler in the view's scope.
            override fun handleMessageError(apiCode: Int, apiMsg: String?, seqId: Long) {
                when (apiCode) {
                    4031 -> this@ChatroomFragment.infoHud(apiMsg ?: "USER_BE_BANNED")
                    6014 -> (this@ChatroomFragment.alertNotice(apiMsg ?: "CHAT_SENDER_NOT_ALLOWED", getString(R.string.ok))).passthrough()
                    else -> if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                            this@ChatroomFragment.handleMessageError(apiCode, apiMsg ?: "", seqId, this@ChatroomFragment)
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs whenever the online flag changes for a public chat, so the offline child follows the
     * party's current status.
     */
    private fun showPartyOfflineFragment(chat: Chat) {
        // Offline adds the offline child (unless the room holds one already), and online removes
        // any existing one.
        if (!chat.isPartyOnline) {
            if (childFragmentManager.findFragmentById(R.id.party_offline_root) == null) {
                val fragment = PartyOfflineFragment().apply {
                    arguments = PartyOfflineFragmentArgs(safeArgs.threadId).toBundle()
                }
                childFragmentManager.beginTransaction()
                    .add(R.id.party_offline_root, fragment)
                    .commit()
            }
        } else {
            childFragmentManager.findFragmentById(R.id.party_offline_root)?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        }
        // Rebinds the switch button on each call. OnceClickListener routes taps through
        // onSingleClick, which starts performSwitchParty.
        binding.switchButtonForNotJoin.setOnClickListener(object : OnceClickListener() {
            override fun onSingleClick(v: View) {
                performSwitchParty(v)
            }
        })
    }

    /**
     * The dialog tag prevents a second prompt while one is already present in the child fragment
     * manager.
     */
    private fun showSubscribePushEnableDialogIfNeedForChatRoom() {
        if (childFragmentManager.findFragmentByTag("systemPushEnableDialog") == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val prefStore = requireLoggedInUserPrefStore()
                    // With no stored time, the last time reads 0, so the first check passes.
                    // 432000000 ms is 5 × 24 × 3600 × 1000, and the time is saved right after
                    // showing.
                    val lastTimeShowDialog = prefStore.get(
                        SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME,
                        0L
                    )
                    val currentTime = System.currentTimeMillis()
                    val gapTime = currentTime - lastTimeShowDialog
                    // Prompt at most once every five days
                    if (gapTime > 432000000L) {
                        NavBottomSheetDialogFragment.create(
                            R.style.MercuryBottomToastDialogTheme,
                            PushNoticeFragment::class
                        ).show(childFragmentManager, "systemPushEnableDialog")
                        requireLoggedInUserPrefStore().put(
                            SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME,
                            currentTime
                        )
                    }
                } catch (e: Exception) {
                    Timber.d("Failed to prompt notification $e")
                    this@ChatroomFragment.handleError(e)
                }
            }
        }
    }

    /**
     * Every voice toggle from this screen goes through toggleVoiceAndAlert with the value 3.0f.
     */
    private fun toggleToPlayVoice(source: AudioPlayer.Source?) {
        this.toggleVoiceAndAlert(source, 3.0f)
    }

    internal suspend fun tryUpdateLiveChannel() {
        // Returns at once while the channel-conflict question is on screen, so a second conflict
        // prompt is not stacked over it.
        if (MercuryAlert.currentAlertId == R.id.live_channel_conflict_ask) return

        val threadId = safeArgs.threadId
        // A failed conflict check leaves the screen instead of joining. After it, any presenter
        // role held elsewhere is given up before this channel is updated.
        if (!checkLiveConflicts(threadId)) {
            performBack()
            return
        }
        leaveCurrentActivePresenterIfNeeded(senderId, safeArgs.threadId)
        try {
            val specNewest = rtmThreadModel.liveChannelSpec.value

            // The heads-up applies only when the thread model wants confirmation and the new spec
            // is a presenter role. It is skipped when the current RTC spec already is one.
            if (
                rtmThreadModel.needConfirmHeadsUp() &&
                specNewest != null && specNewest.channelRole.isPresenter
            ) {
                val specOld = requireRtcClient().channelSpec.value
                // If the confirmation alert is already showing, the update stops here. Otherwise
                // the heads-up is marked as done and the channel update goes on.
                if (specOld == null || !specOld.channelRole.isPresenter) {
                    //overlay handle
                    if (MercuryAlert.currentAlertId == R.id.confirm_live_voice) {
                        return
                    }
                    rtmThreadModel.updateConfirmHeadsUp()
                }
            }
            updateLiveChannel()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    internal suspend fun updateLiveChannel() {
        val channelSpec = rtmThreadModel.liveChannelSpec.value
        // A null spec means no live channel for this thread. The client leaves and a quit-activity
        // entry is logged.
        if (channelSpec == null) {
            requireRtcClient().leaveChannel(safeArgs.threadId)

            rtmVMStore.logQuitActivity(threadId)
            return
        }
        // Joins through checkPermissionAndJoinChannel, then logs a join for presenter roles and a
        // quit for any other role.
        val rtcClient = requireRtcClient()
        rtcClient.checkPermissionAndJoinChannel(this, channelSpec, threadId)
        if (channelSpec.channelRole.isPresenter) {//发送加入麦位的动态
            rtmVMStore.logJoinActivity(threadId)
        } else {
            rtmVMStore.logQuitActivity(threadId)
        }
    }

    private fun updatePartyBottomInputBar(chat: Chat, isShown: Boolean) {
        Timber.d("chatroom ${chat.type}")
        val isRolePlay = (rtmThreadModel.activityType.value ?: 0).isRolePlay()
        Timber.d("dasasdsww2 rtmThreadModel.activityType.value")
        // The join button shows for multi-user chats the sender has not joined, unless the
        // keyboard is up. When it shows, the input group and the offline toolbar are both hidden.
        val showJoinButton = chat.isMultiUserChat && !chat.isSenderJoined && !isShown
        binding.inputGroup.isVisible = !showJoinButton && (chat.isPartyOnline)
        binding.offlineBottomToolbar.isVisible = !showJoinButton && !chat.isPartyOnline
        binding.notJoinSwitchFrame.isVisible = showJoinButton
        // bindRoleSwitcherState also sets this visibility, so whichever observer runs last decides
        // whether the switcher shows.
        binding.roleSwitcher.isVisible = isRolePlay && chat.isSenderJoined
        binding.funcGroup.isVisible = chat.isSenderJoined && chat.isPartyOnline
    }

    private var roomMessageFlowJob: Job?=null

    private var typingBubble: Job?=null

    private var currentScrollToEndMsgId = -1L

    /**
     * 0 when no chat or character is loaded.
     */
    val characterId:Long get() = chat?.character?.characterId?:0L

    private var stageType: Int? = null

    // Set while a role switch is pending; the role observer clears it once the roles update.
    private var switchingRole = false

    /**
     * A fragment field, not a view one, so it stays true across view rebuilds and tells
     * setupContentUI the room was already entered.
     */
    private var chatEntered = false

    // Whether the sender plays one of the thread's roles, which is what the role switcher offers.
    private val List<Role>?.hasGroupRoleAttr: Boolean
        get() = this?.any { it.playerUid == senderId } == true

    // A character chat the sender is only trying: the character is neither built in nor owned.
    private fun Chat.isTrial(): Boolean =
        character?.let { !it.isBuiltIn && it.ownCount == 0 } == true

    private var timeStampAdapter: RecyclerView.Adapter<*>?=null

    override val messageList: AutoHideRecyclerView
        get() = binding.messageList

    override val newMessageIndicator: View
        get() = binding.newMessageIndicator

    private val activePanelButton by lazy { SingleValueViewModel<Int>() }

    /**
     * The panel group and the content are animated together when panels open or close.
     */
    override val animationViewList: List<ViewGroup>
        get() = listOf(binding.panelGroup, binding.content)

    override val rootView: ViewGroup
        get() = binding.root

    /**
     * Clears through setText and then through the editable, removing spans or content that setText
     * might leave behind.
     */
    override fun clearInput() {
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

    val background: ImageView
        get() = binding.background

    private fun forwardSendShowCustomUI() {
    }

    /**
     * Voice and role-play types need a StageFragment, screening rooms a ScreeningRoomFragment, and
     * every other type clears the stage container.
     */
    private fun updateStageInfo(type:Int) {
        if(type.isVoiceChat() || type.isRolePlay()) {
            // A StageFragment already present is kept as it is, with the type it was created with.
            // A new one is added only when the container holds something else.
            if(childFragmentManager.findFragmentById(R.id.stage_root) !is StageFragment) {
                val voiceFragment = StageFragment().also {
                    it.arguments = StageFragmentArgs(safeArgs.threadId,type).toBundle()
                    // commitNow makes the added stage exist before this call returns. Removal
                    // below uses an ordinary commit.
                    childFragmentManager.commitNow {
                        add(R.id.stage_root, it)
                    }
                }
            }
        } else if (type.isScreeningRoom()) {
            if(childFragmentManager.findFragmentById(R.id.stage_root) !is ScreeningRoomFragment) {
                val voiceFragment = ScreeningRoomFragment().also {
                    it.arguments = ScreeningRoomFragmentArgs(safeArgs.threadId).toBundle()
                    childFragmentManager.commitNow {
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

    /**
     * An open panel is closed first and consumes the back press. Only with no panel to close does
     * back reach the base handling.
     */
    override fun handleBackPressed(): Boolean {
        return if (!closePanelIfNeed()) {
            super.handleBackPressed()
        } else {
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // MainScope is not tied to this fragment, so deleting the unjoined thread's messages still
        // runs after the fragment is destroyed.
        MainScope().launch { rtmVMStore.deleteUnjoinedThreadMessage(safeArgs.threadId) }
    }

    /**
     * Rebinds every item so that video items can start again.
     */
    fun autoStartVideo() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Coming back from hidden rebinds the whole list so items show current state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            messageList?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the chat only for a view restored from saved state; isRestored is set at the
        // end of onViewCreated.
        if (chatroomLoadStateVM.isRestored.value == true) {
            chatViewModel.refresh()
        }
        // reload the rich text draft of this thread from the database
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The draft is read on the IO dispatcher and posted to richDraft on the main thread.
            // No saved draft gives null, which the draft observer applies to the input box.
            chatroomVM.richDraft.value = withContext(Dispatchers.IO) { requireDatabase().chatThreadDao().richContentDraft(senderId, threadId, 1) }?.content
        }
    }

    /**
     * Broadcasts mark-as-read for this thread on every pause. Marking the chat itself read
     * additionally needs a loaded chat.
     */
    override fun onPause() {
        super.onPause()
        broadcaster.broadcast(
            MARK_CHAT_AS_READ,
            hashMapOf("threadId" to safeArgs.threadId)
        )
        chat?.let {
            it.isSenderJoined
            markAsRead()
        }
    }

    /**
     * Opens the sticker picker with recentType 1 at 0.6 of the height. The chosen sticker goes to
     * addReactionAction together with the captured message id.
     */
    override fun onAddReaction(view: View,message: Message) {
        val messageId = message.messageId
        val bottomSheetOptions = BottomSheetOptions(preferredHeightProportion = 0.6f)
        val args = StickerViewPagerFragmentArgs(recentType = 1).toBundle()
        promptNavBottomFragment(view,
            StickerViewPagerFragment::class,
                null,
                args,
            bottomSheetOptions,
            StickerViewPagerFragment.RESULT_TYPE,
                { fragment, sticker -> fragment.addReactionAction(sticker, view, message, messageId) }
            )
    }

    /**
     * The 100 ms wait gives the list time to bind the updated reaction row before the view holder
     * is looked up. Errors are only logged.
     */
    internal suspend fun waitAndAnimateReaction(messageId: Long, stickerId: Long) {
        try {
            // Wait briefly before animating the reaction
            delay(100)
            // A missing holder or a holder of another type makes the bounce a no-op.
            val container = reactionViewHolder(messageList, messageId, 7) as? ReactionFlowViewContainer
            container?.reactionFlowView?.bounceForStickerId(stickerId)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Inserts the everyone mention at the stored symbol position and updates the shared search
     * term and visibility.
     */
    override fun onClickAll(sender: View) {
        atMentionAll(
            editText = inputBox,
            atMentionSymbolPosition = atMentionVM.position as MutableLiveData<Int?>,
            searchTermViewModel = searchTermViewModel,
            atMentionVisibility = atMentionVM.visibility
        )
    }

    /**
     * Dispatches by message type. Any type not listed goes to clickUnknownMessage, which at most
     * opens the author's profile.
     */
    override fun onClickMessage(view: View, message: Message) {
        when (message.type) {
            RtmMessageType.IMAGE, RtmMessageType.VIDEO ->
                clickImageMessage(view, message)
            RtmMessageType.TEXT, RtmMessageType.STICKER -> clickTextMessage(view, message)
            RtmMessageType.DICE -> infoHud(R.string.dice_toast_dice)
            RtmMessageType.POLL -> clickPollMessage(view, message)
            RtmMessageType.CHAT_ANNOUNCEMENT ->
                clickChatAnnouncement(message, view)
            RtmMessageType.AUDIO -> clickAudioMessage(view, message)
            RtmMessageType.LEAVE_ALERT -> clickLeaveAlertMessage(message)
            RtmMessageType.CharacterLackOfEnergy -> chargeDialog(view,message)
            RtmMessageType.USER_NAME_CARD -> clickUserNameCardMessage(message, view)
            else -> clickUnknownMessage(message)
        }
    }

    override fun onClickMatchCardUserAvatar() {
        chat?.getDifferentUser(senderId)?.let {
            this.showMiniProfile(it, null, null)
        }
    }

    override fun onClickUserOrRole(sender: View, itemHolder: AtMentionItemHolder) {
        selectAtMentionCandidate(itemHolder, inputBox, atMentionVM.position as MutableLiveData<Int?>,
                searchTermViewModel, atMentionVM.visibility)
    }

    override fun onClickUser(view: View, user: User?, roleId: Long?, role: Role?) {
        this.showMiniProfile(user, roleId, role)
    }

    override fun onClickFullUserAtMention(sender: View, user: User) {
        openWebBridge("user/${user.uid}")
    }

    override fun onClickRoleAtMention(sender: View, roleId: Long,uid: Long) {
        this.clickRoleAtMention(sender, roleId, uid,rtmThreadModel)
    }

    /**
     * The error text is chosen in order: member status 6 or 7 first, then message status 6, then
     * the message's own error text, and finally the network failure text.
     */
    override fun onClickErrorIndicator(view: View, message: Message) {
        MercuryAlert(requireContext()).also {
            it.message = when {
                chat?.currentMemberInfo?.chatMemberStatusV2 == 6 -> getString(R.string.not_allowed_send_message)
                chat?.currentMemberInfo?.chatMemberStatusV2 == 7 -> getString(R.string.not_allowed_send_message)
                message.status.toInt() == 6 -> getString(R.string.message_sending_failed_by_permission_error)
                else -> message.extension?.errorMsg ?: getString(R.string.message_sending_failed_by_network_error)
            }
            // A message with status 2 gets resend action 0, and any other status gets 1. Delete is
            // always action 2.
            if (message.status.toInt() == 2) {
                it.addAction(R.string.resend, handler = MessageErrorAction(this,message,0))
            } else {
                it.addAction(R.string.resend, handler = MessageErrorAction(this,message,1))
            }
            it.addAction(R.string.delete, handler = MessageErrorAction(this,message,2))
            it.addCancelAction()
        }.show()
    }

    /**
     * Closes the menu, copies the message text (empty text when there is none) and confirms with a
     * hud.
     */
    override fun onCopyTextMessage(dialog: ChatMessageMenuFragment, message: Message) {
        dialog.performBack()
       TextUtil.copyToPB(requireContext(), message.content ?: "")
        successHud(R.string.copied)
    }

    override fun onDeReactionMessage(view: View, message: Message, sticker: Sticker) {
        rtmVMStore.removeReactionEvent(threadId, message.messageId, sticker.stickerId)
    }

    /**
     * The menu closes before the delete flow, which then runs in the view's scope with the user's
     * level.
     */
    override fun onDeleteMessage(dialog: ChatMessageMenuFragment, message: Message, userLevel: Int) {
        dialog.performBack()
        viewLifecycleOwner.lifecycleScope.launch {
            deleteMessageFlow(this@ChatroomFragment, message, userLevel)
        }
    }

    /**
     * Needs a live view and a loaded chat. The recording is only confirmed after the Message(6)
     * permission check, and errors go to handleError.
     */
    override fun onConfirmRecording(sender: RecordingDialogFragment, localMedia: LocalMedia) {
        viewLifecycleOwner.lifecycleScope.launch {
            val view = this@ChatroomFragment.view ?: return@launch
            try {
                val c = chat ?: return@launch
                checkActionInputPermission(view, ChatAction.Message(6)) {
                    confirmRecordingAction(localMedia, c)
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }

    }

    override fun onClickPollOptionHeadImage(imageView: ImageView, media: Media) {
        revealImageProvider(imageView, media.toImageProvider())
    }

    override fun onClickReplyMessage(view: View, message: ReplyMessage, hostMessage: Message) {
        val replyList = listOf(1, 7, 45, 95)
        // The first matching case wins: a text with media or an audio reply plays audio before the
        // type list is checked. Unmatched types do nothing.
        when {
            message.type == RtmMessageType.TEXT && message.media != null || message.type == RtmMessageType.AUDIO ->
                clickReplyAudioMessage(view, message, hostMessage)
            replyList.contains(message.type) ->
                clickReplyTextMessage(view, hostMessage, message)
            message.type == RtmMessageType.IMAGE || message.type == RtmMessageType.VIDEO ->
                clickReplyMediaMessage(message, view)
            message.type == RtmMessageType.CHAT_ANNOUNCEMENT -> clickChatAnnouncement(message, view)
            message.type == RtmMessageType.DICE -> infoHud(R.string.dice_toast_dice)
        }
    }

    /**
     * Closes the keyboard when the view is torn down, so it does not stay over the next screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onClickVotedOption(view: View, poll: Poll, item: PollItem) {
        super<PollPanelActionReceiver>.onClickVotedOption(view, poll, item)
    }

    /**
     * Sends with the member's chat bubble and color and the active role. A false result shows the
     * slow-down notice.
     */
    override fun onClickDice(sender: View, dice: Dice) {
        checkActionInputPermission(sender, ChatAction.Message(44)) {
            val bubble = chat?.currentMemberInfo?.chatBubble
            val bubbleColor = chat?.currentMemberInfo?.extensions?.bubbleColor
            val isSent = rtmVMStore.sendDiceMessage(threadId, senderId, dice, bubbleColor,
                    rtmThreadModel.currentActiveRole, bubble)
            if (!isSent) {
                (alertNotice(R.string.chat_slow_down_send_rate)).passthrough()
            }
        }
    }

    override fun onLongClickMessage(view: View, message: Message): Boolean {
        // A dice message with a nonzero status consumes the long press without a menu.
        if (message.type == RtmMessageType.DICE && message.status != 0) {
            return true
        }
        if (message.type == RtmMessageType.SHARE_OBJECT) {
            val ext = message.extension ?: return true
            ext.shareObjectType ?: return true
            // Privileged users are treated as the message's owner. A hidden share object from
            // someone else returns false and is not handled here.
            val mgr = chat?.isUserPrivilege(senderId) ?: false
            val isMyMsg = if (mgr) true else message.uid == senderId

            // hidden share objects only open the menu for privileged users and the sender
            if (shareObjectShouldHide(message.shareObject()) && !isMyMsg) {
                return false
            }
        }
        // Every remaining long press opens the message menu keyed by thread, messageId and seqId,
        // with long-press feedback.
        val sheet = NavBottomSheetDialogFragment.create(
            ChatMessageMenuFragment::class,
            ChatMessageMenuFragmentArgs(threadId, message.messageId, message.seqId).toBundle()
        )
        sheet.show(this@ChatroomFragment)
        view.longPress()
        return true
    }

    /**
     * Offline parties only show a hud, and blocked users stop at operationCheckForBlock. Otherwise
     * the user or role is pre-selected as a mention after the Message(1) check.
     */
    override fun onLongClickUser(view: View, user: User?, roleId: Long?, role: Role?) {
        view.clockTick()
        val chat = this@ChatroomFragment.chat ?: return
        // If it is a party and the party is offline, it will not be executed
        if (chat.isLogicalPublicChat && !chat.isPartyOnline) {
            infoHud(R.string.party_on_the_party_is_offline)
            return
        }

        if (user != null && operationCheckForBlock(user.uid)) {
            return
        }

        checkActionInputPermission(view, ChatAction.Message(1)) {
            selectAtMentionCandidate(inputBox, roleId, role, user)
        }
    }

    override fun onFlagMessage(dialog: ChatMessageMenuFragment, message: Message) {
        dialog.performBack()
        reportMessage(message)
    }

    /**
     * The menu closes before forwarding starts, whichever path is taken.
     */
    override fun onForwardMessage(dialog: ChatMessageMenuFragment, message: Message) {
        dialog.performBack()
        // web bridge messages are forwarded through the chat picker page
        if (message.type == RtmMessageType.PREDICTION_WIDGET) {
            val params = mutableMapOf<String, Any>()
            params["msgId"] = message.messageId
            params["threadId"] = message.threadId
            val path = message.richFormat?.inlineAttachmentSpans?.firstNotNullOfOrNull { span ->
                span.data.takeAttachment() as? WebBridgeAttachment
            }?.path
            val predId = path?.let { Uri.parse(it).path }?.split("/")?.lastOrNull()
            predId?.let {
                params["predictionId"] = it
            }
            openWebBridge("joined-chats-picker", WebBridgeMode.LAYER, queryParameters = params)
        } else if (message.type == RtmMessageType.SHARE_OBJECT) {
            // share objects are shared again by their id
            val extension = message.extension ?: return
            val objectId = extension.shareObjectId ?: return
            val objectType = extension.shareObjectType ?: return
            // Type 55 also needs the merch and its store id, and the forward stops if either is
            // missing. Other types share with store id 0.
            val (shareId, storeId) = if (objectType == 55) {
                val merch = message.merch ?: return
                Pair(objectId, merch.storeId ?: return)
            } else {
                Pair(objectId, 0L)
            }
            view?.let {
                MyChatSearchFragment.shareObject(it, shareId, storeId, objectType)
            }
        } else {
            view?.let {
                MyChatSearchFragment.forwardMessage(it, message)
            }
        }
    }

    /**
     * Opens reaction details for that sticker on the message at 0.6 of the height, with the
     * author's uid and the message id. The result is ignored.
     */
    override fun onLongClickReaction(view: View, message: Message, sticker: Sticker) {
        val args = CommonReactionDetailFragmentArgs(
            threadId,
            1,
            sticker.stickerId,
            message.uid,
            message.messageId
        )
        val options = BottomSheetOptions(0.6f)
        promptNavBottomFragment(
            view, CommonReactionDetailFragment::class, null,
            args.toBundle(), options, CommonReactionDetailFragment.RESULT_TYPE
        ) { _, _ -> }
    }

    override fun onEditPoll(dialog: ChatMessageMenuFragment, message: Message, view: View) {
        dialog.performBack()

        checkActionInputPermission(view, ChatAction.EditPoll) {
            // Copies the poll's id, owner, parent, title, items, expiry and extensions into an
            // editable poll. Each item's icon becomes editing media and 7 is passed as a fixed
            // field.
            val poll = EditPoll(
                message.poll?.pollId,
                message.poll?.uid,
                message.poll?.parentId,
                null,
                7,
                message.poll?.title,
                message.poll?.pollItemList?.map { item ->
                    ResultOption(item.pollItemId, item.content, item.icon?.toEditingMedia())
                },
                expireTime = message.poll?.expireTime,
                extensions = message.poll?.extensions,
            )
            navPresentFragment(
                view, R.id.navigation_edit_poll, EditPollFragmentArgs(poll).toBundle(),
                EditPollFragment.RESULT_TYPE
            ) { _, _ -> }
        }
    }

    /**
     * The role is read before the permission check, so the voicing event carries the role that was
     * active when recording began.
     */
    override fun onRecordingEvent() {
        val usingRole = rtmThreadModel.currentActiveRole
        val v = view ?: return
        checkActionInputPermission(v, ChatAction.Message(6)) {
            rtmVMStore.sendVoicingEvent(threadId, usingRole)
        }
    }

    /**
     * Sends the sticker as the active role with the member's bubble settings. A false result means
     * the send was refused and shows the slow-down notice.
     */
    override fun onSelectedSticker(sender: View, sticker: Sticker) {
        checkActionInputPermission(sender, ChatAction.Message(7)) {
            val currentChat = chat
            val chatBubble = currentChat?.currentMemberInfo?.chatBubble
            val bubbleColor = currentChat?.currentMemberInfo?.extensions?.bubbleColor
            val sendOk = rtmVMStore.sendStickerMessage(threadId, rtmThreadModel.currentActiveRole,
                sticker, bubbleColor, chatBubble)
            if (!sendOk) alertNotice(R.string.chat_slow_down_send_rate).passthrough()
        }
    }

    /**
     * Non-members get the join prompt and the menu stays open. Members close it and react with
     * recent-used updating enabled.
     */
    override fun onReactionMessage(dialog: ChatMessageMenuFragment, message: Message, sticker: Sticker) {
        if (chat?.isSenderJoined != true) return alertJoin()
        dialog.performBack()
        val v = view ?: return
        checkActionInputPermission(v, ChatAction.Reaction) {
            sendReactionEvent(message, sticker, true)
            waitAndAnimateReaction(message.messageId, sticker.stickerId)
        }
    }

    /**
     * The menu is closed before replyMessage, so the reply preview and keyboard appear over the
     * chatroom rather than the menu.
     */
    override fun onReplyMessage(dialog: ChatMessageMenuFragment, message: Message) {
        if (chat?.isSenderJoined != true) return alertJoin()
        if (operationCheckForBlock(message.uid)) return
        dialog.performBack()//close menu ahead
        replyMessage(message)
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(block = replyLaunchSuspend())
        }
    }

    private fun replyLaunchSuspend(): suspend CoroutineScope.() -> Unit {
        return {
            kotlinx.coroutines.delay(2500L)
        }
    }

    override fun onSaveImageMessage(dialog: ChatMessageMenuFragment, message: Message) {
        dialog.performBack()
        // Launched in MainScope, so the save runs on past the menu closing. A hud reports the
        // outcome.
        MainScope().launch {
            val action = showSpinner()
            val ok = saveRemoteMedia(message.media)
            action.end()
            infoHud(if (ok) R.string.saved else R.string.failed_to_save_image)
        }
    }

    /**
     * The subscribe type this screen reports to SubscribeAble.
     */
    override val subscribeType: Int
        get() = 4

    override fun onStop() {
        super.onStop()
    }

    override fun onToggleAudio(view: View, audioSource: AudioPlayer.Source?) =
        toggleVoiceAndAlert(audioSource)

    override fun onViewContent(messageId: Long) {
        super<NSFWProvider>.onViewContent(messageId)
    }

    override fun onViewContent(list: List<Long>) {
        super<NSFWProvider>.onViewContent(list)
    }

    /**
     * Setup runs in a fixed order. Moderation is reset before the action bar combines its flag,
     * and the panel switch comes after the content UI observers exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupModerationAndAppeal()
        setupActionBarContents()
        setupAtMention(view)
        setupContentUI()
        setupBottomBarContents()
        bindRoleSwitcherState()
        reloadConfig()
        setupDraft()
        setupRtmHandler()
        this.subscribeRtm(safeArgs.threadId)
        subscribeMemberOnline(this, safeArgs.threadId)
        observeLatestMessage()
        this.observeSilentActivityCountDown(rtmThreadModel)
        autoScrollToTopWhenNewMessage()
        setupPanelSwitch()
        setupImeAni(binding.inputGroup)
        bindEvent()
        rewardTip()
        observeUnreadVoiceMessage()
        // Set last, recording whether this view came from saved state. onResume reads it to decide
        // on a refresh.
        chatroomLoadStateVM.isRestored.setValue(savedInstanceState != null)
    }

    /**
     * The push prompt is offered only once per fragment, and only for a chat created just before
     * opening it.
     */
    override fun onViewFirstCreated() {
        super.onViewFirstCreated()
        if (safeArgs.newCreated)
            showSubscribePushEnableDialogIfNeedForChatRoom()
    }

    private fun chargeDialog(messageCheckView: View, message: Message) {
    }

    private fun goToPurchase(view: View, nftId: Long) {
    }

    override fun onClickActionButton(view: View) {

    }

    override fun onVoted(poll: Poll, pollItem: PollItem) {
        super<PollPanelActionReceiver>.onVoted(poll, pollItem)
    }

    override fun onVoteCanceled(poll: Poll) {
        super<PollPanelActionReceiver>.onVoteCanceled(poll)
    }

    override fun updateMatchRate(newRate: Float) {

    }

    /**
     * Non-members get the join prompt. Members close the menu and open the full picker expanded at
     * 0.6 of the height.
     */
    override fun onShowAllReactions(dialog: ChatMessageMenuFragment, message: Message) {

        if (chat?.isSenderJoined != true) {
            alertJoin()
            return
        }

        dialog.performBack()
        val v = view ?: return

        val messageId = message.messageId

        val options = BottomSheetOptions(0.6f, shouldExpand = true)
        val args = StickerViewPagerFragmentArgs(recentType = 1)
        promptNavBottomFragment(
            v, StickerViewPagerFragment::class, null, args.toBundle(), options,
            StickerViewPagerFragment.RESULT_TYPE
        ) { _, result: Sticker ->
            // The picker result is applied as a reaction on the message it was opened for
            val fragment = v.findFragment<ChatroomFragment>()
            fragment.sendReactionEvent(message, result, true)
            fragment.waitAndAnimateReaction(messageId, result.stickerId)
        }
    }

    override fun setIndicatorVisible(visible: Boolean) =
        super<AbstractChatroom>.setIndicatorVisible(visible)

    override fun showSubscribePushEnableToast() =
        super<SubscribeAble>.showSubscribePushEnableToast()

    override fun showSubscribeSettingsToast(
        subscribeStatus: Int,
        objectId: Long,
        valueCallback: ((Boolean) -> Unit)?
    ) = super<SubscribeAble>.showSubscribeSettingsToast(subscribeStatus, objectId, valueCallback)

    override suspend fun turnOnSystemPushAlert() =
        super<SubscribeAble>.turnOnSystemPushAlert()

    override fun showSubscribeTip(type: Int) =
        super<SubscribeAble>.showSubscribeTip(type)

    override fun showSubscribeTipIfNeed(type: Int) =
        super<SubscribeAble>.showSubscribeTipIfNeed(type)

    override fun showNotificationSettingsDialog(
        type: Int,
        objectId: Long,
        isSilent: Boolean,
        isDirectShow: Boolean,
        subscribeStatus: Int,
        taskScheduled: Boolean
    ) = super<SubscribeAble>.showNotificationSettingsDialog(
        type,
        objectId,
        isSilent,
        isDirectShow,
        subscribeStatus,
        taskScheduled
    )

    /**
     * Reactions from the message view itself leave the recently used stickers unchanged, unlike
     * reactions chosen from the menu.
     */
    override fun onReactionMessage(view: View, message: Message, sticker: Sticker) {
        checkActionInputPermission(view, ChatAction.Reaction) {
            sendReactionEvent(message, sticker, false)
            waitAndAnimateReaction(message.messageId, sticker.stickerId)
        }
    }

    override fun scrollListToHead() {
        super<AbstractChatroom>.scrollListToHead()
    }

    override fun sendChatMsg(chatMsg: RichContentResultData) {
        val currentActiveRole = rtmThreadModel.currentActiveRole
        // An active role decides the bubble color on its own, even when it has none
        val memberBubbleColor = if (currentActiveRole != null)
            currentActiveRole.extensions?.bubbleColor
        else
            chat?.currentBubbleColor
        // The bubble color is decided before the emptiness check, but empty content returns
        // without sending.
        if (chatMsg.content.isEmpty())
            return

        val message = rtmVMStore.sendTextMessage(
            threadId,
            chatMsg.content,
            chatMsg.richFormat,
            memberRole = currentActiveRole,
            memberDecoration = null,
            memberBubbleColor,
            chatBubble = chat?.currentMemberInfo?.chatBubble
        )
        // A sent message clears the thread's saved rich draft. A null result keeps the draft and
        // shows the slow-down notice.
        if (message != null) {
            rtmVMStore.insertChatRichDraft(threadId, null)
        } else {
            alertNotice(R.string.chat_slow_down_send_rate).passthrough()
        }
    }

    override fun sendVoicingEvent() =
    super<AbstractChatroom>.sendVoicingEvent()

    override fun updateImePanelState(panelState: ImePanel) =
    super<AbstractChatroom>.updateImePanelState(panelState)

    /**
     * Outside role play only a hud is shown. Otherwise the role's detail list opens at 0.8 of the
     * height and may scroll when canScroll is set.
     */
    fun showRoleDetailList(role: Role, canScroll: Boolean) {
        if (!rtmThreadModel.isRolePlay()) {
            infoHud(R.string.at_mention_toast_when_role_play_end)
            return
        }

        val sheet = NavBottomSheetDialogFragment.create(
                RoleDetailListFragment::class,
                RoleDetailListFragmentArgs(safeArgs.threadId, role.roleId, false, scrollable = canScroll).toBundle(),
                0.8f
        )

        sheet.show(this)
    }

    fun startFreeTalkAfter() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
            return
        // Runs only with a live view owner, so the countdown coroutine is cancelled with the view.
        val ui = viewLifecycleOwnerLiveData.value ?: return

        ui.lifecycleScope.launch {
            startFreeTalkAfter(this@ChatroomFragment, this@ChatroomFragment)
        }
    }
}

/**
 * Chat room screen.
 */
