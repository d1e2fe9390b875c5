/*
 * Holds the chat-screen behaviour shared by fragments that implement AbstractChatroom: the
 * interface exposes their views, view models and RTM stores, and the extension functions wire them
 * together. The central state is imePanelState, which is None, Ime (keyboard) or Panel (a function
 * panel at an index). setupImeAni writes it from window insets, and switchPanel, closePanelIfNeed
 * and the list's auto-hide change it on user action. observePanelState, updateStage,
 * bindLegacyImeState and the panel buttons react to it. During transitions, the views in
 * animationViewList are moved with translationY so they slide from their old place instead of
 * jumping. Every send goes through checkActionInputPermission before calling rtmVMStore, and new
 * messages either scroll the list to position 0 or show the new-message indicator.
 */
package com.zenlevo.mercury.ui.chat

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.chat.detail.ChatViewModel
import com.zenlevo.mercury.ui.chat.detail.ChatroomViewModel
import com.zenlevo.mercury.ui.chat.detail.ImePanel
import com.zenlevo.mercury.ui.chat.view.AutoHideRecyclerView
import com.zenlevo.mercury.ui.common.SingleValueViewModel
import com.zenlevo.mercury.ui.common.TextEditViewModel
import com.zenlevo.mercurystyle.richtext.RichEditText
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.nav.HermesPromptFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.handleError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.media.AudioManager
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.EventBroadcasterContainer
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.utils.countOfCharacters
import com.zenlevo.hermes.utils.getDimension
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.showKeyboard
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.hermesphotoview.common.extensions.bottomInWindow
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutPanelButtonGroupBinding
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.chat.detail.MercuryChatFragment
import com.zenlevo.mercury.ui.chat.detail.Reply
import com.zenlevo.mercury.ui.chat.view.AutoHide
import com.zenlevo.mercury.ui.chat.view.fraction
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.alertNoticeNoResult
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.showHud
import com.zenlevo.mercury.ui.common.view.safeCenterCrop
import com.zenlevo.mercury.ui.common.view.setReplyMessage
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.addWindowInsetsListener
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercury.utils.updateWeight
import com.zenlevo.mercurystyle.richtext.exportRichFormat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import timber.log.Timber as Logger

/**
 * A subclass of [ConversationContainer]
 */
interface AbstractChatroom: ConversationContainer {
    /**
     * Passed as the reader id to markAllAsRead and as the sender to the permission check.
     */
    val senderId: Long
    val chatroomVM: ChatroomViewModel

    val inputBox : RichEditText
    val adapter: PagingAdapter
    /**
     * Nullable; the scrolling, indicator and auto-scroll functions do nothing when it is null.
     */
    val messageList: AutoHideRecyclerView?
    val sendButton: View
    val newMessageIndicator: View?

    val scrollToHeadEvent: MutableSharedFlow<Long>
    /**
     * Store where setupImeAni saves the measured keyboard height.
     */
    val store : PrefStore
    /**
     * Holds the input text with trailing whitespace dropped, the rich format and the keyboard
     * height. The text enables the send button and is what checkAndSendTextMessage sends.
     */
    val textViewModel : TextEditViewModel

    /**
     * Called after a text message is sent successfully, before the text value is reset to null.
     */
    fun clearInput()

    val rtmVMStore: RtmViewModelStore

    /**
     * Marks the thread as read for senderId up to chatroomVM.latestMessageId, the id read at the
     * time of the call.
     */
    fun markAsRead() {
        rtmVMStore.markAllAsRead(senderId, threadId, chatroomVM.latestMessageId)
        Timber.d("主动发起 markAsRead ${chatroomVM.latestMessageId}")
    }

    /**
     * Supplies the current active role used for typing, voicing and sending, and the typing status
     * shown by observeTypingStatus.
     */
    val rtmThreadModel: RtmThreadModel



    val chatViewModel: ChatViewModel
    /**
     * Null until chatViewModel.chat has a value, so callers use safe calls on it.
     */
    val chat: Chat?
        get() = chatViewModel.chat.value


    //region imePanel

    val animationViewList: List<ViewGroup>

    /**
     * Owns the panel state; imePanelState is its content LiveData.
     */
    val imePanelStateVM: SingleValueViewModel<ImePanel>

    val imePanelState: MutableLiveData<ImePanel>
        get() = imePanelStateVM.content

    /**
     * setValue is synchronous and main-thread only. Every call reaches the observers, even when
     * the state is equal to the last one, unless an observer applies distinctUntilChanged.
     */
    fun updateImePanelState(newState: ImePanel) {
        Timber.d("imePanelState $newState")
        imePanelState.setValue(newState)
    }

    /**
     * Falls back to None(null) before any state has been set.
     */
    val currentPanelState: ImePanel
        get() = imePanelState.value ?: ImePanel.None(null)

    /**
     * True only in the Ime state. afterTextChanged uses it so that typing events are sent only
     * while the keyboard is up.
     */
    val isKeyboardShown: Boolean
        get() = imePanelState.value is ImePanel.Ime

    //endregion

    fun sendVoicingEvent() {
        // The voicing event carries the role that is active at the moment of the call.
        val currentActiveRole = rtmThreadModel.currentActiveRole
        rtmVMStore.sendVoicingEvent(threadId, currentActiveRole)
    }

    //region NewMessageIndicator
    fun setIndicatorVisible(visible: Boolean) {
        // Returns at once when this chatroom has no indicator view.
        val indicator = newMessageIndicator ?: return

        // Calls that match a settled visibility do nothing, so no finished fade is restarted.
        if (indicator.isVisible && !visible) {
            // The view is hidden only in the end action, after alpha reaches 0, so the fade-out
            // can be seen.
            indicator.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction {
                    indicator.setVisibleOrInvisible(false)
                }.start()
        } else if (visible && (!indicator.isVisible || indicator.alpha < 1f)) {
            // A hidden indicator starts fully transparent so the 200 ms fade-in runs from alpha 0
            // to 1.
            if (!indicator.isVisible) indicator.alpha = 0f
            // This branch also catches a fade-in that was stopped part-way, with alpha below 1,
            // and continues it toward 1 from the current alpha.
            indicator.setVisibleOrInvisible(true)
            indicator.animate()
                .alpha(1f)
                .setDuration(200L)
                .start()
        }
    }
    //endregion

    //region 滚动
    fun scrollListToHead() {
        Timber.d("chatroom scroll to first")

        // Position 0 is the head; the new-message handling below also scrolls to 0. With no layout
        // manager, nothing happens.
        messageList?.layoutManager?.scrollToPosition(0)
    }
    //endregion

}

/**
 * basically remarkable scrolling down "feature"
 */
suspend fun <T> T.autoScrollToTopWhenNewMessage(
    scope: CoroutineScope,
    adapter: PagingAdapter,
    linearLayoutManager: LinearLayoutManager,
    lastReadMessageId: Ref.LongRef,
    scrollState: Ref.IntRef,
) where T : Fragment, T : AbstractChatroom {
    // first { it } suspends until the adapter reports that its refresh is no longer loading.
    adapter.loadStateFlow.map { it.refresh is LoadState.NotLoading }
        .distinctUntilChanged { old, new -> old && new }.first { it }
    // Runs only after the adapter's first refresh has stopped loading. A scope that is neither of
    // these fragment types skips the initial head scroll, and the same label is passed in both
    // branches.
    if (scope is NavFragment) {
        scope.runOnceWithinFragmentLifecycle(
            "auto scroll message to bottom"
        ) { scrollWhenInitialized(scope) }
    } else if (scope is HermesPromptFragment) {
        scope.runOnceWithinFragmentLifecycle(
            "auto scroll message to bottom"
        ) { scrollWhenLifecycleReady(scope) }
    }
    // A null chat, or a sender who has not joined, skips marking as read.
    if (this@autoScrollToTopWhenNewMessage.chat?.isSenderJoined == true) {
        markAsRead()
    }
    // Never returns while collecting, so the calling coroutine stays suspended. A new page update
    // cancels an unfinished scrollToHeadIfAtTop, which shares the last-read id and scroll state
    // through the Ref holders.
    adapter.onPagesUpdatedFlow.collectLatest {
        scrollToHeadIfAtTop(
            linearLayoutManager, adapter, lastReadMessageId, scrollState
        )
    }
}

/**
 * The state check passes for every state except DESTROYED. When there is no view lifecycle owner,
 * the LiveData value is null and nothing is emitted. The emitted value is the current time in
 * milliseconds.
 */
private fun <T> T.scrollWhenInitialized(scope: CoroutineScope) where T : Fragment, T : AbstractChatroom {
    (scope as Fragment).let { fragment ->
        if (fragment.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                try {
                    scrollToHeadEvent.emit(System.currentTimeMillis())
                } catch (e: Exception) {
                    fragment.handleError(e)
                }
            }
        }
    }
}

/**
 * Requests a head scroll through scrollToHeadEvent, with the same state check and error handling
 * as the NavFragment branch.
 */
private fun <T> T.scrollWhenLifecycleReady(scope: CoroutineScope) where T : Fragment, T : AbstractChatroom {
    (scope as Fragment).let { fragment ->
        if (fragment.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                try {
                    scrollToHeadEvent.emit(System.currentTimeMillis())
                } catch (e: Exception) {
                    fragment.handleError(e)
                }
            }
        }
    }
}

private suspend fun <T> T.scrollToHeadAfterDelay(event: Long) where T : Fragment, T : AbstractChatroom {
    delay(200L)
    scrollListToHead()
}

// Emits the start position of each range of items the adapter inserts, while collected.
private val PagingAdapter.insertEvent: Flow<Int>
    get() = callbackFlow {
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // trySend does not suspend, which the synchronous adapter callback needs.
                // positionStart is the index where the inserted range begins.
                trySend(positionStart)
            }
        }
        // The observer is registered when collection starts and unregistered by awaitClose when
        // the collector is cancelled, so it lives only as long as the collecting coroutine.
        registerAdapterDataObserver(observer)
        awaitClose { unregisterAdapterDataObserver(observer) }
    }

/**
 * Wires the auto-hide, the scroll listener, new-insert handling and indicator reset for the view.
 * It returns early when there is no message list.
 */
fun <F> F.autoScrollToTopWhenNewMessage() where F : Fragment, F : FragmentResultRequestIdOwner,
                                                F : EventBroadcasterContainer,
                                                F : AbstractChatroom {
    // Written by the scroll listener and read by the insert collector; both run on the main
    // thread.
    var scrollState = 0
    val recyclerView = messageList ?: return
    val adapter = adapter
        ?: return
    // When the list asks to hide the input area, this hides the keyboard or closes the open panel.
    // Other states are left alone.
    recyclerView.autoHide = object : AutoHide {
        override fun hide() {
            when (val panelState = currentPanelState) {
                is ImePanel.Ime -> {
                    hideKeyboard()
                }
                is ImePanel.Panel -> {
                    // A panel without a navigator height is left open.
                    val navigatorHeight = panelState.navigatorHeight ?: return
                    updateImePanelState(ImePanel.None(navigatorHeight))
                    // Example: a panel of height 800 with a navigator of 48 starts the views at
                    // translationY -752 and animates them to 0, because the layout has already
                    // dropped to the navigator height.
                    doPanelAnimation(
                        -panelState.height + navigatorHeight
                    )
                }
                else -> {}
            }
        }
    }
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Direction 1 is downward; once the list cannot scroll further down, the indicator
            // hides.
            if (!recyclerView.canScrollVertically(1)) {
                setIndicatorVisible(false)
            }
            scrollState = newState
        }
    })
    // The list must use a LinearLayoutManager, or this cast throws.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    // Set to false by the first insert, which is skipped below.
    var isFirstInsert = true
    viewLifecycleOwner.lifecycleScope.launch {
        adapter.insertEvent.collect {
            // The initial load is not a new message
            if (isFirstInsert) {
                isFirstInsert = false
                return@collect
            }
            // Example: if the first fully visible item is 0 and the user is not dragging, the list
            // scrolls to 0 so the new item shows. At position 5, or while dragging, the indicator
            // appears instead. The inserted start position is not used.
            val findFirstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            if (findFirstCompletelyVisibleItemPosition == 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                layoutManager.scrollToPosition(0)
            } else {
                setIndicatorVisible(true)
            }
        }
    }
    // Repeats while the fragment is resumed, scoped to the current view
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            // Uses the fragment's lifecycle, inside the view's scope. Each time the fragment
            // reaches RESUMED, the indicator hides if the list is already at its bottom edge, and
            // collection stops when the view is destroyed.
            this@autoScrollToTopWhenNewMessage.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val list = messageList
                if (list != null && !list.canScrollVertically(1)) {
                    setIndicatorVisible(false)
                }
            }
        }
    }
}

fun <F> F.bindInputBox(replyRoot: View, replyContent: TextView) where F : Fragment,
                                             F : FragmentResultRequestIdOwner,
                                             F : EventBroadcasterContainer,
                                             F : AbstractChatroom {
    val inputBox = inputBox ?: return
    val sendButton = sendButton ?: return
    // distinctUntilChanged makes each switch into the keyboard state send one typing event. The
    // send button is visible only while the keyboard is shown.
    imePanelState.map { it is ImePanel.Ime }.distinctUntilChanged().safeObserver(
        viewLifecycleOwner
    ) {
        if (it) {
            checkAndSendTypingEvent(sendButton)
        }
        sendButton.isVisible = it
    }
    chatroomVM.run {
        // Only message replies show the reply bar; any other Reply value, or null, hides it.
        currentReplyMessage.map { it as? Reply.MessageReply }
            .safeObserver(viewLifecycleOwner) {
                replyRoot.isVisible = it != null
                if (it != null) {
                    replyContent.setReplyMessage(it.message)
                }
            }
    }
    // Returning true consumes the send action even for blank text, so a blank send does nothing.
    inputBox.setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (v.text.toString().trim().isNotEmpty()) {
                // Sends textViewModel.text, the value saved by the text watcher, not v.text.
                checkAndSendTextMessage(sendButton)
            }
            true
        } else {
            false
        }
    }

    inputBox.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only trailing whitespace is dropped: "hi  " becomes "hi" and "   " becomes "", which
            // sends no typing event and disables the send button.
            val text = s.toString().dropLastWhile { it.isWhitespace() }
            if (text.isNotEmpty() && isKeyboardShown) {
                checkAndSendTypingEvent(sendButton)
            }
            textViewModel.text.value = text
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // image keyboard
    val contentMimeTypes = arrayOf("image/*", "image/png", "image/gif", "image/jpeg")
    // Splits the received content into items that have a URI and items that do not. Items with a
    // URI are sent as media after the permission check; the rest is returned so the platform
    // handles it as usual, and null means nothing is left.
    val imeListener = OnReceiveContentListener { _, payload ->
        val split = payload.partition { item ->
            item.uri != null
        }
        split.first?.let {
            checkActionInputPermission(
                inputBox,
                ChatAction.Message(2)
            ) {
                sendClipboardMedia(this@bindInputBox, it)
            }
        }
        split.second
    }

    // The listener fires only for content whose MIME type matches one of contentMimeTypes.
    ViewCompat.setOnReceiveContentListener(inputBox, contentMimeTypes, imeListener)

    // Multi-line input without a send action while tap-to-send is disabled
    chatroomVM.disableTapToSend.safeObserver(viewLifecycleOwner) {
        // Masking with IME_MASK_ACTION.inv() clears only the action bits and keeps the other
        // option flags. The action is then SEND, or 0 while tap-to-send is disabled.
        inputBox.imeOptions = (if (it) 0 else EditorInfo.IME_ACTION_SEND) or
            (inputBox.imeOptions and EditorInfo.IME_MASK_ACTION.inv())
        // setRawInputType changes the keyboard type only; the multi-line flag is added while
        // tap-to-send is disabled.
        inputBox.setRawInputType(
            if (it) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
        )
        inputBox.maxLines = if (it) 5 else 1
    }

    // The button is enabled only for non-empty text, which is already stripped of trailing
    // whitespace.
    textViewModel.text.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
       sendButton.isEnabled = !it.isNullOrEmpty()
    }

    // The rich format is stored only when some text, inline attachment or paragraph span exists;
    // plain text stores null, which the send passes on.
    inputBox.addRichTextChangedListener {
        val richFormat = it.exportRichFormat()
        textViewModel.richFormat.value = richFormat
            .takeIf { 
                it.textSpans.isNotEmpty() ||
                it.inlineAttachmentSpans.isNotEmpty() ||
                it.paragraphSpans.isNotEmpty()
            }
    }
}

/**
 * Fills in senderId, chat and rtmThreadModel from the chatroom and calls the general check with
 * toast blocking and a no-op onDenied; allowOrdinaryAccess becomes skipCheckDirectChatAccept.
 */
fun <F> F.checkActionInputPermission(
    sender: View,
    action: ChatAction,
    allowOrdinaryAccess: Boolean = false,
    onVerified: suspend () -> Unit
) where F : Fragment,
        F : FragmentResultRequestIdOwner,
        F : EventBroadcasterContainer,
        F : AbstractChatroom {
    checkActionInputPermission(
        sender,
        senderId,
        chat,
        rtmThreadModel,
        action,
        skipCheckDirectChatAccept = allowOrdinaryAccess,
        blockCheckToast = true,
        onDenied = {},
        onVerified = onVerified
    )
}

/**
 * Passes true for allowOrdinaryAccess, so the direct-chat accept check is skipped.
 */
fun <F> F.checkAndSendTextMessage(sender: View) where F : Fragment,
                                                   F : FragmentResultRequestIdOwner,
                                                   F : EventBroadcasterContainer,
                                                   F : AbstractChatroom {
    checkActionInputPermission(
        sender,
        ChatAction.Message(1),
        true
    ) {
        // The text is read when verification completes, not when the send was requested.
        val text = textViewModel.text.value
        sendTextTextMessage(text)
    }
}

fun <F> F.checkAndSendTypingEvent(sender: View) where F : Fragment,
                                                   F : FragmentResultRequestIdOwner,
                                                   F : EventBroadcasterContainer, F :AbstractChatroom {
    // The role is read before the check, so the event uses the role active at call time.
    val currentActiveRole = rtmThreadModel.currentActiveRole
    checkActionInputPermission(
        sender,
        ChatAction.Message(1),
        true
    ) {
        rtmVMStore.sendTypingEvent(
            threadId,
            currentActiveRole
        )
    }
}

fun <F> F.bindLegacyImeState() where F : Fragment,
                                     F : FragmentResultRequestIdOwner,
                                     F : EventBroadcasterContainer,
                                     F : AbstractChatroom{
    // The None state opens the chatroom; every other state minimizes it.
    imePanelState.safeObserver(viewLifecycleOwner) {
        when(it) {
            is ImePanel.None -> chatroomVM.openIfNeed()
            else -> chatroomVM.minimumIfNeed()
        }
    }
    // Close the panel when the size changes away from 1
    chatroomVM.currentSize.toDiff().safeObserver(viewLifecycleOwner) {
        val (before, after) = it
        // toDiff pairs the previous and current size. Example: 1→2 or 1→null closes the panel,
        // while 2→1 or 1→1 does not.
        if (before == 1 && (after == null || after != 1)) {
            closePanelIfNeed()
        }
    }
}

/**
 * Returns true when it closed a panel or hid the keyboard. It returns false for None, or for a
 * panel with no navigator height. Example: Panel(height 800, navigator 48) becomes None(48) and
 * animates from -752 to 0.
 */
fun <F> F.closePanelIfNeed(): Boolean where F : Fragment, F : FragmentResultRequestIdOwner,
                                            F : EventBroadcasterContainer, F : AbstractChatroom {
    when(val panelState = currentPanelState) {
        is ImePanel.Panel -> {
            var heightDiff = panelState.navigatorHeight ?: return false
            updateImePanelState(ImePanel.None(heightDiff))
            heightDiff = -panelState.height + heightDiff
            doPanelAnimation(heightDiff)
            return true
        }
        is ImePanel.Ime -> {
            hideKeyboard()
            return true
        }
        else -> return false
    }
}

/**
 * Moves every view in animationViewList from heightDiff to 0 over 300 ms, so the views start
 * offset and settle at their laid-out position. A negative value starts them higher up.
 */
fun <F> F.doPanelAnimation(
    heightDiff: Int
) where F : Fragment, F : FragmentResultRequestIdOwner,
               F : EventBroadcasterContainer, F : AbstractChatroom {
    ValueAnimator.ofInt(heightDiff, 0).apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            val translation = it.animatedValue as Int
            animationViewList.forEach { v -> v.translationY = translation.toFloat() }
        }
        start()
    }
}

// getViewLifecycleOwner throws while the fragment has no view
val Fragment.safeViewLifecycleOwner: LifecycleOwner?
    get() = try {
        viewLifecycleOwner
    } catch (e: Exception) {
        null
    }

/**
 * Inflates one button and attaches it to funcGroup, then returns its binding.
 */
fun <F> F.panelButton(
    @DrawableRes
    buttonRes: Int,
    weight: Float = 1.0f,
    isRaw: Boolean,
    funcGroup: ViewGroup
): LayoutPanelButtonGroupBinding where F : Fragment,
                                       F : FragmentResultRequestIdOwner,
                                       F : EventBroadcasterContainer,
                                       F : AbstractChatroom {
    return LayoutPanelButtonGroupBinding.inflate(
        layoutInflater,
        funcGroup,
        true
    ).also {
        // Raw resources load through Glide with center crop at IMMEDIATE priority; others are set
        // directly on the image view.
        if (isRaw) {
            Glide.with(requireContext())
                .load(buttonRes).safeCenterCrop()
                .priority(Priority.IMMEDIATE)
                .into(it.panelButtonImage)
        } else it.panelButtonImage.setImageResource(buttonRes)
        // A weight of 0 keeps the weight from the layout.
        if (weight != 0f) {
            it.root.updateWeight(weight)
        }
    }
}

/**
 * A null value returns silently. Text over 5000 characters shows a notice, waits for it to be
 * dismissed, and sends nothing.
 */
suspend fun <F> F.sendTextTextMessage(
    currentInputValue: String?,
    onSent: suspend (Message) -> Unit = {}
) where F : Fragment, F : AbstractChatroom {
    if (currentInputValue == null) return
    if (currentInputValue.countOfCharacters > 5000) {
        alertNotice(R.string.tag_text_length_exceeded).await()
        return
    }
    try {
        val activeRole = rtmThreadModel.currentActiveRole
        // The bubble color comes from the active role when there is one, and otherwise from the
        // member info of the current chat.
        val bubbleColor = if (activeRole != null) {
            activeRole.extensions?.bubbleColor
        } else {
            chat?.currentMemberInfo?.extensions?.bubbleColor
        }

        val rtmMessage = rtmVMStore.sendTextMessage(
            threadId,
            currentInputValue,
            textViewModel.richFormat.value,
            activeRole,
            chatroomVM.repliedMessage(),
            bubbleColor,
            chat?.type,
            chat?.run {
                currentMemberInfo?.chatBubble
            }
        )
        // A null result shows the slow-down notice and keeps the input. On success, the input,
        // text value and reply are cleared before onSent runs, and errors from onSent also reach
        // handleError.
        if (rtmMessage != null) {
            clearInput()
            textViewModel.text.value = null
            chatroomVM.closeMessageReply()
            onSent(rtmMessage)
        } else {
            alertNoticeNoResult(R.string.chat_slow_down_send_rate)
        }
    } catch (e: Exception) {
        handleError(e)
    }
}

/**
 * A null list is ignored. The bubble color here is chat.currentBubbleColor whether or not a role
 * is active.
 */
fun <F> F.sendMediaMessage(
    medias: List<LocalMedia>?
) where F : Fragment,
         F : FragmentResultRequestIdOwner,
         F : EventBroadcasterContainer,
         F : AbstractChatroom {
    if (medias == null) return
    try {
        val activeRole = rtmThreadModel.currentActiveRole
        val bubbleColor = chat?.currentBubbleColor
        val chatBubble = chat?.run {
            currentMemberInfo?.chatBubble
        }
        // A false result shows the slow-down notice.
        if (!rtmVMStore.sendMediaList(
                threadId,
                medias,
                activeRole,
                bubbleColor,
                requireContext(),
                chatBubble
            )
        ) {
            alertNoticeNoResult(R.string.chat_slow_down_send_rate)
        }
    } catch (e: Exception) {
        handleError(e)
    }
}

/**
 * Two parts: the insets listener keeps imePanelState and the stored keyboard height current, and
 * the animation callback slides the views along with the keyboard.
 */
fun <F> F.setupImeAni(
    inputGroup: View,
    trigger: View? = null
) where F : Fragment,
               F : FragmentResultRequestIdOwner,
               F : EventBroadcasterContainer,
               F : AbstractChatroom {
    val inputBox = inputBox ?: return
    addWindowInsetsListener(inputGroup) { _, insets ->
        val imeHeight = insets
            .getInsets(WindowInsetsCompat.Type.ime())
            .bottom

        val bottomInset = insets
            .getInsets(WindowInsetsCompat.Type.navigationBars())
            .bottom

        textViewModel.imeHeight.value = imeHeight
        Logger.d("setupImeAni $imeHeight $bottomInset $currentPanelState")
        if (imeHeight > 0) {
            // Only heights over 300.px are saved; fallbackImeHeight applies the same threshold
            // when reading.
            if (imeHeight > 300.px) {
                store.put(MercuryChatFragment.imeHeightKey, imeHeight)
            }
            updateImePanelState(ImePanel.Ime(imeHeight, bottomInset))
        } else if (currentPanelState !is ImePanel.Panel) {
            updateImePanelState(ImePanel.None(bottomInset))
        }
        insets
    }
    val animationViewList = animationViewList
    // With no trigger, the first animated view is used; an empty list makes first() throw.
    val trigger = trigger ?: animationViewList.first()
    ViewCompat.setWindowInsetsAnimationCallback(
        trigger,
        object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            var beforeStartPosition = 0
            var startPosition = 0

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                // Records the input box bottom before the layout changes; onStart records it
                // after, and the gap between the two is what onProgress animates.
                beforeStartPosition = inputBox.bottomInWindow()
                Logger.d("imeAnimation onPrepare $beforeStartPosition $startPosition")
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                startPosition = inputBox.bottomInWindow()
                Logger.d("imeAnimation onStart $beforeStartPosition $startPosition")
                return bounds
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                // Moves from the start offset back to zero as the animation progresses
                val translation =
                    (runningAnimations.fraction() - 1) * (beforeStartPosition - startPosition).toFloat() * -1
                animationViewList.forEach { it.translationY = translation }
                Logger.d("imeAnimation onProgress $translation")
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                // Leaves every view at its laid-out position when the animation ends.
                animationViewList.forEach { it.translationY = 0.0f }
            }
        }
    )
}

/**
 * For Panel, puts the button's fragment into panel_group tagged "panel-<index>"; funList[index]
 * must be a PanelButton.Panel, or the cast throws. For any other state, removes all child
 * fragments whose tag starts with "panel-". allowStateLoss lets the commit run after state is
 * saved.
 */
fun <F> F.updateStage(
    imePanelState: ImePanel?,
    funList: List<PanelButton>
) where F : Fragment,
         F : FragmentResultRequestIdOwner,
         F : EventBroadcasterContainer,
         F : AbstractChatroom {
    if (imePanelState is ImePanel.Panel) {
        val buttonState = funList[imePanelState.index]
        val panel = buttonState as PanelButton.Panel
        val fragmentClass = panel.fragmentClass
        val args = panel.args
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.panel_group,
                fragmentClass,
                args,
                "panel-${imePanelState.index}"
            )
        }
    } else {
        childFragmentManager.commit(allowStateLoss = true) {
            for (f in childFragmentManager.fragments.filter {
                it.tag?.startsWith("panel-") == true
            }) {
                remove(f)
            }
        }
    }
}

/**
 * Buttons are inflated in list order, so buttons[index] matches list[index] for the click and
 * selection wiring below.
 */
fun <F> F.setupPanelButton(list: List<PanelButton>, funcGroup: ViewGroup) where F : Fragment,
                                                 F : FragmentResultRequestIdOwner,
                                                 F : EventBroadcasterContainer,
                                                 F : AbstractChatroom {
    val space = getDimension(R.dimen.action_panel_spacing).toInt()
    val buttons = list.mapIndexed { index, button ->
        panelButton(
            button.res,
            button.weight,
            button.rawRes,
            funcGroup
        ).also {
            // Add margin
            if (index != 0) {
                // The first button gets no start margin; each later one gets action_panel_spacing.
                val root = it.root
                val layoutParams = root.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart = space
                    root.layoutParams = layoutParams
                }
            }
        }
    }
    list.forEachIndexed { index, button ->
        val binding = buttons[index]
        when (button) {
            is PanelButton.Panel -> binding.root.setOnClick {
                checkActionInputPermission(
                    sender = it,
                    action = button.action
                ) {
                    switchPanel(index)
                }
            }
            is PanelButton.Func -> binding.root.setOnClick {
                // The block receives this fragment and the clicked view.
                button.block.invoke(this, it)
            }
            else -> {}
        }
    }
    buttons.forEachIndexed { index, binding ->
        imePanelState.map {
            // A button is selected only while its own panel index is open.
            it is ImePanel.Panel && it.index == index
        }.distinctUntilChanged().safeObserver(viewLifecycleOwner) { selected ->
            binding.panelButtonImage.isSelected = selected
            binding.selectedMark.isVisible = selected
        }
    }
}

/**
 * From Ime, opens the panel at the keyboard's height. A second tap on the open panel returns to
 * the keyboard, and another index swaps panels. From None, the panel opens at fallbackImeHeight
 * with an animation.
 */
fun <F> F.switchPanel(index: Int) where F : Fragment,
                                        F : FragmentResultRequestIdOwner,
                                        F : EventBroadcasterContainer,
                                        F : AbstractChatroom {
    val panelState = currentPanelState
    // Without a navigator height, nothing changes.
    val navigatorHeight = panelState.navigatorHeight ?: return
    Logger.d("switchPanel $index $panelState")
    when (panelState) {
        is ImePanel.Ime -> {
            hideKeyboard()
            updateImePanelState(
                ImePanel.Panel(
                    index,
                    panelState.height,
                    navigatorHeight
                )
            )
        }
        is ImePanel.Panel -> {
            if (panelState.index == index) {
                updateImePanelState(ImePanel.Ime(panelState.height, navigatorHeight))
                showKeyboard(inputBox)
            } else {
                updateImePanelState(
                    ImePanel.Panel(
                        index,
                        panelState.height,
                        navigatorHeight
                    )
                )
            }
        }
        else -> {
            val panelHeight = fallbackImeHeight()
            updateImePanelState(ImePanel.Panel(index, panelHeight, navigatorHeight))
            // Example: navigator 48 and panel 900 give 852, so the views start 852 lower and rise
            // as the padding grows.
            val heightDiff = -navigatorHeight + panelHeight
            doPanelAnimation(heightDiff)
        }
    }
}

/**
 * Uses the height saved in the logged-in user's store only when it is larger than 300.px. The
 * default of 0, or any smaller value, gives 300.px.
 */
fun <F> F.fallbackImeHeight(): Int where F : Fragment,
                                         F : FragmentResultRequestIdOwner,
                                         F : EventBroadcasterContainer,
                                         F : AbstractChatroom {
    val fallbackImeHeight = 300.px
    val lastSavedImeHeight = requireLoggedInUserPrefStore().get(
        MercuryChatFragment.imeHeightKey,
        0
    )
        .takeIf {
            it > fallbackImeHeight
        }
    return lastSavedImeHeight ?: fallbackImeHeight
}

fun <F> F.observePanelState(
    forAni: View,
    panelGroup: View,
    bottomInput: View
) where F : Fragment,
        F : FragmentResultRequestIdOwner,
        F : EventBroadcasterContainer,
        F : AbstractChatroom {
    imePanelState.distinctUntilChanged().safeObserver(
        viewLifecycleOwner
    ) { panelState ->
        val navigatorHeight = panelState.navigatorHeight ?: return@safeObserver
        // Ime and Panel use their height; None uses the navigator height. Example: None(48) hides
        // the panel group and sets both its height and the bottom padding to 48.
        val imeHeight = if (panelState is ImePanel.Ime) {
            panelState.height
        } else if (panelState is ImePanel.Panel) {
            panelState.height
        } else {
            navigatorHeight
        }
        val shown = panelState is ImePanel.Ime || panelState is ImePanel.Panel
        panelGroup.isVisible = shown
        panelGroup.updateLayoutParams {
            height = imeHeight
        }
        // The bottom padding reserves the space under the input for the keyboard or the panel.
        forAni.updatePaddingRelative(
            start = forAni.paddingStart,
            top = forAni.paddingTop,
            end = forAni.paddingEnd,
            bottom = imeHeight
        )
        bottomInput.setBackgroundResource(
            if (shown) {
                R.color.chat_text_background
            } else {
                R.color.transparent
            }
        )
        // Leaving both the keyboard and the panel clears focus from the input box.
        if (panelState is ImePanel.None) {
            inputBox?.clearFocus()
        }
    }
}

fun <F> F.observeTypingStatus(typingRoot: TextView) where F : Fragment,
                                                          F : FragmentResultRequestIdOwner,
                                                          F : EventBroadcasterContainer,
                                                          F : AbstractChatroom {
    rtmThreadModel.typingStatus.safeObserver(viewLifecycleOwner) { users ->
        val userNames = users.map { it.name }
        typingRoot.setVisibleOrInvisible(userNames.isNotEmpty())
        if (userNames.isNotEmpty()) {
            // Input type 2 is a voice message being recorded
            val voiceUsers = users.filter {
                it.inputType == 2
            }
            // The voice strings are used only when every typing user is sending voice; a mix uses
            // the typing strings.
            val isVoice = voiceUsers.size == users.size
            // One user shows that name. Two are joined with "&" after removing duplicates. More
            // than two show the first two names and the count of the rest; for example, 5 users
            // give the first two and 3.
            var userNameToDisplay = when {
                userNames.size == 1 -> userNames.first()
                userNames.size == 2 -> userNames.distinct().joinToString("&")
                else -> {
                    getString(
                        R.string.user_typing_users,
                        userNames.subList(0, 2).distinct().joinToString(","),
                        userNames.size - 2
                    )
                }
            }
            val content = if (userNames.size == 1) {
                if (isVoice) {
                    getString(
                        R.string.winter_2022_impr_user_is_sending_voice_message,
                        userNameToDisplay
                    )
                } else {
                    getString(
                        R.string.user_is_typing,
                        userNameToDisplay
                    )
                }
            } else {
                if (isVoice) {
                    getString(
                        R.string.winter_2022_impr_user_are_sending_voice_message,
                        userNameToDisplay
                    )
                } else {
                    getString(R.string.user_are_typing, userNameToDisplay)
                }
            }    
            // The bold span covers the first place where the displayed names appear in the
            // formatted text.
            val start = content.indexOf(userNameToDisplay)
            val end = start + userNameToDisplay.length
            val ss = SpannableString(content).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            typingRoot.text = ss
        }
    }
}

/**
 * A null source does nothing.
 */
fun Fragment.toggleVoiceAndAlert(source: AudioPlayer.Source?, minVolume: Float = 1.0f) {
    if (source != null) {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // getStreamVolume returns an integer index, so with the default of 1.0 the hint appears
        // only at volume 0. Playback is toggled either way.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < minVolume) {
            requireContext().showHud(
                getString(R.string.apr22_impr_increase_volume_to_play),
                R.drawable.ic_mute_toast
            )
        }
        // Playback is toggled only while the fragment has a view lifecycle owner.
        safeViewLifecycleOwner?.let {
            requireAudioPlayer().toggle(it, source)
        }
    }
}
