package com.zenlevo.mercury.ui.chat

import E4ED3g8msXAmFlRCVaIbz2.y0SGlw6E0ptmdNw
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.getVisibleOrInvisible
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
import yV26qKl1C1eJhZmIbEEHtYmT.sV1RIkGa21qifeMudG8HV6Z

/**
 * A subclass of [ConversationContainer]
 */
interface AbstractChatroom: ConversationContainer {
    val senderId: Long
    val chatroomVM: ChatroomViewModel

    val inputBox : RichEditText
    val adapter: PagingAdapter
    val messageList: AutoHideRecyclerView?
    val sendButton: View
    val newMessageIndicator: View?

    val scrollToHeadEvent: sV1RIkGa21qifeMudG8HV6Z
    val store : PrefStore
    val textViewModel : TextEditViewModel

    fun clearInput()

    val rtmVMStore: RtmViewModelStore

    fun markAsRead() {
        rtmVMStore.markAllAsRead(senderId, threadId, chatroomVM.latestMessageId)
        y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.d("主动发起 markAsRead ${chatroomVM.latestMessageId}")
    }

    val rtmThreadModel: RtmThreadModel



    val chatViewModel: ChatViewModel
    val chat: Chat?
        get() = chatViewModel.chat.i6OCgFERoVyTvMgNHrh9NR2bp()


    //region imePanel

    val animationViewList: List<ViewGroup>

    val imePanelStateVM: SingleValueViewModel<ImePanel>

    val imePanelState: AYvVNXYQPjgtKRNUsoKlCRv3<ImePanel>
        get() = imePanelStateVM.content

    fun updateImePanelState(newState: ImePanel) {
        y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.d("imePanelState $newState")
        imePanelState.hbd2wmjKEW(newState)
    }

    val currentPanelState: ImePanel
        get() = imePanelState.i6OCgFERoVyTvMgNHrh9NR2bp() ?: ImePanel.None(null)

    val isKeyboardShown: Boolean
        get() = imePanelState.i6OCgFERoVyTvMgNHrh9NR2bp() is ImePanel.Ime

    //endregion

    fun sendVoicingEvent() {
        val currentActiveRole = rtmThreadModel.currentActiveRole
        // The role is read at send time, so the event carries whichever role is active now.
        rtmVMStore.sendVoicingEvent(threadId, currentActiveRole)
    }

    //region NewMessageIndicator
    fun setIndicatorVisible(visible: Boolean) {
        // Without an indicator view there is nothing to animate.
        val indicator = newMessageIndicator ?: return

        // Calls that match the current visibility do nothing, so no fade is restarted.
        if (indicator.getVisibleOrInvisible() && !visible) {
            indicator.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction {
                    // Hidden only after the 200 ms fade ends, otherwise it would vanish before
                    // fading out.
                    indicator.setVisibleOrInvisible(false)
                }.start()
        } else if (!indicator.getVisibleOrInvisible() && visible) {
            // Start fully transparent so the 200 ms fade-in runs from alpha 0 to 1.
            indicator.alpha = 0f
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
        y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.d("chatroom scroll to first")

        // Position 0 is the head; this jumps without animation and does nothing when the list or
        // its layout manager is null.
        messageList?.layoutManager?.scrollToPosition(0)
    }
    //endregion

}
