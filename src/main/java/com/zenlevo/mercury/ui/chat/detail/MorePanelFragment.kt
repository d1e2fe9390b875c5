/*
 * Shows the chat's extra input panel and turns its poll button into a permission-checked jump to
 * poll editing. Clicks go through checkAction, which reads the current chat from the parent
 * ChatViewModel. It then passes the chat, the logged-in user id and this thread's RtmThreadModel
 * to checkActionInputPermission. The thread id comes from the fragment arguments, and the RTM
 * store and thread model are resolved lazily on first use.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PanelMoreInputBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.common.EditPollFragmentArgs
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.utils.viewmodel.parentViewModels

class MorePanelFragment: NavFragment(R.layout.panel_more_input), ThreadWrapper {
    // region 变量
    val binding by viewBinding(PanelMoreInputBinding::bind)
    val chatViewModel by parentViewModels<ChatViewModel>()
    /**
     * When arguments is null an empty Bundle is parsed instead, so threadId depends on how
     * MorePanelFragmentArgs handles a missing key.
     */
    private val safeArgs by ThreadSafeArgsLazy(MorePanelFragmentArgs::class) { arguments ?: Bundle() }
    override val threadId: Long
        get() = safeArgs.threadId
    /**
     * Resolving this first forces rtmVMStore, so it must first be touched after the fragment is
     * attached.
     */
    private val rtmThreadModel: RtmThreadModel by lazy { rtmVMStore.requireRtmThreadModel(safeArgs.threadId) }
    private val rtmVMStore: RtmViewModelStore by lazy { requireRtmVMStore() }
    val senderId: Long by lazy { requireLoggedInUserId() }
    // endregion
    // region 方法
    private fun checkAction(sender: View, action: ChatAction, onDenied: suspend () -> Unit = {}, onVerified: suspend (chat: Chat) -> Unit) {
        // With no chat loaded yet, the click is dropped silently and neither onDenied nor
        // onVerified runs.
        val chat = chatViewModel.chat.value ?: return
        // onVerified receives the same chat snapshot that was checked.
        checkActionInputPermission(sender, senderId, chat, rtmThreadModel, action, onDenied = onDenied) { onVerified(chat) }
    }
    // endregion
    // region 监听事件
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.poll.setOnClick { didClickPollButton(it) }
        binding.hongbao.setOnClick { didClickGiftBoxButton(it) }
    }

    private fun didClickPollButton(sender: View) {
        // The poll draft is bound to this thread through its extensions and is only presented
        // after the permission check passes.
        checkAction(sender, ChatAction.Message(45), onVerified = {
            val poll = EditPoll(0L, null, 0L, null, 7, extensions = Poll.Extensions(threadId))
            sender.navPresentFragment(R.id.navigation_edit_poll, EditPollFragmentArgs(poll).toBundle())
        })
    }

    private fun didClickGiftBoxButton(sender: View) {

    }
    // endregion
}
