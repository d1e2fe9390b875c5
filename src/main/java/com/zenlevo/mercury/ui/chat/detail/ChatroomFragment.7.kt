package com.zenlevo.mercury.ui.chat.detail

import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.utils.FragmentChildViewBindingDelegate
import com.zenlevo.hermes.utils.FragmentViewBindingDelegate
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentChatroomBinding
import com.zenlevo.mercury.databinding.LayoutAiChatHeaderBinding
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.AtMentionViewModel
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ChatMessageViewModel
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.checkAndSendTextMessage
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.SmallNoteDisplayViewModel
import com.zenlevo.mercury.ui.common.SmallNoteViewModel
import com.zenlevo.mercury.ui.common.StateValueViewModel
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercury.utils.inset
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction,
    StickerPickerAction, DiceAction, PollPanelActionReceiver,
    MatchRateCardReceiver, AtMentionActionReceiver, SubscribeAble, ThreadWrapper,
    MessageEventReceiver, ChatMenuAction, AbstractChatroom, NSFWProvider, AtMentionEditorListener,
    JSChatMsgSender {

	private fun didClickSendButton() {
		atMentionVM.closeAtMention()

		checkAndSendTextMessage(sendButton)
	}

	private fun didClickRichMessageEdit(layout: FrameLayout) {
		// The rich-message editor opens only if the permission check passes for this action.
		checkActionInputPermission(layout, ChatAction.Message(1)) {
			openWebBridge("chat-rich-msg", WebBridgeMode.LAYER)
		}
	}

	private fun didClickSwitchRole() {
		val args = RoleSwitchFragmentArgs(safeArgs.threadId).toBundle()

		NavBottomSheetDialogFragment.create(RoleSwitchFragment::class, args, 0.6f)
			.show(this)
	}

	// Runs the block in the view lifecycle scope once the fragment is initialized and its view exists
	private fun ensureType(callback: suspend () -> Unit) {
		// Only DESTROYED ranks below INITIALIZED, so this check skips the block only once the
		// fragment is destroyed.
		if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
			// With no view the value is null and the block is dropped, not queued. Running in the
			// view's scope cancels it when the view is destroyed.
			viewLifecycleOwnerLiveData.value?.let { owner ->
				owner.lifecycleScope.launch {
					callback()
				}
			}
		}
	}

	private fun funList(type: Int) = buildPanelGroup(type)

	private val viewModel: ChatMessageViewModel by viewModels()

	internal val chatroomLoadStateVM: ChatroomLoadStateViewModel by viewModels()

	/**
	 * NONE means no locking, so first access must happen on one thread and only once
	 * requireObjectPool() can succeed.
	 */
	private val objectPool: ObjectPool by lazy(LazyThreadSafetyMode.NONE) { requireObjectPool() }

	internal val inUseRole: Role
		get() = rtmThreadModel.currentActiveRole

	private val inUseUser: User
		get() = requireLoggedInUser().value as User

	/**
	 * Each access builds a new button item with its own click listener.
	 */
	private val infoButton: ActionBarItem
		get() = ActionBarImageButtonItem(R.drawable.ic_menu_ellipsis)
			.onClick { didClickOptionButton(it) }

	/**
	 * Exposed as read-only LiveData. It starts with no value, so observers get nothing until it is
	 * set.
	 */
	private val sender: LiveData<User> by lazy { MutableLiveData<User>() }

	private fun observeLatestMessage() {
		// Must be called after the view exists, since viewLifecycleOwner throws otherwise.
		// Collection stops when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			adapter.onPagesUpdatedFlow.collect(LatestMessageCollector(this@ChatroomFragment))
		}
	}

	internal val safeArgs: ChatroomFragmentArgs by ThreadSafeArgsLazy(ChatroomFragmentArgs::class) { requireArguments() }

	private val binding: FragmentChatroomBinding by FragmentViewBindingDelegate(this, FragmentChatroomBinding::bind)

	private val randomPartyVM: RandomPartyViewModel by viewModels()

	private val inset1 by inset { binding.forAni }

	/**
	 * The panel state starts at None, so no IME panel is shown initially.
	 */
	private val imePanelStateVM by vm { singleValueViewModel(ImePanel.None(null)) }

	private val inviteTokenStateVM: StateValueViewModel<String> by vm { StateValueViewModel<String>() }

	private val header: LayoutAiChatHeaderBinding by FragmentChildViewBindingDelegate(this, LayoutAiChatHeaderBinding::bind)

	private val atMentionVM: AtMentionViewModel by viewModels()

	internal val smallNoteVM: SmallNoteViewModel by viewModels()

	private val smallNoteDisplayViewModel: SmallNoteDisplayViewModel by viewModels()

	private val searchTermViewModel: SearchTermViewModel by viewModels()

	private fun observeTypingStatus(typingRoot: TextView) {
		rtmThreadModel.typingStatus.safeObserver(viewLifecycleOwner) {
			// Hidden for both a null and an empty status, so an empty string clears the indicator.
			typingRoot.isVisible = !it.isNullOrEmpty()
		}
	}

	private val announcementViewModel: ProminentAnnouncementViewModel by viewModels()
}
